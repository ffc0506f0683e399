/*
 * Time-picker callback for the waiting-bill screen. It turns the picked date into a whole-month
 * range and shows that month in the date label, removing the label's drawables. It stores the
 * range's start and end millis on the screen, then reloads the bills and refreshes the list
 * adapter. reloadBills runs after both setters, so it reads the new range.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

final class DatePickListener implements OnTimeSelectListener {
    final WaitingAccountBillUI ui;

    DatePickListener(WaitingAccountBillUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, so one is added; a date in April gives 4.
        int month = calendar.get(Calendar.MONTH) + 1;
        TextView dateView = (TextView)ui.findViewById(R.id.tv_date_selection);
        Intrinsics.checkExpressionValueIsNotNull(dateView, "tv_date_selection");
        ((TextView) dateView).setText((CharSequence)("时间 " + year + "年" + month + "月"));
        ((TextView) ui.findViewById(R.id.tv_date_selection)).setCompoundDrawables(null, null, null, null);
        // The start is midnight of day 1, parsed from a string like year-4-01. The end adds
        // 86399999 ms (one day minus one millisecond) to midnight of the month's last day, so
        // April's range ends on day 30 at 23:59:59.999.
        ui.setStartTime(DateUtil.parseMillis((year + "-" + month + "-01"), false));
        // end of the selected month
        ui.setEndTime(DateUtil.parseMillis((year + "-" + month + "-" + TimeUtil.getDaysInMonth(year, month)), false) + 86399999L);
        WaitingAccountBillUI.reloadBills(ui);
        RecyclerView.Adapter adapter = ui.getAdapter();
        if (adapter != null) {
            // Tells the list to redraw after the reload; this is skipped when the screen has no
            // adapter yet.
            adapter.notifyDataSetChanged();
        }

    }
}
