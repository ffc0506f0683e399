/*
 * Binds the custom time-picker layout by hooking its confirm and dismiss text views to click
 * listeners. Each listener gets this binder so it can reach the host fragment's picker.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obdeno.bookkeeping.R;

class PickerLayoutBinder implements CustomListener {
    final MonthBillFragment host;

    PickerLayoutBinder(MonthBillFragment monthBillFragment) {
        this.host = monthBillFragment;
    }

    @Override
    public void customLayout(View view) {
        TextView textView = (TextView) view.findViewById(R.id.timepicker_confirm);
        TextView textView2 = (TextView) view.findViewById(R.id.timepicker_dismiss);
        // Both listeners act on host.timePicker through this binder, so the host's picker field
        // must be set before either button is tapped.
        textView.setOnClickListener(new TimePickerConfirmListener(this));
        textView2.setOnClickListener(new TimePickerCancelListener(this));
    }
}
