/*
 * Drives the countdown dialog. Each tick writes the whole seconds left into the text view, and the
 * end of the countdown dismisses the dialog. CountdownCancelListener cancels this timer when the
 * user closes the dialog early.
 */
package com.obdeno.bookkeeping.ad.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;

/**
 * Shows the seconds left of the wait countdown and closes the dialog when it ends.
 */
final class CountDownDialogTimer extends CountDownTimer {
    final TextView countDownView;
    final BaseActivity activity;
    final AdDialogs.FullWidthDialog dialog;
    final int second;

    CountDownDialogTimer(TextView textView, BaseActivity baseActivity, AdDialogs.FullWidthDialog fullWidthDialog, int second, int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countDownView = textView;
        this.activity = baseActivity;
        this.dialog = fullWidthDialog;
        this.second = second;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down; for example, 2999 ms left shows "2s".
        countDownView.setText((millisUntilFinished / 1000L) + "s");
    }

    @Override
    public void onFinish() {
        // Runs only if the timer was not cancelled first.
        dialog.dismiss();
    }
}
