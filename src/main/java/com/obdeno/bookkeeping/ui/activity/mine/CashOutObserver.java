/*
 * Handles the result of a withdrawal request from CashOutUI. Completion and error both make the
 * loading dialog cancelable again. Status 200 posts REFRESH_COIN on the EventBus, finishes the
 * screen, toasts the result's message and reloads the coin summary. Status 205 opens BandingVXUI
 * instead.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class CashOutObserver extends XtmObserver<BaseBean> {
    final CashOutUI cashOutUI;

    // Simple constructor
    CashOutObserver(CashOutUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        cashOutUI = mInstance;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        cashOutUI.setLoadingDialogCanCancel(true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        cashOutUI.setLoadingDialogCanCancel(true);
    }

    @Override
    public void onNext(Response<BaseBean> t) {
        super.onNext(t);

        // Statuses other than 200 and 205 get no handling here beyond super.onNext.
        if (t.Status == 200) {
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
            cashOutUI.finish();
            ToastUtil.INSTANCE.showToast(t.Result.getErrorMsg());
            cashOutUI.loadCoinSummary();
        } else if (t.Status == 205) {
            //身份验证
            BandingVXUI.start(cashOutUI);
        }
    }
}
