/*
 * Screen with four bank ranking tabs, each a BankRankFragment under a sliding tab strip inside a
 * collapsing app bar. onCreate wires the back, search and app bar listeners, styles the tab strip
 * and then builds the pager. App bar state changes come back through onStateChanged to recolor the
 * status bar. Companion.launch only opens the screen for logged-in users.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.adapter.FragmentTabPagerAdapter;
import com.obdeno.bookkeeping.ui.fragment.BankRankFragment;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.widget.AppBarStateListener;
import com.obdeno.bookkeeping.widget.NoDoubleClickKt;
import com.obdeno.bookkeeping.widget.TabStyles;
import com.obdeno.bookkeeping.widget.tabstripv.PagerSlidingTabStrip;

import java.util.ArrayList;

public final class BankRankUI extends BaseActivity {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FragmentTabPagerAdapter pagerAdapter;
    private AppBarStateListener.State state;
    /**
     * Titles line up by index with the fragments built for keys a to d in initViewPager.
     */
    private final String[] titles = new String[]{"银行市值", "资产总额", "产品数量", "贷款不良率"};
    private String tag = "a";
    public static final BankRankUI.Companion companion = new BankRankUI.Companion();

    /**
     * Static entry point that lets listener classes reach the private updateStatusBar.
     */
    public static final void onStateChanged(BankRankUI ui, AppBarStateListener.State state) {
        ui.updateStatusBar(state);
    }

    private final void updateStatusBar(AppBarStateListener.State state) {
        Logger.debug("state=" + state);
        // When expanded, the status bar goes translucent over the header, with the toolbar passed
        // as the view to offset; any other state paints it solid #FFCA00 with alpha 0.
        if (state == AppBarStateListener.State.EXPANDED) {
            StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) this.findViewById(R.id.toolbar_product_list));
        } else {
            StatusBarUtil.setColor(this, Color.parseColor("#FFCA00"), 0);
        }

        // Runs after either branch, so light mode holds in every state.
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Keeps only the alpha of color, scaled by fraction, on the fixed RGB 255,202,1: an alpha of
     * 255 with a fraction of 0.5 gives alpha 127.
     */
    public final int alphaColor(int color, float fraction) {
        return Color.argb((int) (Color.alpha(color) * fraction), 255, 202, 1);
    }

    public final void setState(AppBarStateListener.State state) {
        this.state = state;
    }

    /**
     * Must run only once, because each call appends four more fragments to mFragments.
     */
    public final void initViewPager() {
        this.mFragments.add(BankRankFragment.Companion.newInstance("a"));
        this.mFragments.add(BankRankFragment.Companion.newInstance("b"));
        this.mFragments.add(BankRankFragment.Companion.newInstance("c"));
        this.mFragments.add(BankRankFragment.Companion.newInstance("d"));
        this.pagerAdapter = new FragmentTabPagerAdapter(this.getSupportFragmentManager());
        // Fragments and titles go into the adapter before it is attached, and the tab strip is
        // bound last so it reads a pager that already has its adapter.
        this.pagerAdapter.setFragments(this.mFragments);
        this.pagerAdapter.setTitles(this.titles);
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.vp_viewpager);
        viewPager.setAdapter(this.pagerAdapter);
        viewPager = (ViewPager) this.findViewById(R.id.vp_viewpager);
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(4);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.pagerSts);
        tabStrip.setViewPager((ViewPager) this.findViewById(R.id.vp_viewpager));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427364);
        hideTitleBar();
        ((LinearLayout) this.findViewById(R.id.ll_left)).setOnClickListener(new BankRankBackClick(this));
        TabStyles tabStyles = TabStyles.INSTANCE;
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.pagerSts);
        Resources resources = this.getResources();
        // The style is applied before initViewPager binds the strip to the pager.
        tabStyles.applyAmberTabStyle(tabStrip, resources, false);
        ((AppBarLayout) this.findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new BankRankAppBarListener(this));
        TextView searchView = (TextView) this.findViewById(R.id.ed_top_edittext);
        NoDoubleClickKt.setNoDoubleClickListener(searchView, new BankRankSearchAction(this));
        this.initViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the fragments; only initViewPager refills the list.
        this.mFragments.clear();
    }

    public static final class Companion {
        public final void launch(Context context) {
            // Logged-out users are sent to phone login instead, so this screen opens only when a
            // session exists.
            if (!UserSettings.isLoggedIn()) {
                LoginByPhoneUI.start(context, "");
            } else {
                ActivityNavigator.startActivity(context, BankRankUI.class, false, new Bundle());
            }

        }

        private Companion() {
        }
    }
}
