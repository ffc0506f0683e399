// Stand-in for MPAndroidChart's LineData: the lines of a line chart.
package com.github.mikephil.chart.data;

import com.github.mikephil.chart.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
