/*
 * Click handler that closes the agreement screen by finishing the AgreementUI activity it was
 * given at construction.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.view.View;

class AgreementCloseListener implements View.OnClickListener {
    final AgreementUI ui;

    AgreementCloseListener(AgreementUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        ui.finish();
    }
}
