/*
 * A click listener that dismisses its CustomDialog when any view it is attached to is clicked.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final DialogHelper.CustomDialog dialog;

    DialogDismissClickListener(DialogHelper.CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
