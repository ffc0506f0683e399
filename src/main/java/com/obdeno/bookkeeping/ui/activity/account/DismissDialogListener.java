/*
 * Cancel action for the WaitingAccountBillUI dialog: it dismisses the dialog when one is set and
 * does nothing when getDialog returns null.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final WaitingAccountBillUI owner;

    DismissDialogListener(WaitingAccountBillUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
