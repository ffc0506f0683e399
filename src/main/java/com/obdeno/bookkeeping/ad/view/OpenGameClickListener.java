/*
 * Confirm handler used by PopupBannerObserver when no banner is shown: it dismisses the popup and
 * starts the game screen for the observer's activity with an empty string argument.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.ui.activity.GameUI;

final class OpenGameClickListener implements View.OnClickListener {
  final PopupBannerObserver owner;
  final AdDialogs.FullWidthDialog dialog;

  OpenGameClickListener(PopupBannerObserver popupBannerObserver,
      AdDialogs.FullWidthDialog fullWidthDialog) {
    owner = popupBannerObserver;
    dialog = fullWidthDialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    GameUI.Companion.start(owner.activity, "");
  }
}
