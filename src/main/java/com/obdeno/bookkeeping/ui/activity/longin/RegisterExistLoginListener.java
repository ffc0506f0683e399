/*
 * Handles the yes button of the "user already exists" dialog. It opens phone login with the phone
 * number being registered, then finishes the register screen and closes the dialog.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.view.View;

class RegisterExistLoginListener implements View.OnClickListener {
    final RegisterPhoneObserver observer;

    RegisterExistLoginListener(RegisterPhoneObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        LoginByPhoneUI.start(observer.registerPhoneUI, observer.phone);
        observer.registerPhoneUI.finish();
        observer.registerPhoneUI.confirmDialog.dismiss();
    }
}
