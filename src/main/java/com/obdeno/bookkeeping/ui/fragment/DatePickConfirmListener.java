package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

/**
 * Confirm button on the date chooser.
 */
class DatePickConfirmListener implements View.OnClickListener {
    final DatePickerViewBinder parent;

    DatePickConfirmListener(DatePickerViewBinder datePickerViewBinder) {
        this.parent = datePickerViewBinder;
    }

    @Override
    public void onClick(View view) {
        // It differs from cancel only by calling returnData() before the shared dismiss().
        this.parent.fragment.datePicker.returnData();
        this.parent.fragment.datePicker.dismiss();
    }
}
