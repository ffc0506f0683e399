/*
 * Receives the server's reply to an add-coin request for a box. It lets the XtmObserver base
 * handle the reply first. On status 200 it shows the coins won and broadcasts a coin refresh.
 */
package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.bean.AddCoinRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

/**
 * Handles the reply to opening a wheel box: on 200 shows the coins and refreshes coin totals.
 */
final class BoxRewardObserver extends XtmObserver<AddCoinRet> {
    final ElevenCoinTask task;

    BoxRewardObserver(ElevenCoinTask elevenCoinTask, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.task = elevenCoinTask;
    }

    @Override
    public void onNext(Response<AddCoinRet> response) {
        // The base handling runs for every reply. The toast and the event follow only on status
        // 200.
        super.onNext(response);
        if (response.Status == 200) {
            // The coin count is taken from the reply's result and placed into the success text.
            ToastUtil.INSTANCE.showToast("成功领取宝箱 +" + response.Result.getCoinCount() + " 金币奖励");
            // Posted on the default EventBus, so any subscriber to REFRESH_COIN can reload its
            // coin totals.
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        }
    }
}
