/*
 * Reacts to app-bar changes on ProductComparisonUI. For each non-null state it enables the view
 * pager only while the bar is fully expanded and forwards the state and offset to the UI
 * companion's handler. Any offset scroll paints the toolbar one fixed color, whatever the offset.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.AppBarStateListener;
import kotlin.jvm.internal.Intrinsics;

public final class ProductAppBarListener extends AppBarStateListener {
    final ProductComparisonUI ui;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
        if (state != null) {
            ViewGroup viewPager = (ViewPager)this.ui.findViewById(R.id.vp_viewpager);
            Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_viewpager");
            // AppBarLayout offsets run from 0 when fully expanded down to negative values as it
            // collapses, so an offset of -40 disables paging and 0 enables it.
            viewPager.setEnabled(verticalOffset >= 0);
            ProductComparisonUI.Companion.onAppBarStateChanged(this.ui, state, verticalOffset);
        }

    }

    @Override
    protected void onOffsetScrolled(int offset) {
        ((Toolbar)this.ui.findViewById(R.id.toolbar_product_list)).setBackgroundColor(Color.parseColor("#FFCA00"));
    }

    ProductAppBarListener(ProductComparisonUI ui) {
        this.ui = ui;
    }
}
