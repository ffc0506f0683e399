/*
 * Confirm-button handler that switches the app's home activity to its task fragment and then
 * dismisses the dialog it was built with.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.util.DialogHelper.CustomDialog;

final class ConfirmClickListener implements android.view.View.OnClickListener {
    final CustomDialog dialog;

    ConfirmClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View it) {
        App.companion.getInstance().getHomeActivity().toggleTaskFragment();
        this.dialog.dismiss();
    }
}
