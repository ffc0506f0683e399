/*
 * Keeps the ProductListUI header in step with its app bar. Each state change is saved on the
 * screen, sets whether the pager is enabled, and is forwarded to the screen. Each scroll offset
 * sets the toolbar to the yellow with an alpha scaled by how far the bar has collapsed.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.AppBarStateListener;

public final class ProductListAppBarListener extends AppBarStateListener {
    ProductListAppBarListener(ProductListUI productListUI) {
        this.productListUI=productListUI;
    }

    final ProductListUI productListUI;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
        productListUI.setAppBarState(state);
        boolean enable = i >= 0;
        ViewPager viewPager = productListUI.findViewById(R.id.vp_viewpager);
        viewPager.setEnabled(enable);
        // The state is saved and the pager toggled before this null check throws.
        if (null == state) throw new NullPointerException();
        ProductListUI.onAppBarStateChanged(productListUI,state);
    }

    @Override
    protected void onOffsetScrolled(int i) {
        // 根据偏移更改透明度
        float rate = Math.abs(i);
        AppBarLayout mAppBarLayout = productListUI.findViewById(R.id.appBarLayout);
        // For example, offset -75 over a total scroll range of 300 gives 0.25 for withAlpha.
        float offset = rate / mAppBarLayout.getTotalScrollRange();
        int al = productListUI.withAlpha(Color.parseColor("#FFCA00"), Math.abs(offset));
        Toolbar toolbar = productListUI.findViewById(R.id.toolbar_product_list);
        // appbar透明度覆盖
        toolbar.setBackgroundColor(al);
    }
}
