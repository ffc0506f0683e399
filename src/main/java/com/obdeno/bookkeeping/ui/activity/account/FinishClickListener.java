/*
 * Tap listener that finishes the AccountInsidePagesUI it holds and does no other work.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final AccountInsidePagesUI owner;

    FinishClickListener(AccountInsidePagesUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
