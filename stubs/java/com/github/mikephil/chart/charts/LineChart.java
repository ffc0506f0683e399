// Stand-in for MPAndroidChart's LineChart: draws each data set as a polyline and selects the point nearest a tap.
package com.github.mikephil.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.chart.components.XAxis;
import com.github.mikephil.chart.components.YAxis;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.data.LineData;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mScaleEnabled = true;
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        // Stored only: this chart never zooms, whereas the library's line chart enables pinch and
        // double-tap zoom by default.
        mScaleEnabled = enabled;
    }

    /** Content area (less room for the x labels) and the value ranges: the data's, or the axes' limits when set. */
    @Override
    protected void calculateOffsets() {
        super.calculateOffsets();
        RectF r = mViewPortHandler.getContentRect();
        r.inset(dp(8f), dp(8f));
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            r.bottom -= dp(mXAxis.getTextSize() + 6f);
        }
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    mXMin = Math.min(mXMin, e.getX());
                    mXMax = Math.max(mXMax, e.getX());
                    mYMin = Math.min(mYMin, e.getY());
                    mYMax = Math.max(mYMax, e.getY());
                }
            }
        }
        if (mXMin > mXMax) {
            mXMin = mYMin = 0f;
            mXMax = mYMax = 1f;
        }
        mXMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : mXMin;
        mXMax = mXAxis.getAxisMaximum() != null ? mXAxis.getAxisMaximum() : mXMax;
        mYMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : mYMin;
        mYMax = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : mYMax;
        mXMax = mXMax > mXMin ? mXMax : mXMin + 1f;
        mYMax = mYMax > mYMin ? mYMax : mYMin + 1f;
    }

    private float pixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mXMin) / (mXMax - mXMin) * r.width();
    }

    private float pixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYMin) / (mYMax - mYMin) * r.height();
    }

    public float[] getMarkerPosition(Highlight high) {
        return new float[]{pixelX(high.getX()), pixelY(high.getY())};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight nearest = null;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                double distance = Math.hypot(pixelX(e.getX()) - x, pixelY(e.getY()) - y);
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return nearest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calculateOffsets();
        RectF r = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            float[] dash = mAxisLeft.getGridDash();
            mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            mPaint.setColor(0xFFDDDDDD);
            // Always five evenly spaced lines and no y-axis labels; the library puts grid lines at
            // the left axis's label values and draws those labels.
            for (int i = 0; i <= 4; i++) {
                canvas.drawLine(r.left, r.top + r.height() * i / 4f, r.right, r.top + r.height() * i / 4f, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setColor(mXAxis.getTextColor());
            float step = Math.max(mXAxis.getGranularity(), 1f);
            float room = mPaint.measureText("00000") * (mXMax - mXMin) / step;
            step *= Math.max(1f, (float) Math.ceil(room / r.width()));
            for (float x = (float) Math.ceil(mXMin); x <= mXMax; x += step) {
                canvas.drawText(mXAxis.getFormattedLabel(x), pixelX(x), r.bottom + dp(mXAxis.getTextSize() + 4f), mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
        }
        // One straight polyline per set in its first color; by default the library also draws
        // circles and value labels at the entries, and it follows the set's drawing mode.
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                } else {
                    path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                }
            }
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
        }
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                mPaint.setColor(set != null ? set.getHighLightColor() : 0xFF7D7D7D);
                mPaint.setStrokeWidth(1f);
                // Only a vertical line; by default the library also draws a horizontal highlight
                // line through the value.
                canvas.drawLine(pixelX(h.getX()), r.top, pixelX(h.getX()), r.bottom, mPaint);
            }
            drawMarkers(canvas);
        }
    }
}
