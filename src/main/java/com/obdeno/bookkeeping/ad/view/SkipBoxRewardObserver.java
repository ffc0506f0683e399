/*
 * Receives the reply to the extra-reward request for an idiom. It lets the XtmObserver base handle
 * the reply first. On status 200 it shows a success toast and broadcasts a coin refresh.
 */
package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.bean.skipBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

/**
 * Handles the reply to the idiom extra reward: on 200 confirms it and refreshes coin totals.
 */
final class SkipBoxRewardObserver extends XtmObserver<skipBean> {
    final ExtraRewardTask task;

    SkipBoxRewardObserver(ExtraRewardTask extraRewardTask, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.task = extraRewardTask;
    }

    @Override
    public void onNext(Response<skipBean> response) {
        super.onNext(response);
        // Other statuses get only the base handling.
        if (response.Status == 200) {
            ToastUtil.INSTANCE.showToast("成功领取额外奖励");
            // Posted on the default EventBus, so any subscriber to REFRESH_COIN can reload its
            // coin totals.
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        }
    }
}
