/*
 * Opens the repayment-method picker for AddAccountUI after hiding the keyboard. The options come
 * from the owner's getRepaymentTypes, the picker starts at position 0, and the chosen value goes
 * to ReimbursementMeansListener.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;
import com.obdeno.bookkeeping.util.PeriodPicker;

final class ReimbursementClickListener implements View.OnClickListener {
    final AddAccountUI owner;

    ReimbursementClickListener(AddAccountUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.owner);
        PeriodPicker periodPicker = PeriodPicker.INSTANCE;
        AddAccountUI addAccountUI = this.owner;
        periodPicker.showPicker(addAccountUI, addAccountUI.getRepaymentTypes(), new ReimbursementMeansListener(this), 0);
    }
}
