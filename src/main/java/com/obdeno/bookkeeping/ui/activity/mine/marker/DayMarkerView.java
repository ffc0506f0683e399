/*
 * Chart marker that inflates layout_day_marker_view_two and keeps its day and amount text views.
 * For each highlighted entry it shows the day number and the amount as X.XX元 with no prefix, or
 * 暂无数据 when the value is exactly zero, and it places itself centred above the point.
 */
package com.obdeno.bookkeeping.ui.activity.mine.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;

import com.github.mikephil.chart.components.MarkerView;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.utils.MPPointF;

import java.math.BigDecimal;

public class DayMarkerView extends MarkerView {

    private TextView dayText;
    private TextView amountText;

    public DayMarkerView(Context context) {
        super(context, R.layout.layout_day_marker_view_two);
        // The views are found once here, after super has inflated the layout; refreshContent only
        // sets their text.
        dayText = findViewById(R.id.pie_marker_day);
        amountText = findViewById(R.id.pie_marker_amount);
    }

    // runs every time the marker is redrawn, updates its content (user-interface)
    @Override
    @SuppressLint("SetTextI18n")
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        try {
            if (e.getY() == 0) {
                amountText.setText("暂无数据");
            } else {
                // The empty prefix leaves only the number and unit; for example, 3.5f shows as
                // 3.50元.
                amountText.setText(formatAmount(e.getY(), ""));
            }
            // The x value is truncated and then increased by one, so index 0 shows 1日.
            dayText.setText(String.valueOf((int) e.getX() + 1).concat("日"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }

    public String formatAmount(float amount, String prefix) {
        // new BigDecimal(float) keeps the float's binary value before HALF_UP rounding to two
        // places, so 0.125f gives 0.13.
        return prefix + new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
    }

    @Override
    public MPPointF getOffset() {
        // Moves the marker left by half its width (integer division) and up by its full height, so
        // it sits centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
