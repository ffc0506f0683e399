package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class PickerCancelListener implements View.OnClickListener{
    final PickerLayoutListener layoutListener;
    PickerCancelListener(PickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {
        // Cancel calls only dismiss(), unlike confirm, which calls returnData() first.
        layoutListener.activity.timePicker.dismiss();
    }
}
