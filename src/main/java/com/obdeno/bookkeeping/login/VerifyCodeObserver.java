/*
 * Handles the request for a verification code. Status 200 tells the login view that the code was
 * sent and shows a fixed confirmation hint, while any other status or a network error shows a
 * toast.
 */
package com.obdeno.bookkeeping.login;

import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.json.JSONObject;

import app.hint.HintUtils;
import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeObserver extends XtmObserver<JSONObject> {
    final LoginPresenter syncer;

    /**
     * The last base-class argument is fixed to false, so callers choose only whether loading is
     * shown.
     */
    VerifyCodeObserver(LoginPresenter presenter, IBaseNetView view, boolean showLoading) {
        super(view, showLoading, false);
        this.syncer = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // A fixed message is shown for a failed request, after the base class has handled the
        // error.
        ToastUtil.INSTANCE.showToast("网络连接失败,请重试");
    }

    @Override
    public void onNext(Response<JSONObject> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status == 200) {
            LoginPresenter.getLoginView(this.syncer).onCodeSent();
            HintUtils.show("验证码已发送");
            return;
        }
        ToastUtil toastUtil = ToastUtil.INSTANCE;
        // The server's ErrorMsg must be non-null, or the check below throws before any toast is
        // shown.
        String str = response.ErrorMsg;
        Intrinsics.checkExpressionValueIsNotNull(str, "t.ErrorMsg");
        toastUtil.showToast(str);
    }
}
