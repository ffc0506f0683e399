/*
 * A click listener that dismisses the CustomDialog it was given, whichever view was tapped.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    final DialogHelper.CustomDialog dialog;

    DialogCancelListener(DialogHelper.CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
