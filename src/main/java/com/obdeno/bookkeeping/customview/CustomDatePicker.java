/*
 * Builds the whole picker in code: five NumberPicker wheels in a row under a cancel/confirm bar,
 * inside a dialog pinned to the bottom edge. A shared listener refits the day wheel whenever any
 * wheel changes. show fills the wheels from a date string. confirm reads them back, clamps the
 * result to [begin, end] and works out how many days ago it lies. The setters adjust the dialog
 * between construction and show.
 */
package com.obdeno.bookkeeping.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog with year/month/day wheels (and hour/minute with precise time) limited to
 * [begin, end]. On confirm the callback gets the time and a style: "1" today, "2" yesterday, "3"
 * the day before, "0" any other day.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp, String dateStyle);
    }

    private final Dialog dialog;
    private final Callback callback;
    private final long begin;
    private final long end;
    /**
     * Indices 0 to 4 hold year, month (1 to 12), day, hour and minute.
     */
    private final NumberPicker[] wheels = new NumberPicker[5];
    private boolean canShowPreciseTime;

    public CustomDatePicker(Context context, Callback callback, long begin, long end) {
        this.callback = callback;
        this.begin = begin;
        this.end = end;
        Calendar from = calendar(begin);
        Calendar to = calendar(end);
        // The year wheel spans only the years of begin and end, while month and day run their full
        // ranges. A date outside [begin, end] can therefore still be picked, and it is clamped on
        // confirm.
        int[][] ranges = {{from.get(Calendar.YEAR), to.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            // Any wheel change reruns fitDays, so the day wheel always matches the current year
            // and month.
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fitDays());
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", Gravity.START);
        TextView confirm = button(context, "确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(bar);
        content.addView(row);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> confirm());
        // Hour and minute wheels start hidden until setCanShowPreciseTime(true) is called.
        setCanShowPreciseTime(false);
    }

    private static TextView button(Context context, String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(gravity);
        // 15 density-independent pixels converted to real pixels.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Sets the day wheel's maximum to the real length of the chosen month; year 2024, month 2
     * gives 29.
     */
    private void fitDays() {
        Calendar month = Calendar.getInstance();
        // clear() zeroes the time fields, so only year, month and day 1 decide the month measured.
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void confirm() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        // Without precise time, hour and minute are taken as 0, so the result is midnight of the
        // chosen day.
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                canShowPreciseTime ? wheels[3].getValue() : 0, canShowPreciseTime ? wheels[4].getValue() : 0);
        // Clamps into [begin, end]; a pick before begin returns begin itself, and a pick after end
        // returns end.
        long time = Math.max(begin, Math.min(end, picked.getTimeInMillis()));
        Calendar today = calendar(System.currentTimeMillis());
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // This is a ceiling division of (today's midnight minus time) by one day. For yesterday
        // 15:00, (9h + 86399999) / 86400000 gives 1. For any time today the result is 0. For
        // tomorrow 10:00, floorDiv gives -1.
        long daysAgo = Math.floorDiv(today.getTimeInMillis() - time + 86399999L, 86400000L);
        // Maps 0, 1 and 2 days ago to "1", "2" and "3"; future days or older dates give "0".
        String style = daysAgo >= 0 && daysAgo <= 2 ? String.valueOf(daysAgo + 1) : "0";
        // The dialog closes before the callback runs, so the callback can open other UI.
        dialog.dismiss();
        callback.onTimeSelected(time, style);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
        wheels[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        wheels[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    /**
     * With true the wheels wrap from their last value back to their first.
     */
    public void setScrollLoop(boolean scrollLoop) {
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(scrollLoop);
        }
    }

    public void setCanShowAnim(boolean canShowAnim) {
        Window window = dialog.getWindow();
        if (window != null) {
            // 0 removes any window animation; true uses the platform's input-method slide
            // animation.
            window.setWindowAnimations(canShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * Opens on the given date ("yyyy-MM-dd", with " HH:mm" when precise); an unreadable date opens
     * on today.
     */
    public void show(String date) {
        long millis;
        try {
            // The pattern follows canShowPreciseTime, so that flag must be set before show. A date
            // without " HH:mm" fails to parse when precise mode is on, and a null date also falls
            // back to now.
            millis = new SimpleDateFormat(canShowPreciseTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            millis = System.currentTimeMillis();
        }
        Calendar shown = calendar(millis);
        wheels[0].setValue(shown.get(Calendar.YEAR));
        wheels[1].setValue(shown.get(Calendar.MONTH) + 1);
        // Refits the days after year and month are set but before the day, so the previous month's
        // length cannot cut the day short.
        fitDays();
        wheels[2].setValue(shown.get(Calendar.DAY_OF_MONTH));
        // Hour and minute are filled even when their wheels are hidden; confirm ignores them in
        // that case.
        wheels[3].setValue(shown.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(shown.get(Calendar.MINUTE));
        dialog.show();
    }
}
