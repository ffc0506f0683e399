/*
 * Cancel button of the balance-change delete dialog. It only dismisses the dialog stored on the
 * ledger-check screen and leaves the record untouched; a null dialog is skipped.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.app.Dialog;
import android.view.View;

final class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteConfirmListener owner;

    DeleteCancelClickListener(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Dialog listener = this.owner.ui.getDeleteDialog();
        if (listener != null) {
            listener.dismiss();
        }

    }
}
