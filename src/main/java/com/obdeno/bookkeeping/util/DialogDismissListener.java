/*
 * A click listener that dismisses the CustomDialog passed to its constructor, whichever view was
 * tapped.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final DialogHelper.CustomDialog dialog;

    DialogDismissListener(DialogHelper.CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
