/*
 * Shows products in four tabbed pages of ProductChildFragment, each created with a different key,
 * under an app bar whose state switches the status bar look. The launcher sends a logged-out user
 * to phone login, or otherwise opens this screen with a starting tab index. onCreate reads that
 * index, wires the back and search actions and the tab styling, and then calls setupViewPager.
 * setupViewPager builds the pager and calls selectDefaultPage, which moves pager and tab strip to
 * that index. onDestroy clears mFragments.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.adapter.FragmentTabPagerAdapter2;
import com.obdeno.bookkeeping.ui.fragment.ProductChildFragment;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.widget.AppBarStateListener;
import com.obdeno.bookkeeping.widget.NoDoubleClickKt;
import com.obdeno.bookkeeping.widget.TabStyles;
import com.obdeno.bookkeeping.widget.tabstripv.PagerSlidingTabStrip;

import com.jaeger.library.StatusBarUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ProductListUI extends BaseActivity {
    /**
     * Shared launcher; callers open this screen through companion.start.
     */
    public static final ProductListUI.Companion companion = new ProductListUI.Companion( (DefaultConstructorMarker)null);
    private AppBarStateListener.State appBarState;
    /**
     * Tab index to open on; it stays 0 when the intent has no extras, and Bundle.getInt gives 0
     * when the key is absent.
     */
    private int defaultPosition;
    private final String TAG = ProductListUI.class.getSimpleName();
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Tab titles in page order; title i labels the fragment added i-th in setupViewPager.
     */
    private final String[] tabTitles = new String[]{"高收益", "低风险", "活期", "低门槛"};
    private FragmentTabPagerAdapter2 pagerAdapter;


    /**
     * Static hook that forwards an app bar state change to applyToolbarState.
     */
    public static final void onAppBarStateChanged(ProductListUI ui, AppBarStateListener.State state) {
        ui.applyToolbarState(state);

    }

    /**
     * When expanded, the status bar is made translucent over the toolbar with alpha 0. Any other
     * state colours the status bar #FFCA00 with alpha 0. Light mode is applied afterwards in both
     * cases.
     */
    private final void applyToolbarState(AppBarStateListener.State state) {
        Logger.debug("state=" + state);
        int color;
        if (state == AppBarStateListener.State.EXPANDED) {
            Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar_product_list);
            // State.EXPANDED
            color = 0;
            StatusBarUtil.setTranslucentForImageView(this, color, toolbar);

        } else {
            int color1 = Color.parseColor("#FFCA00");
            color = 0;
            StatusBarUtil.setColor(this, color1, color);

        }

        StatusBarUtil.setLightMode(this);

    }


    /**
     * Scales only the alpha of color and always returns RGB 255, 202, 1. For example, an opaque
     * colour with alpha 0.5 gives (int)(255 × 0.5) = 127, since the cast truncates.
     */
    public final int withAlpha(int color, float alpha) {
        return Color.argb((int) ((float) Color.alpha(color) * alpha), 255, 202, 1);
    }

    public final void setAppBarState(AppBarStateListener.State state) {


        this.appBarState = state;
    }

    /**
     * Adds four fragments in tab order, creates the adapter with those fragments and titles, binds
     * pager and tab strip, and finally selects the default page. If the pager or tab strip view is
     * missing, this throws NullPointerException.
     */
    public final void setupViewPager() {
        this.mFragments.add((Fragment) ProductChildFragment.companion.create("a"));
        this.mFragments.add((Fragment) ProductChildFragment.companion.create("b"));
        this.mFragments.add((Fragment) ProductChildFragment.companion.create("c"));
        this.mFragments.add((Fragment) ProductChildFragment.companion.create("d"));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        this.pagerAdapter = new FragmentTabPagerAdapter2(fragmentManager);
        FragmentTabPagerAdapter2 adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.setFragments(this.mFragments);
        adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.setTitles(this.tabTitles);
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.vp_viewpager);
        if (viewPager == null) {
            Intrinsics.throwNpe();
        }

        viewPager.setAdapter((PagerAdapter) this.pagerAdapter);
        viewPager = (ViewPager) this.findViewById(R.id.vp_viewpager);
        if (viewPager == null) {
            Intrinsics.throwNpe();
        }

        // A limit of 4 pages on each side covers all four tabs, so no page is destroyed while
        // switching.
        viewPager.setOffscreenPageLimit(4);
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.pagerSts);
        if (tabStrip == null) {
            Intrinsics.throwNpe();
        }

        // The strip is bound before selectDefaultPage, which then moves it to the same index as
        // the pager.
        tabStrip.setViewPager((ViewPager) this.findViewById(R.id.vp_viewpager));
        this.selectDefaultPage();
    }

    /**
     * Writes the pager's private mCurItem field by reflection, then refreshes the adapter and
     * selects the same index through setCurrentItem and on the tab strip. If reflection fails, the
     * error is only printed and the later calls still run. setCurrentItem keeps the index within 0
     * to page count minus 1.
     */
    public final void selectDefaultPage() {
        Logger.debug("TAG_____mDefalutSelectPosition  " + this.defaultPosition);

        try {
            // The field name belongs to androidx ViewPager; if the class or field is not found,
            // control goes to the catch.
            Class<?> pagerClass = Class.forName("androidx.viewpager.widget.ViewPager");
            Field field = pagerClass.getDeclaredField("mCurItem");
            Intrinsics.checkExpressionValueIsNotNull(field, "field");
            field.setAccessible(true);
            field.setInt((ViewPager) this.findViewById(R.id.vp_viewpager), this.defaultPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PagerAdapter adapter = (PagerAdapter) this.pagerAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        ViewPager viewPager = (ViewPager) this.findViewById(R.id.vp_viewpager);
        if (viewPager != null) {
            viewPager.setCurrentItem(this.defaultPosition);
        }

        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.pagerSts);
        if (tabStrip != null) {
            tabStrip.setCurrentPosition(this.defaultPosition);
        }

    }

    /**
     * Reads the starting index before setupViewPager, which consumes it through selectDefaultPage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.product_list_ui);
        this.hideTitleBar();
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // With no extras, the index stays at 0.
        if (extras != null) {
            this.defaultPosition = extras.getInt("defaultSelectPosition");
        }

        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) this.findViewById(R.id.toolbar_product_list));
        StatusBarUtil.setLightMode(this);
        TextView leftView = (TextView) this.findViewById(R.id.tv_left);
        Intrinsics.checkExpressionValueIsNotNull(leftView, "tv_left");
        NoDoubleClickKt.setNoDoubleClickListener(leftView, new ProductListFinishAction(this));
        TabStyles tabStyles = TabStyles.INSTANCE;
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) this.findViewById(R.id.pagerSts);
        Intrinsics.checkExpressionValueIsNotNull(tabStrip, "pagerSts");
        Resources resources = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // mask 4: the third argument takes its default value
        tabStyles.applyCoralTabStyle(tabStrip, resources, true);
        ((AppBarLayout) this.findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new ProductListAppBarListener(this));
        TextView searchView = (TextView) this.findViewById(R.id.ed_top_edittext);
        Intrinsics.checkExpressionValueIsNotNull(searchView, "ed_top_edittext");
        NoDoubleClickKt.setNoDoubleClickListener(searchView, new ProductListSearchAction(this));
        // Runs last, once the layout is set, because it looks up the pager and the tab strip.
        this.setupViewPager();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the fragment list after the framework teardown.
        this.mFragments.clear();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A logged-out user goes to phone login with an empty argument, and this screen does not
         * open. Otherwise defaultPosition travels as defaultSelectPosition, the key onCreate
         * reads; it is not range-checked here.
         */
        public final void start(Context context, int defaultPosition) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (!UserSettings.isLoggedIn()) {
                LoginByPhoneUI.start(context, "");
            } else {
                Bundle extras = new Bundle();
                extras.putInt("defaultSelectPosition", defaultPosition);
                ActivityNavigator.startActivity(context, ProductListUI.class, false, extras);
            }

        }

    }
}
