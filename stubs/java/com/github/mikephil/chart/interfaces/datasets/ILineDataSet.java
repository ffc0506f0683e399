// Stand-in for MPAndroidChart's ILineDataSet: a data set a line chart draws.
package com.github.mikephil.chart.interfaces.datasets;

import com.github.mikephil.chart.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    int getHighLightColor();
}
