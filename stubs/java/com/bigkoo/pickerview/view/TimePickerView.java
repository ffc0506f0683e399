// Stand-in for Android-PickerView TimePickerView: year/month/day/hour/minute/second wheels (as the type array enables) within a date range, reporting the date on confirm.
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        start = options.startDate != null ? options.startDate : at(1900, 0, 1);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            pickers[i] = new NumberPicker(options.context);
            pickers[i].setWrapSelectorWheel(false);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                onWheelChanged();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                }
            });
            if (options.type[i]) {
                wheels.addView(pickers[i]);
                TextView label = new TextView(options.context);
                label.setText(options.labels[i]);
                wheels.addView(label, new LinearLayout.LayoutParams(-2, -2));
            }
        }
        clampAndShow();
    }

    private static Calendar at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar;
    }

    private void onWheelChanged() {
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i != 2) {
                current.set(FIELDS[i], pickers[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampAndShow();
    }

    private void clampAndShow() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        int year = current.get(Calendar.YEAR), month = current.get(Calendar.MONTH);
        boolean firstYear = year == start.get(Calendar.YEAR), lastYear = year == end.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == start.get(Calendar.MONTH), lastMonth = lastYear && month == end.get(Calendar.MONTH);
        range(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        range(1, firstYear ? start.get(Calendar.MONTH) + 1 : 1, lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        range(2, firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1, lastMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH));
        range(3, 0, 23);
        range(4, 0, 59);
        range(5, 0, 59);
    }

    private void range(int i, int min, int max) {
        pickers[i].setMinValue(min);
        pickers[i].setMaxValue(max);
        pickers[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
    }

    private Date getDate() {
        return current.getTime();
    }

    @Override
    public void returnData() {
        onWheelChanged();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), root);
        }
    }
}
