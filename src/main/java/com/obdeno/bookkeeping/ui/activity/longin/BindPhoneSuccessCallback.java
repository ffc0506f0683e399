/*
 * Presenter callback reached through a BindPhoneObserver. On verification success it opens HomeUI
 * from the observer's bindPhoneUI activity and finishes that activity, so going back does not
 * return to binding. Code-sent events are ignored.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Intent;

import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

class BindPhoneSuccessCallback implements LoginPresenter.LoginByCodeView {
    final BindPhoneObserver observer;

    BindPhoneSuccessCallback(BindPhoneObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onVerifySuccess() {
        Intent intent = new Intent(observer.bindPhoneUI, HomeUI.class);
        observer.bindPhoneUI.startActivity(intent);
        observer.bindPhoneUI.finish();
    }
}
