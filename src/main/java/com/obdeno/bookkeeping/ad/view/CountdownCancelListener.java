/*
 * Handles the countdown dialog's close button: it stops the CountDownDialogTimer, then dismisses
 * the dialog.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;

/**
 * Button of the countdown dialog: stops the countdown and closes the dialog.
 */
final class CountdownCancelListener implements View.OnClickListener {
    final BaseActivity activity;
    final AdDialogs.FullWidthDialog dialog;
    final CountDownDialogTimer timer;

    CountdownCancelListener(BaseActivity baseActivity, AdDialogs.FullWidthDialog fullWidthDialog, CountDownDialogTimer countDownDialogTimer) {
        this.activity = baseActivity;
        this.dialog = fullWidthDialog;
        this.timer = countDownDialogTimer;
    }

    @Override
    public void onClick(View view) {
        // Cancelling first means the timer's onFinish cannot run later and dismiss the dialog
        // again.
        timer.cancel();
        dialog.dismiss();
    }
}
