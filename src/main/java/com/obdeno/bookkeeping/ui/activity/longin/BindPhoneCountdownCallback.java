/*
 * Presenter callback for the bind-phone screen's code request. When the SMS code is reported sent,
 * it starts the screen's countdown button. Verification success is ignored here.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.login.LoginPresenter;

class BindPhoneCountdownCallback implements LoginPresenter.LoginByCodeView {
    final BindPhoneUI ui;

    BindPhoneCountdownCallback(BindPhoneUI ui) {
        this.ui = ui;
    }

    @Override
    public void onCodeSent() {
        ui.countdownButton.startTime();
    }

    @Override
    public void onVerifySuccess() {

    }
}
