package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ads.AdFlowListener;
import com.obdeno.bookkeeping.network.XtmHttp;

/**
 * Reward callback of the new-user sign-in video: asks for the doubled sign-in coins (type 9).
 */
final class NewSignCallback extends AdFlowListener {
    final NewerVideoClickListener holder;

    NewSignCallback(NewerVideoClickListener newerVideoClickListener) {
        this.holder = newerVideoClickListener;
    }

    @Override
    public void onRewarded() {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().addCoin(9, 0, 0, ""),
                new NewSignDoubleObserver(this, holder.activity, true, true), 0L);
    }
}
