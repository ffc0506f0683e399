/*
 * When WeChat login verifies, it opens HomeUI from the WeChat login screen. That screen is left
 * running rather than finished, and code-sent notices are ignored.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Intent;

import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

class LoginByWeChatVerifyListener implements LoginPresenter.LoginByCodeView {
    final LoginByWeChatUI loginByWeChatUI;

    LoginByWeChatVerifyListener(LoginByWeChatUI loginByWeChatUI) {
        this.loginByWeChatUI = loginByWeChatUI;
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onVerifySuccess() {
        Intent intent = new Intent(loginByWeChatUI, HomeUI.class);
        loginByWeChatUI.startActivity(intent);
    }
}
