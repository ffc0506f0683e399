/*
 * Dismisses the invite-code input dialog when its cancel button is tapped, so nothing is
 * submitted.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class InviteCodeCancelListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final DefaultDialog dialog;

    InviteCodeCancelListener(InvitefriendsUI ui, DefaultDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
