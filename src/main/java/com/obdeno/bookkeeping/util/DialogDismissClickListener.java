package com.obdeno.bookkeeping.util;

import android.view.View;

/**
 * Click listener that does nothing but dismiss its dialog.
 */
final class DialogDismissClickListener implements View.OnClickListener {
    final l.a_2 dialog;

    DialogDismissClickListener(l.a_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
