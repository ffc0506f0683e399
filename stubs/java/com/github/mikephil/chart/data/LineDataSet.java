// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and its styling.
package com.github.mikephil.chart.data;

import com.github.mikephil.chart.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * setLineWidth stores the width as given, without the clamp and dp-to-pixel conversion that
 * MPAndroidChart applies.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float mLineWidth = 2.5f;
    private int mHighLightColor = 0xFFBBBBBB;
    private float mCircleRadius = 8f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }
}
