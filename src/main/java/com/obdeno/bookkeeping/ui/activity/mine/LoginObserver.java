/*
 * Handles the reply to a request sent from UserInfoUI. On status 200 it shows the response's
 * ErrorMsg text as a toast and posts CmdEvent.LOGIN on the default EventBus for its subscribers.
 * Any other status gets only the base class handling.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

class LoginObserver extends XtmObserver<BaseBean> {
    final UserInfoUI activity;
    LoginObserver(UserInfoUI activity, IBaseNetView view, boolean isShowLoading, boolean isShowError) {
        super(view, isShowLoading, isShowError);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onNext(Response<BaseBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
            EventBus.getDefault().post(CmdEvent.LOGIN);
        }
    }
}
