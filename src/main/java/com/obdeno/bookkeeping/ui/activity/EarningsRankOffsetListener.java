/*
 * Relays app bar collapse-state changes to EarningsRankUI. Each change is first stored with
 * setAppBarState and then passed to the static dispatchBarState helper; raw scroll offsets are
 * ignored.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.obdeno.bookkeeping.widget.AppBarStateListener;

public final class EarningsRankOffsetListener extends AppBarStateListener {
   final EarningsRankUI ui;

   EarningsRankOffsetListener(EarningsRankUI ui) {
      this.ui = ui;
   }

   @Override
   protected void onOffsetScrolled(int offset) {
   }

   @Override
   public void onStateChanged(AppBarLayout layout, State state, int offset) {
      this.ui.setAppBarState(state);
      EarningsRankUI rankUi = this.ui;
      // A null state throws here, after it has already been stored on the screen but before it is
      // dispatched.
      if (state == null) {
         throw new NullPointerException();
      }

      EarningsRankUI.dispatchBarState(rankUi, state);
   }
}
