/*
 * Click handler that shows the waiting-bill screen's time picker only when the list given at
 * construction is non-empty; with an empty list, a click does nothing.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PickerOpenListener implements View.OnClickListener {
    final WaitingAccountBillUI ui;
    final List items;

    PickerOpenListener(WaitingAccountBillUI ui, List items) {
        this.ui = ui;
        this.items = items;
    }

    @Override
    public final void onClick(View v) {
        if (items.size() > 0) {
            BasePickerView picker = WaitingAccountBillUI.getTimePicker(ui);
            // The picker must already be built on the screen; if it is null, NullPointerException
            // is thrown.
            if (picker == null) {
                Intrinsics.throwNpe();
            }

            picker.show();
        }

    }
}
