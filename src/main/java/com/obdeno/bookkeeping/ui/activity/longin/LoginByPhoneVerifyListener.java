/*
 * When phone login verifies, it opens HomeUI from the phone-login screen. Unlike the
 * forgot-password and register listeners, it does not finish that screen, and it ignores code-sent
 * notices.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Intent;

import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

class LoginByPhoneVerifyListener implements LoginPresenter.LoginByCodeView {
    final LoginByPhoneUI loginByPhoneUI;

    LoginByPhoneVerifyListener(LoginByPhoneUI loginByPhoneUI) {
        this.loginByPhoneUI = loginByPhoneUI;
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onVerifySuccess() {
        Intent intent = new Intent(loginByPhoneUI, HomeUI.class);
        loginByPhoneUI.startActivity(intent);
    }
}
