/*
 * Page listener for the guide pager that calls startSkipTimer whenever a page becomes selected, so
 * the countdown starts again on each new page.
 */
package com.obdeno.bookkeeping.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.obdeno.bookkeeping.util.Logger;

class GuideUIPageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideUI ui;

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    GuideUIPageChangeListener(GuideUI ui) {
        this.ui = ui;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int i) {
        Logger.info("hhh---,onPageSelected:" + i);
        this.ui.startSkipTimer();
    }
}
