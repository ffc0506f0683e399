/*
 * Opens the calculator screen's picker view with show(true) when tapped, and does nothing while
 * CalculateKeyBoardEarningsUI returns no picker.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

final class PickerOpenClickListener implements View.OnClickListener {
    final CalculateKeyBoardEarningsUI ui;

    PickerOpenClickListener(CalculateKeyBoardEarningsUI calculateKeyBoardEarningsUI) {
        this.ui = calculateKeyBoardEarningsUI;
    }

    @Override
    public final void onClick(View view) {
        BasePickerView pickerView = this.ui.getPickerView();
        if (pickerView != null) {
            pickerView.show(true);
        }
    }
}
