/*
 * Countdown that writes the remaining time into the ranking fragment's title view on each tick and
 * shows 00:00:00 when it ends. Both steps do nothing while the title view is null.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.os.CountDownTimer;

import com.obdeno.bookkeeping.util.TimeUtil;

 class CountdownTickTimer extends CountDownTimer {
   final RankingObserver owner;

   CountdownTickTimer(RankingObserver owner, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.owner = owner;
   }

   @Override
   public void onFinish() {
      if (this.owner.fragment.titleView != null) {
         this.owner.fragment.titleView.setText("00:00:00");
      }

   }

   @Override
   public void onTick(long millisUntilFinished) {
      if (this.owner.fragment.titleView != null) {
         // Milliseconds are truncated to whole seconds, e.g. 5999 ms is formatted as 5 seconds.
         int seconds = (int) (millisUntilFinished / 1000L);
         this.owner.fragment.titleView.setText(String.valueOf(TimeUtil.formatSeconds(seconds)));
      }

   }
}
