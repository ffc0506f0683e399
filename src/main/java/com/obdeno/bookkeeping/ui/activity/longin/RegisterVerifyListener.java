/*
 * Reacts to the presenter started after registration. A code-sent notice starts the register
 * screen's countdown. A successful verification opens HomeUI and finishes the register screen,
 * which it reaches through the observer.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Intent;

import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

class RegisterVerifyListener implements LoginPresenter.LoginByCodeView {
    final RegisterPhoneObserver observer;

    RegisterVerifyListener(RegisterPhoneObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCodeSent() {
        observer.registerPhoneUI.countdownButton.startTime();
    }

    @Override
    public void onVerifySuccess() {
        Intent intent = new Intent(observer.registerPhoneUI, HomeUI.class);
        observer.registerPhoneUI.startActivity(intent);
        observer.registerPhoneUI.finish();
    }
}
