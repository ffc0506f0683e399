/*
 * Logs the status code of a response together with the tag given at construction. It starts no
 * further step and changes no state.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LogObserver extends XtmObserver<StringIdBean> {
    final LoginPresenter syncer;

    /**
     * This is a label chosen by the caller that appears only in the log line, to show which
     * request answered.
     */
    final String tag;

    LogObserver(LoginPresenter presenter, String tag, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
        this.tag = tag;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        int i = response.Status;
        Log.i("hhh--", "StringIdBean==" + response.Status + "   " + this.tag);
    }
}
