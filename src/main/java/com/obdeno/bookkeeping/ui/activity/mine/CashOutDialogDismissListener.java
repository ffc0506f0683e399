/*
 * Click handler for a DefaultDialog on the cash-out screen. A click dismisses the dialog given at
 * construction and leaves CashOutUI untouched.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class CashOutDialogDismissListener implements View.OnClickListener {
    final CashOutUI cashOutUI;
    final DefaultDialog dialog;

    // Simple constructor
    CashOutDialogDismissListener(CashOutUI mInstance, DefaultDialog dialog) {
        cashOutUI = mInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
