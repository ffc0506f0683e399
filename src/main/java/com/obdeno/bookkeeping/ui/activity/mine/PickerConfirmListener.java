package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener{
    final PickerLayoutListener layoutListener;
    PickerConfirmListener(PickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls returnData() before dismiss(); the cancel listener calls only dismiss().
        layoutListener.activity.timePicker.returnData();
        layoutListener.activity.timePicker.dismiss();
    }
}
