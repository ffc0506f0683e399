/*
 * Handles confirmation of the time picker on the bill statistics screen. It shows the chart, hides
 * the date tab list, sets the title from two label texts joined by a tilde, and asks the fragment
 * to load pie data for a start-to-end range. The range is read from the fragment's pickerStartDate
 * and pickerEndDate, not from the date argument, so those fields must be set before this runs.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

class DateRangeListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final BillStatisticsFragment fragment;

    DateRangeListener(BillStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        int fallbackYear;
        int fallbackMonth;
        int fallbackDay;
        BillStatisticsFragment billStatisticsFragment;
        int chartType;
        int startYear;
        int startMonth;
        int startDay;
        // The view switches before the branches below, so the chart appears whichever case runs.
        this.fragment.chartLayout.setVisibility(View.VISIBLE);
        this.fragment.dateTabList.setVisibility(View.GONE);
        // 选择的日期范围
        String titleName = this.fragment.dayLabel.getText().toString() + "~" + this.fragment.monthLabel.getText().toString();
        this.fragment.titleText.setText(titleName);
        // Four cases, depending on which picker dates are set: both, start only, end only, or
        // neither. A missing end falls back to lastYear/lastMonth/lastDay, and a missing start
        // falls back to firstYear/firstMonth/firstDay.
        if (this.fragment.pickerStartDate != null) {
            if (this.fragment.pickerEndDate != null) {
                // 开始日期---结束日期
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(this.fragment.pickerStartDate);
                // Calendar.MONTH is 0-based. The +1 makes months 1-based, e.g. March gives 2, so 3
                // is passed.
                int sYear = startCalendar.get(Calendar.YEAR);
                int sMonth = startCalendar.get(Calendar.MONTH) + 1;
                int sDay = startCalendar.get(Calendar.DAY_OF_MONTH);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(this.fragment.pickerEndDate);
                int endYear = endCalendar.get(Calendar.YEAR);
                int endMonth = endCalendar.get(Calendar.MONTH) + 1;
                int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
                billStatisticsFragment = this.fragment;
                chartType = billStatisticsFragment.chartType;
                // chartType is passed through unchanged, so the range load uses the chart type the
                // fragment currently holds.
                billStatisticsFragment.loadPieDataRange(chartType, sYear, sMonth, sDay, endYear, endMonth, endDay);
            } else {
                Calendar startCalendar2 = Calendar.getInstance();
                startCalendar2.setTime(this.fragment.pickerStartDate);
                int sYear2 = startCalendar2.get(Calendar.YEAR);
                int sMonth2 = startCalendar2.get(Calendar.MONTH) + 1;
                int sDay2 = startCalendar2.get(Calendar.DAY_OF_MONTH);
                billStatisticsFragment = this.fragment;
                chartType = billStatisticsFragment.chartType;
                fallbackYear = this.fragment.lastYear;
                // lastMonth gets the same +1 as Calendar months, so it is treated as 0-based; for
                // example, a stored 11 sends month 12 as the end of the range.
                fallbackMonth = this.fragment.lastMonth + 1;
                fallbackDay = this.fragment.lastDay;
                billStatisticsFragment.loadPieDataRange(chartType, sYear2, sMonth2, sDay2, fallbackYear, fallbackMonth, fallbackDay);
            }
        } else if (this.fragment.pickerEndDate != null) {
            Calendar endCalendar2 = Calendar.getInstance();
            endCalendar2.setTime(this.fragment.pickerEndDate);
            int endYear = endCalendar2.get(Calendar.YEAR);
            int endMonth = endCalendar2.get(Calendar.MONTH) + 1;
            int endDay = endCalendar2.get(Calendar.DAY_OF_MONTH);
            billStatisticsFragment = this.fragment;
            chartType = billStatisticsFragment.chartType;
            fallbackYear = this.fragment.firstYear;
            // No start picked: the range starts on the stored first day, with firstMonth also
            // shifted by +1, and ends on the picked end date.
            fallbackMonth = this.fragment.firstMonth + 1;
            fallbackDay = this.fragment.firstDay;
            billStatisticsFragment.loadPieDataRange(chartType, fallbackYear, fallbackMonth, fallbackDay, endYear, endMonth, endDay);
        } else {
            // Neither date picked: the whole stored span, from the first day to the last day, is
            // loaded.
            billStatisticsFragment = this.fragment;
            chartType = billStatisticsFragment.chartType;
            startYear = this.fragment.firstYear;
            startMonth = this.fragment.firstMonth + 1;
            startDay = this.fragment.firstDay;
            int endYear = this.fragment.lastYear;
            int endMonth = this.fragment.lastMonth + 1;
            billStatisticsFragment.loadPieDataRange(chartType, startYear, startMonth, startDay, endYear, endMonth, this.fragment.lastDay);
        }
    }
}
