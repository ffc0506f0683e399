/*
 * Network observer for a user-info request made from BandingVXUI. After the base XtmObserver
 * handling, a 200 status clears the stored user info and toasts the server's ErrorMsg text.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.UserInfoRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import app.util.ToastUtil;

class BindingObserver extends XtmObserver<UserInfoRet> {
    final BandingVXUI bandingVXUI;

    // Simple constructor
    BindingObserver(BandingVXUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        bandingVXUI = mInstance;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<UserInfoRet> t) {
        super.onNext(t);

        // Only status 200 is acted on here; any other status gets nothing beyond super.onNext.
        // clearUserInfo is called with true.
        if (t.Status == 200) {
            UserSettings.clearUserInfo(true);
            ToastUtil.INSTANCE.showToast(t.ErrorMsg);
        }
    }
}
