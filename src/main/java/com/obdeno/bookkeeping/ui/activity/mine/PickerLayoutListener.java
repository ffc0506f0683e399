/*
 * Wires the buttons inside the custom layout of ClockUI's time picker. The finish view goes to
 * PickerConfirmListener, which returns the picked data and then closes the picker. The iv_cancel
 * view goes to PickerCancelListener, which closes the picker without returning data.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obdeno.bookkeeping.R;

class PickerLayoutListener implements CustomListener {
    final ClockUI activity;
    PickerLayoutListener(ClockUI activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvSubmit = v.findViewById(R.id.finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(new PickerConfirmListener(this));
        ivCancel.setOnClickListener(new PickerCancelListener(this));
    }
}
