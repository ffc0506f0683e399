/*
 * Click handler that dismisses the home screen's confirm dialog; when no dialog exists, the click
 * does nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.app.Dialog;
import android.view.View;

final class HomeDialogDismissClickListener implements View.OnClickListener {
    final HomeUI ui;

    HomeDialogDismissClickListener(HomeUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        Dialog confirmDialog = this.ui.getConfirmDialog();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }
}
