/*
 * Confirm handler for the gift dialog that NewGiftObserver builds when isNew is not 1. It holds
 * the observer for its activity, the dialog to close and the gift response.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.NewGiftRet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm handler of the new-gift dialog. It closes this dialog, then passes the same data to
 * AdDialogs.showNewGiftDialog.
 */
final class NewGiftClickListener implements View.OnClickListener {
  final NewGiftObserver owner;
  final AdDialogs.FullWidthDialog dialog;
  final NewGiftRet gift;

  NewGiftClickListener(NewGiftObserver newGiftObserver,
      AdDialogs.FullWidthDialog fullWidthDialog, NewGiftRet newGiftRet) {
    owner = newGiftObserver;
    dialog = fullWidthDialog;
    gift = newGiftRet;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    AdDialogs instance = AdDialogs.INSTANCE;
    BaseActivity activity = owner.activity;
    NewGiftRet data = gift;
    // The gift is the object NewGiftObserver received, passed on without a new request.
    Intrinsics.checkNotNullExpressionValue(data, "data");
    instance.showNewGiftDialog(activity, data);
  }
}
