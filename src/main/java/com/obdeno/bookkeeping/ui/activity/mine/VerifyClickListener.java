/*
 * Asks VerificationUI to show its forgot dialog when the bound view is clicked.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class VerifyClickListener implements View.OnClickListener{
    final VerificationUI activity;
    VerifyClickListener(VerificationUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showForgotDialog();
    }
}
