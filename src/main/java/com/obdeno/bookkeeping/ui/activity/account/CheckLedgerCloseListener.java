/*
 * Click handler that closes the ledger-check screen by finishing the activity held in its ui
 * field.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

final class CheckLedgerCloseListener implements View.OnClickListener {
    final CheckLedgerUI ui;

    CheckLedgerCloseListener(CheckLedgerUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        this.ui.finish();
    }
}
