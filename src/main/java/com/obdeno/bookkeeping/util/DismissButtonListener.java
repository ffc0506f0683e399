/*
 * A button click listener that dismisses the CustomDialog it holds, ignoring which view was
 * clicked.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

final class DismissButtonListener implements View.OnClickListener {
    final DialogHelper.CustomDialog dialog;

    DismissButtonListener(DialogHelper.CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
