// Stand-in for MPAndroidChart's PercentFormatter: shows pie values as percentages when the chart uses them.
package com.github.mikephil.chart.formatter;

import com.github.mikephil.chart.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private final PieChart mChart;

    public PercentFormatter(PieChart chart) {
        mChart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + (mChart != null && mChart.isUsePercentValuesEnabled() ? " %" : "");
    }
}
