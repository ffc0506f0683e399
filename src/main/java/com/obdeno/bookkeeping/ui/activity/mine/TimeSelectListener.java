/*
 * Receives the time chosen in ClockUI's picker, formats it with ClockUI.formatDate, passing null
 * as the second argument, and hands the text to inputShortDate.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class TimeSelectListener implements OnTimeSelectListener {
    final ClockUI activity;
    TimeSelectListener(ClockUI activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.inputShortDate(ClockUI.formatDate(date,null));
    }
}
