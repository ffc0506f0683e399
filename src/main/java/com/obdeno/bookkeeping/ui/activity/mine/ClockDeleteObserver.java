/*
 * Handles the reply to a clock deletion for ClockUI. A status other than 200 toasts the server's
 * ErrorMsg. Status 200 toasts a deletion-success message and calls loadNotifyList to reload the
 * list. Transport errors get only the base XtmObserver handling.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;

class ClockDeleteObserver extends XtmObserver<BaseBean> {
    final ClockUI clockUI;

    ClockDeleteObserver(ClockUI clockUI, IBaseNetView view, boolean showProgress, boolean showError) {
        super(view, showProgress, showError);
        this.clockUI = clockUI;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<BaseBean> baseBeanResponse) {
        super.onNext(baseBeanResponse);
        if (baseBeanResponse.Status != 200) {
            ToastUtil.INSTANCE.showToast(baseBeanResponse.ErrorMsg);
        } else {
            ToastUtil.INSTANCE.showToast("删除成功");
            clockUI.loadNotifyList();
        }
    }
}
