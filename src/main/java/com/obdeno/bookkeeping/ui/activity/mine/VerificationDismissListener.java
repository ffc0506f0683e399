/*
 * Click handler that only closes the given DefaultDialog and leaves VerificationUI's state as it
 * was.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class VerificationDismissListener implements View.OnClickListener{
    final VerificationUI activity;
    final DefaultDialog dialog;
    VerificationDismissListener(VerificationUI activity, DefaultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
