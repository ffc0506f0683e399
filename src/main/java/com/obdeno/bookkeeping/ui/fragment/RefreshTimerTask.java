/*
 * Timer task that, on each run on the timer's thread, posts the finance fragment's auto-scroll
 * message id to its handler, which does the work on the handler's thread. Nothing is sent while
 * the handler is null.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.os.Handler;

import java.util.TimerTask;

public final class RefreshTimerTask extends TimerTask {
   final FinanceFragment fragment;

   RefreshTimerTask(FinanceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      Handler handler = this.fragment.getHandler();
      if (handler != null) {
         handler.sendEmptyMessage(this.fragment.getAutoScrollWhat());
      }

   }
}
