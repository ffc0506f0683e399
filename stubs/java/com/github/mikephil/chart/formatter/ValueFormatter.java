// Stand-in for MPAndroidChart's ValueFormatter: turns a value or axis position into text.
package com.github.mikephil.chart.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
