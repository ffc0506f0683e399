/*
 * Dismisses the QR poster dialog when its close image is tapped. Because that dialog is not
 * cancelable, this listener is how it closes.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class PosterDialogDismissListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final DefaultDialog dialog;

    PosterDialogDismissListener(InvitefriendsUI ui, DefaultDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
