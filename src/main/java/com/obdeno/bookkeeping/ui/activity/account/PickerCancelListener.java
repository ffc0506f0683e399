/*
 * Dismisses the waiting-bill screen's time picker, which it reaches through the
 * PickerLayoutListener that attached this handler.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Cancel button of the time picker. It calls only dismiss().
 */
final class PickerCancelListener implements View.OnClickListener {
    final PickerLayoutListener owner;

    PickerCancelListener(PickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        BasePickerView basePicker = WaitingAccountBillUI.getTimePicker(this.owner.ui);
        // A null picker is skipped, so no selection is delivered and nothing is thrown.
        if (basePicker != null) {
            basePicker.dismiss();
        }

    }
}
