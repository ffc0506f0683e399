package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final PickerLayoutBinder holder;

    DismissClickListener2(PickerLayoutBinder pickerLayoutBinder) {
        this.holder = pickerLayoutBinder;
    }

    @Override
    public void onClick(View view) {
        // Unlike confirm, this skips k() and only calls b().
        this.holder.host.timePicker.dismiss();
    }
}
