package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.bigkoo.pickerview.f.g_2;
import com.bigkoo.pickerview.f.j;

/**
 * Finish button of the time picker.
 */
final class PickerConfirmListener implements View.OnClickListener {
    final PickerLayoutListener owner;

    PickerConfirmListener(PickerLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        j picker = WaitingAccountBillUI.getTimePicker(this.owner.ui);
        if (picker != null) {
            // k() runs before b() on the same picker. The cancel button runs only b().
            picker.k();
        }

        g_2 basePicker = WaitingAccountBillUI.getTimePicker(this.owner.ui);
        // Both calls may see null if no picker exists yet.
        if (basePicker != null) {
            basePicker.b();
        }

    }
}
