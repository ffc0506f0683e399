/*
 * Coin button handler for the bank ranking screen's loading layout. It finishes the hosting
 * activity if there is one, then asks the home activity to check for an update.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.customview.LoadingLayout;

 final class BankRankCoinButtonListener implements LoadingLayout.OnCoinBtClickListener {
   BankRankCoinButtonListener(BankRankFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onCoinBtClick(View view) {
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      // This runs even when the fragment has no activity attached.
      App.companion.getInstance().getHomeActivity().checkUpdate();
   }

   final BankRankFragment fragment;
}
