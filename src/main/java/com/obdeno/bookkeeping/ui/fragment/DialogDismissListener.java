/*
 * Click handler that dismisses the default dialog it was built with; onClick reads only the
 * dialog.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class DialogDismissListener implements View.OnClickListener {

    final GestureVerifyFragment fragment;
    final DefaultDialog dialog;

    DialogDismissListener(GestureVerifyFragment fragment, DefaultDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
