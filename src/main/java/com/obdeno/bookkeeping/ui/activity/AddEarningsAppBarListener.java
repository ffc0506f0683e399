/*
 * Connects app bar collapse events to the AddEarmingsUI screen. Non-null state changes go to
 * applyStatusBar with the offset, and each scroll repaints the toolbar in a fixed yellow.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.AppBarStateListener;

public final class AddEarningsAppBarListener extends AppBarStateListener {
    AddEarningsAppBarListener(AddEarmingsUI addEarningsUI) {
        this.addEarningsUI=addEarningsUI;
    }

    final AddEarmingsUI addEarningsUI;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
        if (null == state)return;
        addEarningsUI.applyStatusBar(state, i);
    }

    @Override
    protected void onOffsetScrolled(int offset) {
        // The offset is not used, so the toolbar colour is the same opaque yellow at every scroll
        // position.
        int al = Color.parseColor("#FFCA00");
        Toolbar toolbar = addEarningsUI.findViewById(R.id.toolbar_product_list);
        toolbar.setBackgroundColor(al);
    }
}
