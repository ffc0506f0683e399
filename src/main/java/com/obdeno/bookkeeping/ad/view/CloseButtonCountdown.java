/*
 * Countdown used by VideoPopupObserver when both video and banner are on. Each tick writes the
 * remaining whole seconds into the timer text. On finish the timer text is hidden and the close
 * icon shown, so the dialog can only be closed once the countdown ends.
 */
package com.obdeno.bookkeeping.ad.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonCountdown extends CountDownTimer {
  final TextView timerText;
  final ImageView closeIcon;

  CloseButtonCountdown(TextView textView, ImageView imageView, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    timerText = textView;
    closeIcon = imageView;
  }

  @Override
  public void onFinish() {
    ImageView imageView = closeIcon;
    Intrinsics.checkNotNullExpressionValue(imageView, "iv_close");
    imageView.setVisibility(View.VISIBLE);
    TextView textView = timerText;
    Intrinsics.checkNotNullExpressionValue(textView, "tv_time");
    textView.setVisibility(View.GONE);
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Integer division truncates, so a tick with 2500 ms left shows "2s".
    final int j2 = (int) (millisUntilFinished / 1000L);
    TextView textView = timerText;
    Intrinsics.checkNotNullExpressionValue(textView, "tv_time");
    textView.setText(j2 + "s");
  }
}
