package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

/**
 * Cancel button on the date chooser. It calls only dismiss(), so returnData() is never run.
 */
class DatePickDismissListener implements View.OnClickListener {
    final DatePickerViewBinder parent;

    DatePickDismissListener(DatePickerViewBinder datePickerViewBinder) {
        this.parent = datePickerViewBinder;
    }

    @Override
    public void onClick(View view) {
        this.parent.fragment.datePicker.dismiss();
    }
}
