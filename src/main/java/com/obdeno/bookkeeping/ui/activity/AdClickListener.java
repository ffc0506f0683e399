/*
 * Click handler that, on any tap, asks the shared AdRewardDialogs instance to request a task coin
 * for the gameUi held by its GameBalanceObserver.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;

final class AdClickListener implements View.OnClickListener {
    final GameBalanceObserver observer;

    AdClickListener(GameBalanceObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View it) {
        AdRewardDialogs.INSTANCE.requestTaskCoin(observer.gameUi);
    }
}
