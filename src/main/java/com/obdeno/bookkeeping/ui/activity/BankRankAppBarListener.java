/*
 * Keeps the BankRankUI header in step with its app bar. Each state change is stored on the screen,
 * sets whether the pager is enabled, and is forwarded to the screen. Each scroll offset fades the
 * toolbar's yellow background by how far the bar has collapsed.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.AppBarStateListener;

public final class BankRankAppBarListener extends AppBarStateListener {
    BankRankAppBarListener(BankRankUI bankRankUI) {
        this.bankRankUI=bankRankUI;
    }

    final BankRankUI bankRankUI;

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
        bankRankUI.setState(state);
        ViewPager viewPager = bankRankUI.findViewById(R.id.vp_viewpager);
        // The pager stays enabled only while the offset is zero or positive.
        viewPager.setEnabled(i >= 0);
        // setState and the pager toggle run before this check, so a null state is stored before
        // the exception is thrown.
        if (null == state) throw new NullPointerException();
        BankRankUI.onStateChanged(bankRankUI, state);
    }

    @Override
    protected void onOffsetScrolled(int i) {
        // 根据偏移更改透明度
        float absVerticalOffset = Math.abs(i);
        AppBarLayout appBarLayout = bankRankUI.findViewById(R.id.appBarLayout);
        // For example, offset -150 with a total scroll range of 300 gives a ratio of 0.5 for
        // alphaColor.
        float ratio = absVerticalOffset / appBarLayout.getTotalScrollRange();
        int alpha = bankRankUI.alphaColor(Color.parseColor("#FFCA00"), Math.abs(ratio));
        Toolbar toolbar = bankRankUI.findViewById(R.id.toolbar_product_list);
        toolbar.setBackgroundColor(alpha);
    }
}
