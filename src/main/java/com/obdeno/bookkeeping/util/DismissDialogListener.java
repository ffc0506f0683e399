/*
 * A click listener that dismisses the given CustomDialog whenever the view it is attached to is
 * clicked.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final DialogHelper.CustomDialog dialog;

    DismissDialogListener(DialogHelper.CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
