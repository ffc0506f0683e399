/*
 * Click handler for the close icon of the game video reward dialog built by VideoPopupObserver: it
 * dismisses that dialog, then toasts that the reward of the owner's coinCount coins was given up.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import app.util.ToastUtil;

final class AbandonGameRewardClickListener implements View.OnClickListener {
  final VideoPopupObserver owner;
  final AdDialogs.FullWidthDialog dialog;

  AbandonGameRewardClickListener(VideoPopupObserver videoPopupObserver,
      AdDialogs.FullWidthDialog fullWidthDialog) {
    owner = videoPopupObserver;
    dialog = fullWidthDialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    ToastUtil.INSTANCE.showToast("放弃领取游戏 +" + owner.coinCount + " 金币奖励");
  }
}
