/*
 * Countdown for the sign-in reward dialog's cancel button, which SignInObserver starts with 4000
 * ms in 1000 ms steps. Ticks show the floored seconds left. On finish the button is relabeled,
 * enabled and given a CancelClickListener, which reads the dialog and signObserver from this
 * timer.
 */
package com.obdeno.bookkeeping.ad.view;

import android.os.CountDownTimer;
import android.widget.Button;

public final class CancelCountdownTimer extends CountDownTimer {
    final Button cancelButton;
    final AdDialogs.FullWidthDialog dialog;
    final SignInObserver signObserver;

    CancelCountdownTimer(SignInObserver signInObserver, Button button, AdDialogs.FullWidthDialog adDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.signObserver = signInObserver;
        this.cancelButton = button;
        this.dialog = adDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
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
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
