package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.f.g_2;

/**
 * Shows the picker held by the screen. If no picker exists yet, the click does nothing.
 */
final class PickerOpenClickListener implements View.OnClickListener {
    final CalculateKeyBoardEarningsUI ui;

    PickerOpenClickListener(CalculateKeyBoardEarningsUI calculateKeyBoardEarningsUI) {
        this.ui = calculateKeyBoardEarningsUI;
    }

    @Override
    public final void onClick(View view) {
        g_2 pickerView = this.ui.getPickerView();
        if (pickerView != null) {
            pickerView.c(true);
        }
    }
}
