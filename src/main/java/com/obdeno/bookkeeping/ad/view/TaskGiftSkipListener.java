/*
 * Handles the confirm button of the sign-in cash dialog: it dismisses the dialog, then asks
 * AdDialogs to load the "TaskBanner" category info.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.NewGiftRet;

/**
 * Confirm button of the sign-in cash dialog: closes it, then loads the "TaskBanner" info.
 */
final class TaskGiftSkipListener implements View.OnClickListener {
    final AdDialogs.FullWidthDialog dialog;
    final BaseActivity activity;
    final NewGiftRet result;

    TaskGiftSkipListener(AdDialogs.FullWidthDialog fullWidthDialog, BaseActivity baseActivity, NewGiftRet newGiftRet) {
        this.dialog = fullWidthDialog;
        this.activity = baseActivity;
        this.result = newGiftRet;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the load starts, so whatever that load shows opens with
        // this dialog already gone.
        dialog.dismiss();
        AdDialogs.INSTANCE.loadInfoByCategory(activity, "TaskBanner");
    }
}
