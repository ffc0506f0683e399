/*
 * Handles the token response of a password login. On success it continues the login chain; on any
 * other status it only shows the server's error message.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.obdeno.bookkeeping.bean.GetToKenRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import app.hint.HintUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * This is the token exchange step. On status 200 it saves the access token and the password it was
 * built with, sets login status "1", then calls loginWithWechat.
 */
public final class TokenObserver extends XtmObserver<GetToKenRet> {
    final LoginPresenter syncer;

    /**
     * This is the password from the request. It is kept so that it can be saved after the server
     * accepts the login.
     */
    final String password;

    TokenObserver(LoginPresenter presenter, String password, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
        this.password = password;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<GetToKenRet> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status == 200) {
            Object result = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
            // Only the token type is logged; the value stored afterward is the access token alone.
            Log.i("Header", "Bearer " + ((GetToKenRet) result).getToken_type());
            result = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
            UserSettings.setToken(((GetToKenRet) result).getAccess_token());
            // The password is saved only on a status-200 response.
            UserSettings.setEmptyKeyValue(this.password);
            UserSettings.setLoggingStatusType("1");
            this.syncer.loginWithWechat();
        } else {
            // A failure here stops the chain, so loginWithWechat is not called.
            HintUtils.show(response.ErrorMsg);
        }
    }
}
