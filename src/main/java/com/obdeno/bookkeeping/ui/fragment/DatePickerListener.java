/*
 * Applies a date chosen in the picker to MonthBillFragment. It writes the year with a 年 suffix and
 * the one-based month into the header text views, then empties the host's bill list, calls
 * refreshBills and gives the adapter the host's list once that call returns.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

class DatePickerListener implements OnTimeSelectListener {
    final MonthBillFragment host;

    DatePickerListener(MonthBillFragment monthBillFragment) {
        this.host = monthBillFragment;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar.MONTH is zero-based, so March
        // gives 2 and is shown as 3.
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        this.host.yearText.setText(year + "年");
        this.host.monthText.setText("" + (month + 1));
        this.host.billItems.clear();
        this.host.refreshBills();
        this.host.billAdapter.setNewData(this.host.billItems);
    }
}
