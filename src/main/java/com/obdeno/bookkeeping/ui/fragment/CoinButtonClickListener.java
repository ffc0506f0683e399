/*
 * Coin-button handler for the exchange list: it closes the hosting activity, then tells the app's
 * home activity to switch to its task fragment.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.customview.LoadingLayout;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

final class CoinButtonClickListener implements LoadingLayout.OnCoinBtClickListener {
    final ExchangeListFragment fragment;

    CoinButtonClickListener(ExchangeListFragment exchangeListFragment) {
        this.fragment = exchangeListFragment;
    }

    @Override
    public final void onCoinBtClick(View it) {
        // getActivity is null once the fragment is detached; finish is then skipped, but the home
        // activity still switches to the task fragment.
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        HomeUI homeActivity = App.companion.getInstance().getHomeActivity();
        homeActivity.toggleTaskFragment();
    }
}
