/*
 * One of the bind-phone exit dialog's button handlers. It only dismisses the dialog held in
 * BindPhoneUI.confirmDialog.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.view.View;

class BindPhoneDismissListener implements View.OnClickListener {
    final BindPhoneUI ui;

    BindPhoneDismissListener(BindPhoneUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.confirmDialog.dismiss();
    }
}
