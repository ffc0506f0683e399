package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.CustomDialog;

/**
 * Close button of the rules dialog; dismissing is its only action.
 */
class RuleDialogDismissListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final CustomDialog dialog;

    RuleDialogDismissListener(InvitefriendsUI ui, CustomDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
