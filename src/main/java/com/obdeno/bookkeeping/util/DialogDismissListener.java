package com.obdeno.bookkeeping.util;

import android.view.View;

/**
 * Click listener whose only job is to dismiss the dialog it was given.
 */
final class DialogDismissListener implements View.OnClickListener {
    final l.a_2 dialog;

    DialogDismissListener(l.a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
