/*
 * Passes each non-null app bar state change, with its offset, to
 * ProductDetailUI.onAppBarStateChanged. Null states are dropped, and scroll offsets are ignored
 * because onOffsetScrolled does nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.widget.AppBarStateListener;

public final class ProductDetailAppBarListener extends AppBarStateListener {
    ProductDetailAppBarListener(ProductDetailUI productDetailUI) {
        this.productDetailUI = productDetailUI;
    }
    final ProductDetailUI productDetailUI;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
        if (state == null) return;
        ProductDetailUI.onAppBarStateChanged(productDetailUI, state, i);
    }

    @Override
    protected void onOffsetScrolled(int i) {
    }
}
