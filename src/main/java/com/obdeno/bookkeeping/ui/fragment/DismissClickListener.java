/*
 * Click handler that dismisses the custom dialog passed to its constructor, whatever view was
 * clicked.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.obdeno.bookkeeping.util.DialogHelper.CustomDialog;

final class DismissClickListener implements android.view.View.OnClickListener {
    final CustomDialog dialog;

    DismissClickListener(CustomDialog customDialog) {
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
