/*
 * Handles the reply to a token request on the phone-binding screen. On status 200 it stores the
 * access token in UserSettings, puts a new LoginPresenter on the shared BindPhoneUI and starts its
 * WeChat login, with BindPhoneSuccessCallback getting the outcome. Any other status shows the
 * server's ErrorMsg as a hint. A transport error gets the base handling plus a network-failure
 * toast asking the user to retry.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.bean.GetToKenRet;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import app.hint.HintUtils;
import app.util.ToastUtil;

class BindPhoneObserver extends XtmObserver<GetToKenRet> {
    final BindPhoneUI bindPhoneUI;

    BindPhoneObserver(BindPhoneUI bindPhoneUI, IBaseNetView view, boolean showProgress, boolean showError) {
        super(view, showProgress, showError);
        this.bindPhoneUI = bindPhoneUI;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.INSTANCE.showToast("网络连接失败,请重试");
    }

    @Override
    public void onNext(Response<GetToKenRet> getToKenRetResponse) {
        super.onNext(getToKenRetResponse);
        // Only 200 counts as success, and only then is Result read for the token.
        if (getToKenRetResponse.Status == 200) {
            UserSettings.setToken(getToKenRetResponse.Result.getAccess_token());
            bindPhoneUI.smsRequester = new LoginPresenter(new BindPhoneSuccessCallback(this), bindPhoneUI);
            bindPhoneUI.smsRequester.loginWithWechat();
        } else {
            HintUtils.showHint(getToKenRetResponse.ErrorMsg);
        }
    }
}
