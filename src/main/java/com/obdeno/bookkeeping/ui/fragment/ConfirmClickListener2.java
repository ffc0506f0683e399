package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final PickerLayoutBinder holder;

    ConfirmClickListener2(PickerLayoutBinder pickerLayoutBinder) {
        this.holder = pickerLayoutBinder;
    }

    @Override
    public void onClick(View view) {
        // Confirm calls k() before b(). The dismiss button calls only b().
        this.holder.host.timePicker.returnData();
        this.holder.host.timePicker.dismiss();
    }
}
