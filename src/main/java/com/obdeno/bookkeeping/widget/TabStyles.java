/*
 * Applies fixed tab looks to a PagerSlidingTabStrip: each apply method pushes a full set of
 * divider, indicator, text, padding and animation settings, and its boolean becomes
 * setShouldExpand. The $default bridges supply true for that boolean when bit 4 of the mask is
 * set, then call the matching method. Amber and gold set identical values; coral differs from them
 * only in indicator and selected text colour, and gray differs in several values.
 */
package com.obdeno.bookkeeping.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.tabstripv.PagerSlidingTabStrip;

import kotlin.jvm.internal.Intrinsics;

/**
 * 封装了 PagerSlidingTabStrip 的样式配置逻辑
 */
public final class TabStyles {

    public static final TabStyles INSTANCE = new TabStyles();

    private TabStyles() {}

    // 默认参数桥接方法：mask 的第 3 位（值 4）置位时，b 取默认值 true
    public static void applyAmberTabStyle$default(TabStyles tabStyles, PagerSlidingTabStrip tabs, Resources resources, boolean b, int mask, Object marker) {
        tabStyles.applyAmberTabStyle(tabs, resources, (mask & 4) != 0 ? true : b);
    }

    /**
     * Same bridge as the amber one; marker is never read.
     */
    public static void applyGoldTabStyle$default(TabStyles tabStyles, PagerSlidingTabStrip tabs, Resources resources, boolean b, int mask, Object marker) {
        tabStyles.applyGoldTabStyle(tabs, resources, (mask & 4) != 0 ? true : b);
    }

    /**
     * Gray bridge: mask bit 4 forces true, otherwise the caller's b is kept.
     */
    public static void applyGrayTabStyle$default(TabStyles tabStyles, PagerSlidingTabStrip tabs, Resources resources, boolean b, int mask, Object marker) {
        tabStyles.applyGrayTabStyle(tabs, resources, (mask & 4) != 0 ? true : b);
    }

    /**
     * Coral bridge with the same mask rule.
     */
    public static void applyCoralTabStyle$default(TabStyles tabStyles, PagerSlidingTabStrip tabs, Resources resources, boolean b, int mask, Object marker) {
        tabStyles.applyCoralTabStyle(tabs, resources, (mask & 4) != 0 ? true : b);
    }

    /**
     * Throws on a null argument before any setter touches the strip.
     */
    public final void applyAmberTabStyle(PagerSlidingTabStrip tabs, Resources resources, boolean b) {
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        Intrinsics.checkParameterIsNotNull(resources, "resources");

        // b is passed straight through; the bridges make it true when the caller omits it.
        tabs.setShouldExpand(b);
        tabs.setDividerColor(resources.getColor(R.color.color_e0e0e0));
        tabs.setDividerPaddingTopBottom(16);
        tabs.setUnderlineHeight(0);
        tabs.setUnderlineColor(resources.getColor(R.color.color_dcdcdc));
        tabs.setIndicatorHeight(3);
        tabs.setIndicatorColor(Color.parseColor("#FFB21C"));
        tabs.setTextSize(14);
        tabs.setSelectedTabTextStyle(Typeface.BOLD);
        // The selected text colour here is not the same value as the indicator colour.
        tabs.setSelectedTextColor(Color.parseColor("#FCB101"));
        tabs.setTextColor(resources.getColor(R.color.color_333333));
        // This later call overrides the setTextSize(14) above, so the size in force after this
        // method is 16, as in the other three styles.
        tabs.setTextSize(16);
        tabs.setTabPaddingLeftRight(20);
        tabs.setTabMarginLeftRight(0);
        tabs.setFadeEnabled(false);
        // Fade and zoom values are the same in all four styles.
        tabs.setZoomMax(0.0f);
    }

    /**
     * Sets exactly the values of applyAmberTabStyle.
     */
    public final void applyGoldTabStyle(PagerSlidingTabStrip tabs, Resources resources, boolean b) {
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        Intrinsics.checkParameterIsNotNull(resources, "resources");

        tabs.setShouldExpand(b);
        tabs.setDividerColor(resources.getColor(R.color.color_e0e0e0));
        tabs.setDividerPaddingTopBottom(16);
        tabs.setUnderlineHeight(0);
        tabs.setUnderlineColor(resources.getColor(R.color.color_dcdcdc));
        tabs.setIndicatorHeight(3);
        tabs.setIndicatorColor(Color.parseColor("#FFB21C"));
        tabs.setTextSize(14);
        tabs.setSelectedTabTextStyle(Typeface.BOLD);
        tabs.setSelectedTextColor(Color.parseColor("#FCB101"));
        tabs.setTextColor(resources.getColor(R.color.color_333333));
        tabs.setTextSize(16);
        tabs.setTabPaddingLeftRight(20);
        tabs.setTabMarginLeftRight(0);
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.0f);
    }

    /**
     * Differs from amber in divider padding (7), indicator and selected text colour (#333333),
     * text colour resource (color_666666) and tab padding (10).
     */
    public final void applyGrayTabStyle(PagerSlidingTabStrip tabs, Resources resources, boolean b) {
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        Intrinsics.checkParameterIsNotNull(resources, "resources");

        tabs.setShouldExpand(b);
        tabs.setDividerColor(resources.getColor(R.color.color_e0e0e0));
        tabs.setDividerPaddingTopBottom(7);
        tabs.setUnderlineHeight(0);
        tabs.setUnderlineColor(resources.getColor(R.color.color_dcdcdc));
        tabs.setIndicatorHeight(3);
        tabs.setIndicatorColor(Color.parseColor("#333333"));
        // Both text size calls here use 16.
        tabs.setTextSize(16);
        tabs.setSelectedTabTextStyle(Typeface.BOLD);
        tabs.setSelectedTextColor(Color.parseColor("#333333"));
        tabs.setTextColor(resources.getColor(R.color.color_666666));
        tabs.setTextSize(16);
        tabs.setTabPaddingLeftRight(10);
        tabs.setTabMarginLeftRight(0);
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.0f);
    }

    /**
     * Same as amber except that the indicator and selected text share #F95727.
     */
    public final void applyCoralTabStyle(PagerSlidingTabStrip tabs, Resources resources, boolean b) {
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        Intrinsics.checkParameterIsNotNull(resources, "resources");

        tabs.setShouldExpand(b);
        tabs.setDividerColor(resources.getColor(R.color.color_e0e0e0));
        tabs.setDividerPaddingTopBottom(16);
        tabs.setUnderlineHeight(0);
        tabs.setUnderlineColor(resources.getColor(R.color.color_dcdcdc));
        tabs.setIndicatorHeight(3);
        tabs.setIndicatorColor(Color.parseColor("#F95727"));
        tabs.setTextSize(14);
        tabs.setSelectedTabTextStyle(Typeface.BOLD);
        tabs.setSelectedTextColor(Color.parseColor("#F95727"));
        tabs.setTextColor(resources.getColor(R.color.color_333333));
        tabs.setTextSize(16);
        tabs.setTabPaddingLeftRight(20);
        tabs.setTabMarginLeftRight(0);
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0.0f);
    }

}
