package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.NewGiftRet;

/**
 * Confirm button of the new-user sign-in dialog: closes it and shows the sign-in cash dialog.
 */
final class TaskGiftClaimListener implements View.OnClickListener {
    final AdDialogs.FullWidthDialog dialog;
    final BaseActivity activity;
    final NewGiftRet result;

    TaskGiftClaimListener(AdDialogs.FullWidthDialog fullWidthDialog, BaseActivity baseActivity, NewGiftRet newGiftRet) {
        this.dialog = fullWidthDialog;
        this.activity = baseActivity;
        this.result = newGiftRet;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AdDialogs.INSTANCE.showSignCashDialog(activity, result);
    }
}
