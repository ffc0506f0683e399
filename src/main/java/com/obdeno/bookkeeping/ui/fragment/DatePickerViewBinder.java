/*
 * Wires up the custom layout of the date picker: the confirm and cancel buttons, and the two tabs
 * that decide whether wheel changes set the start or the end of the range. It then fills the end
 * label with today's date and the start label with the target time of the first entry in
 * rangeBookkeepings.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class DatePickerViewBinder implements com.bigkoo.pickerview.listener.CustomListener {
    final BillStatisticsFragment fragment;

    @Override
    public void customLayout(View view) {
        TextView textView = (TextView) view.findViewById(R.id.chooser_finish);
        TextView textView2 = (TextView) view.findViewById(R.id.chooser_cancel);
        textView.setOnClickListener(new DatePickConfirmListener(this));
        textView2.setOnClickListener(new DatePickDismissListener(this));
        this.fragment.dayLabel = (TextView) view.findViewById(R.id.day_label);
        this.fragment.monthLabel = (TextView) view.findViewById(R.id.month_label);
        this.fragment.dayLabel.setOnClickListener(new StartDateTabListener(this));
        this.fragment.monthLabel.setOnClickListener(new EndDateTabListener(this));
        new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        this.fragment.monthLabel.setText(TimeUtil.formatDate(date));
        BillStatisticsFragment billStatisticsFragment = this.fragment;
        // rangeBookkeepings must hold at least one entry with a non-null target time; otherwise
        // get(0) or the unboxing throws.
        Long targetTime = ((Bookkeeping) billStatisticsFragment.rangeBookkeepings.get(0)).getTargetTime();
        // The time is reformatted with the yyyy-MM-dd pattern before formatDate renders it for the
        // label.
        this.fragment.dayLabel.setText(TimeUtil.formatDate(TimeUtil.reformatDate(targetTime.longValue(), "yyyy-MM-dd")));
    }

    DatePickerViewBinder(BillStatisticsFragment billStatisticsFragment) {
        this.fragment = billStatisticsFragment;
    }
}
