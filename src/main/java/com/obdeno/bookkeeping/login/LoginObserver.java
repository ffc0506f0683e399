/*
 * Handles the login response. On status 200 it saves a non-empty access token, sets login status
 * "2" and then continues with loginWithWechat. It shows the server's ErrorMsg as a hint whatever
 * the status.
 */
package com.obdeno.bookkeeping.login;

import android.text.TextUtils;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import app.hint.HintUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver extends XtmObserver<BaseBean> {
    final LoginPresenter syncer;

    LoginObserver(LoginPresenter presenter, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<BaseBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status == 200) {
            Object result = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
            // A null or empty token leaves the stored token and login status unchanged, but
            // loginWithWechat is still called.
            if (!TextUtils.isEmpty(((BaseBean) result).getAccess_token())) {
                result = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
                UserSettings.setToken(((BaseBean) result).getAccess_token());
                UserSettings.setLoggingStatusType("2");
            }
            this.syncer.loginWithWechat();
        }
        // Shown for every response, including status 200.
        HintUtils.show(response.ErrorMsg);
    }
}
