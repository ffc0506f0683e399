package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;

final class AdClickListener implements View.OnClickListener {
    final GameBalanceObserver tmp;

    AdClickListener(GameBalanceObserver $outer) {
        tmp = $outer;
    }

    @Override
    public final void onClick(View it) {
        AdRewardDialogs.INSTANCE.requestTaskCoin(tmp.gameUi);
    }
}
