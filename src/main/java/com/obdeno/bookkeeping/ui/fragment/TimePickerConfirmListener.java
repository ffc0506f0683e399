package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener {
    final PickerLayoutBinder holder;

    TimePickerConfirmListener(PickerLayoutBinder pickerLayoutBinder) {
        this.holder = pickerLayoutBinder;
    }

    @Override
    public void onClick(View view) {
        // Confirm calls returnData() before dismiss(). The dismiss button calls only dismiss().
        this.holder.host.timePicker.returnData();
        this.holder.host.timePicker.dismiss();
    }
}
