/*
 * Click handler that only dismisses the dialog it was built with; the exchange and reward dialogs
 * use it for their close images.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final AdDialogs.FullWidthDialog dialog;

    DismissClickListener(AdDialogs.FullWidthDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
