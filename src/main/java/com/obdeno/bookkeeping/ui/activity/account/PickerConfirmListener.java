/*
 * Confirm button of the custom time-picker layout. It makes the picker report its selection, which
 * reaches the time-select callback, and then closes it.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

final class PickerConfirmListener implements View.OnClickListener {
    final PickerLayoutListener owner;

    PickerConfirmListener(PickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        TimePickerView picker = WaitingAccountBillUI.getTimePicker(this.owner.ui);
        if (picker != null) {
            // returnData() runs before dismiss() on the same picker. The cancel button runs only
            // dismiss().
            picker.returnData();
        }

        // The picker is fetched from the screen again; if it is null, both steps are skipped
        // without error.
        BasePickerView basePicker = WaitingAccountBillUI.getTimePicker(this.owner.ui);
        if (basePicker != null) {
            basePicker.dismiss();
        }

    }
}
