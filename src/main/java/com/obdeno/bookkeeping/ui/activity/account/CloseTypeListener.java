/*
 * Back-row listener for AddAccountTypeUI; a tap simply finishes that activity.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

final class CloseTypeListener implements View.OnClickListener {
    final AddAccountTypeUI owner;

    CloseTypeListener(AddAccountTypeUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
