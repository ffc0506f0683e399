/*
 * Handles a tap on the bill-day row of AddAccountUI: hides the soft keyboard, then opens the
 * PeriodPicker on its day options at position 0 and passes the choice to BillOptionCallback.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;
import com.obdeno.bookkeeping.util.PeriodPicker;

final class BillClickListener implements View.OnClickListener {
    final AddAccountUI owner;

    BillClickListener(AddAccountUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.owner);
        PeriodPicker periodPicker = PeriodPicker.INSTANCE;
        periodPicker.showPicker(this.owner, periodPicker.buildDayOptions(), new BillOptionCallback(this), 0);
    }
}
