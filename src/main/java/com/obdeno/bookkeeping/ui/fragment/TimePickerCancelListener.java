package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

class TimePickerCancelListener implements View.OnClickListener {
    final PickerLayoutBinder holder;

    TimePickerCancelListener(PickerLayoutBinder pickerLayoutBinder) {
        this.holder = pickerLayoutBinder;
    }

    @Override
    public void onClick(View view) {
        // Unlike confirm, this skips returnData() and only calls dismiss().
        this.holder.host.timePicker.dismiss();
    }
}
