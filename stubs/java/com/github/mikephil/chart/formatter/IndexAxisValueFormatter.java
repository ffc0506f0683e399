// Stand-in for MPAndroidChart's IndexAxisValueFormatter: axis position n shows the n-th label.
package com.github.mikephil.chart.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rounds the position, so 1.6 shows label 2; MPAndroidChart gives empty text for positions that
 * are not whole.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? mValues.get(index) : "";
    }
}
