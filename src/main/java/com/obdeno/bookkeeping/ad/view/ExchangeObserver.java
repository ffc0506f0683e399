/*
 * Handles the response to a cash exchange started by ExchangeCashClick. On status 200 it toasts
 * success, dismisses the dialog held by that click handler and posts REFRESH_COIN so coin displays
 * can reload. Other statuses only go through the base onNext.
 */
package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.util.ToastUtil;

public final class ExchangeObserver extends XtmObserver<JSONObject> {
    final ExchangeCashClick exchangeListener;

    ExchangeObserver(ExchangeCashClick exchangeCashClick, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.exchangeListener = exchangeCashClick;
    }

    @Override
    public void onNext(Response<JSONObject> response) {
        super.onNext(response);
        if (response.Status == 200) {
            ToastUtil.INSTANCE.showToast("兑换成功");
            this.exchangeListener.getDialog().dismiss();
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        }
    }
}
