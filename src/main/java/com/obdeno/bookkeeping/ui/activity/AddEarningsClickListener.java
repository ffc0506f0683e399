/*
 * Forwards each click on its attached view into one submit() call on the AddEarmingsUI given at
 * construction.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class AddEarningsClickListener
        implements View.OnClickListener {
    final AddEarmingsUI earningsUi;

    AddEarningsClickListener(AddEarmingsUI ui) {
        this.earningsUi = ui;
    }

    @Override
    public final void onClick(View v) {
        earningsUi.submit();
    }

}
