/*
 * Gets code-request callbacks for the register screen: a sent code starts its countdown button,
 * and a successful verification does nothing here.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.login.LoginPresenter;

class RegisterPhoneCodeListener implements LoginPresenter.LoginByCodeView {
    final RegisterPhoneUI registerPhoneUI;

    RegisterPhoneCodeListener(RegisterPhoneUI registerPhoneUI) {
        this.registerPhoneUI = registerPhoneUI;
    }

    @Override
    public void onCodeSent() {
        registerPhoneUI.countdownButton.startTime();
    }

    @Override
    public void onVerifySuccess() {

    }
}
