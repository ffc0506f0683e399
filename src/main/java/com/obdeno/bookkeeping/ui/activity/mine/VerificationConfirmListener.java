/*
 * Click handler for a VerificationUI dialog button that logs out through the activity's lock
 * helper and then dismisses the dialog. A run of failed gestures in GestureVerifyCallback ends in
 * the same logout call.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class VerificationConfirmListener implements View.OnClickListener{
    final VerificationUI activity;
    final DefaultDialog dialog;
    VerificationConfirmListener(VerificationUI activity, DefaultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.lockHelper.logout();
        dialog.dismiss();
    }
}
