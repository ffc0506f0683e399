/*
 * Default click handler of VideoPopupObserver's coin button: it plays the GameVideo reward ad for
 * the popup's activity and passes the result to a GameBannerCallback built around this listener,
 * so the popup and dialog stay reachable.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.ads.provider.AdLoader;

final class GameVideoClickListener implements View.OnClickListener {
  final VideoPopupObserver owner;
  final AdDialogs.FullWidthDialog dialog;

  GameVideoClickListener(VideoPopupObserver videoPopupObserver,
      AdDialogs.FullWidthDialog fullWidthDialog) {
    owner = videoPopupObserver;
    dialog = fullWidthDialog;
  }

  @Override
  public final void onClick(View view) {
    AdLoader.INSTANCE.showVideoAd(owner.activity, "GameVideo", new GameBannerCallback(this));
  }
}
