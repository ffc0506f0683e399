/*
 * Coin-button callback from LoadingLayout that closes XwRevenueBreakdownActivity, whichever view
 * was clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.customview.LoadingLayout;

class XwRevenueCoinClickListener implements LoadingLayout.OnCoinBtClickListener {
   final XwRevenueBreakdownActivity activity;

   XwRevenueCoinClickListener(XwRevenueBreakdownActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCoinBtClick(View view) {
      this.activity.finish();
   }
}
