/*
 * Dismisses the invite rule dialog from its close image. showRuleDialog makes that dialog
 * non-cancelable, so this listener is its way out.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class RuleDialogDismissListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final DefaultDialog dialog;

    RuleDialogDismissListener(InvitefriendsUI ui, DefaultDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
