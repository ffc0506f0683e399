// Stand-in for MPAndroidChart's IDataSet: what a chart reads from a data set.
package com.github.mikephil.chart.interfaces.datasets;

import com.github.mikephil.chart.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getEntryIndex(Entry e);

    int getColor(int index);

    String getLabel();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);
}
