// Stand-in for MPAndroidChart's ViewPortHandler: the area of the view the chart content is drawn in.
package com.github.mikephil.chart.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean isInBounds(float x, float y) {
        return x >= mContentRect.left && x <= mContentRect.right && y >= mContentRect.top && y <= mContentRect.bottom;
    }
}
