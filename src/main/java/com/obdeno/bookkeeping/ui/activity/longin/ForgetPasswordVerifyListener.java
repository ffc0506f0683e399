/*
 * Ends the forgot-password flow. When the follow-up login verifies, it opens HomeUI from the
 * forgot-password screen, reached through the observer. It then finishes that screen so Back does
 * not return to it; code-sent notices are ignored.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Intent;

import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

class ForgetPasswordVerifyListener implements LoginPresenter.LoginByCodeView {
    final ForgetPasswordObserver observer;

    ForgetPasswordVerifyListener(ForgetPasswordObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onVerifySuccess() {
        Intent intent = new Intent(observer.forgetPasswordUI, HomeUI.class);
        observer.forgetPasswordUI.startActivity(intent);
        observer.forgetPasswordUI.finish();
    }
}
