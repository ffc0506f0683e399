/*
 * Handles the reply to a forgot-password request. The base class handles it first. The server's
 * message is then shown as a hint. On status 200 a new LoginPresenter, held on the shared
 * ForgetPasswordUI, logs in with the phone and code kept from construction.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.bean.MsgBean;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.hint.HintUtils;
import app.util.ToastUtil;

class ForgetPasswordObserver extends XtmObserver<MsgBean> {
    final ForgetPasswordUI forgetPasswordUI;
    final String phone;
    final String code;

    ForgetPasswordObserver(ForgetPasswordUI forgetPasswordUI, IBaseNetView view, boolean showProgress, boolean showError, String phone, String code) {
        super(view, showProgress, showError);
        this.forgetPasswordUI = forgetPasswordUI;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.INSTANCE.showToast("网络连接失败,请重试");
    }

    @Override
    public void onNext(Response<MsgBean> msgBeanResponse) {
        super.onNext(msgBeanResponse);
        // The hint shows ErrorMsg whatever the Status, so the server's message appears on success
        // as well as on failure.
        HintUtils.showHint(msgBeanResponse.ErrorMsg);

        if (msgBeanResponse.Status == 200) {
            forgetPasswordUI.smsRequester = new LoginPresenter(new ForgetPasswordVerifyListener(this), forgetPasswordUI);
            // ForgetPasswordVerifyListener gets this login's result and opens the home screen when
            // it verifies.
            forgetPasswordUI.smsRequester.loginByPhone(phone, code, "bk");
        }
    }
}
