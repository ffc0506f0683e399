/*
 * Countdown used by PopupBannerObserver on its banner path. While it runs, the confirm button's
 * label carries the remaining seconds. On finish the plain label is restored and the button gets a
 * listener that closes the dialog and opens the game screen.
 */
package com.obdeno.bookkeeping.ad.view;

import android.os.CountDownTimer;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmButtonCountdown extends CountDownTimer {
  final PopupBannerObserver owner;
  final Button button;
  final AdDialogs.FullWidthDialog dialog;

  ConfirmButtonCountdown(PopupBannerObserver popupBannerObserver, Button button,
      AdDialogs.FullWidthDialog fullWidthDialog, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    owner = popupBannerObserver;
    this.button = button;
    dialog = fullWidthDialog;
  }

  @Override
  public void onFinish() {
    Button button = this.button;
    Intrinsics.checkNotNullExpressionValue(button, "dilog_bt");
    button.setText("我知道了");
    Button button2 = this.button;
    // PopupBannerObserver attaches no listener on this path, so the button is wired only here,
    // after the countdown.
    button2.setOnClickListener(new OpenGameFromTimerClickListener(this));
  }

  @Override
  public void onTick(long millisUntilFinished) {
    final String s;
    final StringBuilder sb = new StringBuilder();
    sb.append("我知道了 （ ");
    sb.append((int) (millisUntilFinished / 1000L));
    sb.append(" s）");
    s = sb.toString();
    final Button button = this.button;
    Intrinsics.checkNotNullExpressionValue(button, "dilog_bt");
    button.setText(s);
  }
}
