package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.CustomDialog;

/**
 * Cancel button of the invite-code dialog; it dismisses without submitting.
 */
class InviteCodeCancelListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final CustomDialog dialog;

    InviteCodeCancelListener(InvitefriendsUI ui, CustomDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
