/*
 * Handles the response to the change-password request from UpdateLoginPwdUI. After the base
 * XtmObserver handling, a 200 status finishes the screen. Any other status leaves the screen open
 * with its fields as they were.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class UpdateLoginPwdObserver extends XtmObserver<BaseBean> {
    final UpdateLoginPwdUI updateLoginPwdUI;

    // Simple constructor
    UpdateLoginPwdObserver(UpdateLoginPwdUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        updateLoginPwdUI = mInstance;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<BaseBean> t) {
        super.onNext(t);

        if (t.Status == 200) {
            updateLoginPwdUI.finish();
        }
    }
}
