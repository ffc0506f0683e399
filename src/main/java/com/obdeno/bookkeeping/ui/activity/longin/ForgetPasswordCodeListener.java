/*
 * Gets code-request callbacks for the forgot-password screen: a sent code starts that screen's
 * countdown button, and a successful verification does nothing here.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.login.LoginPresenter;

class ForgetPasswordCodeListener implements LoginPresenter.LoginByCodeView {
    final ForgetPasswordUI forgetPasswordUI;

    ForgetPasswordCodeListener(ForgetPasswordUI forgetPasswordUI) {
        this.forgetPasswordUI = forgetPasswordUI;
    }

    @Override
    public void onCodeSent() {
        forgetPasswordUI.countdownButton.startTime();
    }

    @Override
    public void onVerifySuccess() {

    }
}
