/*
 * Handles a click by opening the phone-binding screen from the presenter's activity with the
 * argument "1", then dismisses the presenter's dialog if one is held.
 */
package com.obdeno.bookkeeping.login;

import android.app.Dialog;
import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.BindPhoneUI;

final class BindPhoneClickListener implements View.OnClickListener {
    final WxLoginObserver holder;

    BindPhoneClickListener(WxLoginObserver observer) {
        this.holder = observer;
    }

    @Override
    public final void onClick(View view) {
        BindPhoneUI.start(LoginPresenter.getActivity(this.holder.presenter), "1");
        Dialog listener = LoginPresenter.getListener(this.holder.presenter);
        if (listener != null) {
            listener.dismiss();
        }
    }
}
