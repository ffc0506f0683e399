/*
 * Confirm button of the WaitingAccountBillUI dialog. It calls restoreDefaultAccountType, then
 * moveBillsToAccount with the message given at construction, and only then dismisses the dialog if
 * one is set.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.app.Dialog;
import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {
    final String message;
    final WaitingAccountBillUI owner;

    ConfirmDialogListener(WaitingAccountBillUI ui, String str) {
        this.owner = ui;
        this.message = str;
    }

    @Override
    public final void onClick(View view) {
        WaitingAccountBillUI.restoreDefaultAccountType(this.owner);
        WaitingAccountBillUI.moveBillsToAccount(this.owner, this.message);
        Dialog dialog = this.owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
