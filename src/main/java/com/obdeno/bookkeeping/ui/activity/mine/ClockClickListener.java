/*
 * Opens ClockUI's time picker on click; the picker object itself is built and held by the
 * activity.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class ClockClickListener implements View.OnClickListener {
    final ClockUI activity;
    ClockClickListener(ClockUI activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timePicker.show();
    }
}
