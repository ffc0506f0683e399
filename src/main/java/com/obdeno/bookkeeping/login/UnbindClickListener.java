/*
 * Click handler from the WeChat login dialog. It dismisses the dialog stored on the presenter, if
 * there is one, then opens the phone-binding screen with the argument "0".
 */
package com.obdeno.bookkeeping.login;

import android.app.Dialog;
import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.BindPhoneUI;

final class UnbindClickListener implements View.OnClickListener {
   final  WxLoginObserver observer;

    UnbindClickListener( WxLoginObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View it) {
        Dialog dialog = LoginPresenter.getListener(this.observer.presenter);
        if (dialog != null) {
            dialog.dismiss();
        }

        BindPhoneUI.start(LoginPresenter.getActivity(this.observer.presenter), "0");
    }


}
