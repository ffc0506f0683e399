package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.login.LoginPresenter;

/**
 * Both callbacks are left empty, so confirm and cancel have no effect here.
 */
class EmptyBandingCallback implements LoginPresenter.LoginByCodeView {
    final BandingVXUI bandingVXUI;

    // Simple constructor
    EmptyBandingCallback(BandingVXUI mInstance) {
        bandingVXUI = mInstance;
    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void onCodeSent() {

    }
}
