/*
 * A click listener that dismisses its CustomDialog on every tap of the view it is set on.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

final class DialogDismissTapListener implements View.OnClickListener {
    final DialogHelper.CustomDialog dialog;

    DialogDismissTapListener(DialogHelper.CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
