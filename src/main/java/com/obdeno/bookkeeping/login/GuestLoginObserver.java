/*
 * Handles the guest token request. On status 200 it stores the access token in user settings, then
 * continues with the WeChat login on the same presenter, so the token is saved before that step
 * begins. Any other status, and any request error, is reported to the login view through
 * onCodeSent.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.obdeno.bookkeeping.bean.GetToKenRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

/**
 * 获取token
 */
public final class GuestLoginObserver extends XtmObserver<GetToKenRet>  {
    final  LoginPresenter presenter;

    GuestLoginObserver( LoginPresenter presenter, IBaseNetView view, boolean isLoading, boolean isError) {
        super(view, isLoading, isError);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Both a failed request and a non-200 status end in onCodeSent, the failure report.
        LoginPresenter.getLoginView(presenter).onCodeSent();
        Log.i("throwable", e.toString());
    }

    @Override
    public void onNext(Response<GetToKenRet> t) {
        super.onNext(t);
        if (t.Status == 200) {
            UserSettings.setToken(t.Result.getAccess_token());
            presenter.loginWithWechat();
        } else {
            LoginPresenter.getLoginView(presenter).onCodeSent();
        }
    }

}
