/*
 * Receives each change of the date wheel and stores it as the start or end of the range. When
 * shouldRefresh is true (set by the start tab), it fills pickerStartDate and dayLabel; otherwise
 * it fills pickerEndDate and monthLabel. The date is shown through TimeUtil.formatDate.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.widget.TextView;

import com.obdeno.bookkeeping.util.TimeUtil;

import java.util.Date;

class DatePickListener implements com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
    final BillStatisticsFragment fragment;

    @Override
    public void onTimeSelectChanged(Date date) {
        TextView textView;
        if (this.fragment.shouldRefresh) {
            this.fragment.pickerStartDate = date;
            textView = this.fragment.dayLabel;
        } else {
            this.fragment.pickerEndDate = date;
            textView = this.fragment.monthLabel;
        }
        textView.setText(TimeUtil.formatDate(date));
    }

    DatePickListener(BillStatisticsFragment billStatisticsFragment) {
        this.fragment = billStatisticsFragment;
    }
}
