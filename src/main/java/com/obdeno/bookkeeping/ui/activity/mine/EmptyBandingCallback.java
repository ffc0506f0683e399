package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.login.LoginPresenter;

import app.util.ToastUtil;

/**
 * A bind the server accepted, with the login that follows, shows success and closes the screen.
 */
class EmptyBandingCallback implements LoginPresenter.LoginByCodeView {
    final BandingVXUI bandingVXUI;

    // Simple constructor
    EmptyBandingCallback(BandingVXUI mInstance) {
        bandingVXUI = mInstance;
    }

    @Override
    public void onVerifySuccess() {
        // The reload after the login reports success more than once; the first one closes.
        if (bandingVXUI.isFinishing()) {
            return;
        }
        ToastUtil.INSTANCE.showToast("绑定成功");
        bandingVXUI.finish();
    }

    @Override
    public void onCodeSent() {

    }
}
