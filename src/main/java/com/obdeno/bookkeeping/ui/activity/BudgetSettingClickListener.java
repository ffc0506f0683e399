/*
 * Click handler that shows the budget screen's picker view.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class BudgetSettingClickListener implements View.OnClickListener {
    final BudgetSettingUI ui;

    BudgetSettingClickListener(BudgetSettingUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        com.bigkoo.pickerview.view.BasePickerView pickerView = this.ui.getPickerView();
        // If there is no picker, the click does nothing.
        if (pickerView != null) {
            pickerView.show(true);
        }
    }
}
