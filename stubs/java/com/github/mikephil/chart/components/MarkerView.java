// Stand-in for MPAndroidChart's MarkerView: a layout drawn by the chart at a highlighted point.
package com.github.mikephil.chart.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.chart.charts.Chart;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Draws the inflated layout at the point plus getOffset(), which is fixed at (0, 0) here;
 * MPAndroidChart's draw uses getOffsetForDrawingAtPoint, which also keeps the marker inside the
 * chart.
 */
public class MarkerView extends RelativeLayout {
    private WeakReference<Chart> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        if (layoutResource != 0) {
            LayoutInflater.from(context).inflate(layoutResource, this);
            measureAndLayout();
        }
    }

    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    private void measureAndLayout() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
