/*
 * Forwards app bar state changes, with their offset, to AddProductComparisonUI.setToolbarState.
 * Scroll offsets are ignored because onOffsetScrolled is empty.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.widget.AppBarStateListener;

public final class AddProductComparisonAppBarListener extends AppBarStateListener {
    AddProductComparisonAppBarListener(AddProductComparisonUI addProductComparisonUI) {
        this.addProductComparisonUI=addProductComparisonUI;
    }

    final AddProductComparisonUI addProductComparisonUI;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
        // A null state returns early, so setToolbarState never receives null.
        if (null == state)return;
        addProductComparisonUI.setToolbarState(state, i);
    }

    @Override
    protected void onOffsetScrolled(int offset) {
    }
}
