/*
 * Chart marker for a line chart: for the highlighted entry it shows the day number and the amount
 * as 支出：X.XX元, or 暂无数据 when the value is exactly zero. getOffset places it centred above the
 * point.
 */
package com.obdeno.bookkeeping.ui.activity.mine.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.github.mikephil.chart.components.MarkerView;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.utils.MPPointF;

import java.math.BigDecimal;

@SuppressLint("ViewConstructor")
public class LineMarkerView extends MarkerView {

    private TextView dayText;
    private TextView amountText;

    protected LineMarkerView() {
        super(null, 0);
    }

    // runs every time the marker is redrawn, updates its content (user-interface)
    @Override
    @SuppressLint("SetTextI18n")
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        try {
            // The float is compared exactly, so a very small value that is not zero still shows as
            // an amount, for example 支出：0.00元.
            if (e.getY() == 0) {
                amountText.setText("暂无数据");
            } else {
                amountText.setText(formatAmount(e.getY(), "支出："));
            }
            // (int) truncates toward zero before adding one, so an x of 9.9 shows 10日.
            dayText.setText(String.valueOf((int) e.getX() + 1).concat("日"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }

    public String formatAmount(float amount, String prefix) {
        // Rounds with HALF_UP to two decimal places; 2.5f gives 2.50元 after the prefix.
        return prefix + new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
    }

    @Override
    public MPPointF getOffset() {
        // The offset is minus half the width (rounded toward zero) and minus the height, so the
        // marker's bottom centre lands on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
