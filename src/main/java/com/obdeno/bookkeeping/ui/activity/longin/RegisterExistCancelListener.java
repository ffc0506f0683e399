/*
 * Handles the cancel button of the "user already exists" dialog. It closes the dialog that
 * RegisterPhoneObserver stored on the register screen, leaving the user there.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.view.View;

class RegisterExistCancelListener implements View.OnClickListener {
    final RegisterPhoneObserver observer;

    RegisterExistCancelListener(RegisterPhoneObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onClick(View v) {
        observer.registerPhoneUI.confirmDialog.dismiss();
    }
}
