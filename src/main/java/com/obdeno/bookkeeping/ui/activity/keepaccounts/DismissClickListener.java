/*
 * Closes the dialog held by the billing details screen this listener was built for; it changes no
 * bill data.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final BillingDetailsUI activity;

    DismissClickListener(BillingDetailsUI billingUi) {
        this.activity = billingUi;
    }


    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
