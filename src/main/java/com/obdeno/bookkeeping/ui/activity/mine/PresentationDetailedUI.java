/*
 * Shows two tabbed detail lists, income and withdrawal records, on a ViewPager with a
 * MagicIndicator tab bar. initView builds the fragment list and its pager adapter, then gives the
 * navigator the same pager and binds the indicator to it so tabs and swipes stay in step. The
 * launching intent can choose the first page through "initialPosition".
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.MyNavigatorAdapter;
import com.obdeno.bookkeeping.ui.fragment.ExchangeListFragment;
import com.obdeno.bookkeeping.ui.fragment.WithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PresentationDetailedUI extends BaseActivity {
    /**
     * The companion object has no members of its own.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentation_detailed);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_cash));
        StatusBarUtil.setLightMode(this);
        // The status bar and the title bar both use blue_cash, and the light mode keeps status bar
        // icons readable on that colour.
        setCashTitleTheme(R.color.blue_cash);
        setTitle("明细");
        initView();
    }

    private final void initView() {
        // The order added here sets the page index: 0 is the exchange list and 1 is the withdrawal
        // records, matching the title order.
        List<Fragment> fList = new ArrayList<>();
        fList.add(new ExchangeListFragment());
        fList.add(new WithdrawRecordFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Each Intrinsics check throws if findViewById returned null, for example if the layout
        // lacks the pager id.
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "pager");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        viewPager.setAdapter(new FragmentTabAdapter(supportFragmentManager, fList));
        ViewPager viewPager2 = (ViewPager) findViewById(R.id.pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "pager");
        // A limit of 3 is above the two pages, so both fragments stay alive while swiping.
        viewPager2.setOffscreenPageLimit(3);
        CommonNavigator navigator = new CommonNavigator(this);
        ArrayList<String> titles = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"收入明细", "提现明细"});
        ViewPager viewPager3 = (ViewPager) findViewById(R.id.pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager3, "pager");
        navigator.setAdapter(new MyNavigatorAdapter(titles, viewPager3));
        navigator.setAdjustMode(true);
        MagicIndicator magic_indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        Intrinsics.checkExpressionValueIsNotNull(magic_indicator, "magic_indicator");
        magic_indicator.setNavigator(navigator);
        // Binding passes the pager's scroll and page-change events to the indicator, so swiping
        // moves the tab highlight.
        ViewPagerHelper.bind((MagicIndicator) findViewById(R.id.magic_indicator), (ViewPager) findViewById(R.id.pager));
        // Defaults to 0, the income tab; passing 1 opens withdrawal records. ViewPager clamps
        // values outside the page range.
        int intExtra = getIntent().getIntExtra("initialPosition", 0);
        ViewPager viewPager4 = (ViewPager) findViewById(R.id.pager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager4, "pager");
        viewPager4.setCurrentItem(intExtra);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only picks this overload, which delegates to the private
         * constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Serves the fragments in list order. getPageTitle indexes the fixed titles array, so the list
     * must not hold more than two fragments, or a title lookup would go out of range.
     */
    public final class FragmentTabAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"收入明细", "提现明细"};

        private final List<Fragment> fragments;

        public FragmentTabAdapter(FragmentManager fm, List<? extends Fragment> fList) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(fm, "fm");
            Intrinsics.checkParameterIsNotNull(fList, "fList");
            // The cast lets the wildcard list be stored as List<Fragment>. It only reads from the
            // list, so nothing of the wrong type is added.
            this.fragments = (List<Fragment>) fList;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }
    }
}
