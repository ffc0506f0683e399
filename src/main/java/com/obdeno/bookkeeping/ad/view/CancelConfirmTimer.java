/*
 * Countdown that drives a dialog's cancel button. Each tick writes the whole seconds left onto the
 * button. On finish the button gets a fixed label, is enabled and receives a
 * BannerConfirmClickListener, which reads the dialog and activity back from this timer's fields.
 */
package com.obdeno.bookkeeping.ad.view;

import android.os.CountDownTimer;
import android.widget.Button;

import com.obdeno.bookkeeping.BaseActivity;

public final class CancelConfirmTimer extends CountDownTimer {
    final BaseActivity activity;
    final Button cancelButton;
    final AdDialogs.FullWidthDialog dialog;

    CancelConfirmTimer(Button button, AdDialogs.FullWidthDialog adDialog, BaseActivity baseActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.cancelButton = button;
        this.dialog = adDialog;
        this.activity = baseActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the value, so 2500 ms left shows as "2s".
        int secondsLeft = (int) (millisUntilFinished / ((long) 1000));
        Button button = this.cancelButton;
        button.setText(secondsLeft + "s");
    }

    @Override
    public void onFinish() {
        Button button = this.cancelButton;
        button.setText("我知道了");
        Button button2 = this.cancelButton;
        button2.setEnabled(true);
        this.cancelButton.setOnClickListener(new BannerConfirmClickListener(this));
    }
}
