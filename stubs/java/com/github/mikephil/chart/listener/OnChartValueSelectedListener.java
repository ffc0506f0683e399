// Stand-in for MPAndroidChart's OnChartValueSelectedListener: told when a value is tapped or unselected.
package com.github.mikephil.chart.listener;

import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
