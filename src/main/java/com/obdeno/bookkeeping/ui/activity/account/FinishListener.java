/*
 * Click handler that closes the waiting-bill screen by finishing its activity.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

final class FinishListener implements View.OnClickListener {
    final WaitingAccountBillUI ui;

    FinishListener(WaitingAccountBillUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        this.ui.finish();
    }
}
