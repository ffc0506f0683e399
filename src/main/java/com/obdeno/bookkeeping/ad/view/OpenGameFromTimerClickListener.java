/*
 * Confirm handler attached by ConfirmButtonCountdown when it finishes. It reads the dialog and
 * activity through that timer, dismisses the dialog and opens the game screen.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.ui.activity.GameUI;

final class OpenGameFromTimerClickListener implements View.OnClickListener {
  final ConfirmButtonCountdown timer;

  OpenGameFromTimerClickListener(ConfirmButtonCountdown confirmButtonCountdown) {
    timer = confirmButtonCountdown;
  }

  @Override
  public final void onClick(View view) {
    timer.dialog.dismiss();
    GameUI.Companion.start(timer.owner.activity, "");
  }
}
