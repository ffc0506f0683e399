/*
 * Handles the server's answer to a skip request in the idiom game. Status 200 loads the next
 * idiom, and any other status shows the server's error message.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.skipBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class GuessIdiomSkipObserver extends XtmObserver<skipBean> {
    final GuessIdiomActivity activity;

    GuessIdiomSkipObserver(GuessIdiomActivity ui, IBaseNetView holder, boolean showDialog, boolean showToast) {
        super(holder, showDialog, showToast);
        this.activity = ui;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable th) {
        // Errors get only the base observer's handling, so the current idiom stays on screen.
        super.onError(th);
    }

    @Override
    public void onNext(Response<skipBean> t) {
        super.onNext(t);
        if (t.Status != 200) {
            ToastUtil.INSTANCE.showToast(t.ErrorMsg);
        } else {
            this.activity.loadNextIdiom();
        }
    }
}
