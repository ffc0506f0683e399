/*
 * When the dialog is dismissed, also dismisses the UpdateTipDialog held in the holder's
 * dismissListener field, if one is set, so the two close together.
 */
package com.obdeno.bookkeeping.util;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
    final UpdateDialog holder;

    DismissListener(UpdateDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppUpdater.UpdateTipDialog tipDialog = holder.dismissListener;
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
    }
}
