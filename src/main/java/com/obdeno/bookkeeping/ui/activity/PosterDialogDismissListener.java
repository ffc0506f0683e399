package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.CustomDialog;

/**
 * Close button of the poster QR dialog; dismissing is its only action.
 */
class PosterDialogDismissListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final CustomDialog dialog;

    PosterDialogDismissListener(InvitefriendsUI ui, CustomDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
