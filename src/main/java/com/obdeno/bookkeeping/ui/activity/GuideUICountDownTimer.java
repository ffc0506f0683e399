/*
 * Countdown the guide screen uses to move to the next page when it runs out; ticks do nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.os.CountDownTimer;

import com.obdeno.bookkeeping.util.Logger;

class GuideUICountDownTimer extends CountDownTimer {
    final GuideUI ui;

    @Override
    public void onTick(long millisUntilFinished) {
    }

    GuideUICountDownTimer(GuideUI ui, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.ui = ui;
    }

    @Override
    public void onFinish() {
        Logger.info("hhh---,onTickFinish");
        // Stops at the last page. With 3 pages, item 1 moves to 2, but item 2 is not advanced.
        if (this.ui.viewPager.getCurrentItem() < this.ui.listViews.size() - 1) {
            this.ui.viewPager.setCurrentItem(this.ui.viewPager.getCurrentItem() + 1);
        }
    }
}
