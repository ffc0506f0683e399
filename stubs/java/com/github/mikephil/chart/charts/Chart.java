// Stand-in for MPAndroidChart's Chart: a view that keeps its data and highlights and reports taps on values.
package com.github.mikephil.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.chart.animation.ChartAnimator;
import com.github.mikephil.chart.animation.Easing;
import com.github.mikephil.chart.components.Description;
import com.github.mikephil.chart.components.Legend;
import com.github.mikephil.chart.data.ChartData;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.listener.OnChartValueSelectedListener;
import com.github.mikephil.chart.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Description mDescription = new Description();
    /**
     * Kept for configuration only: no chart in this stub draws a legend or a description, and the
     * library draws both by default.
     */
    protected Legend mLegend = new Legend();
    protected boolean mHighLightPerTapEnabled = true;
    protected final float[] mExtraOffsets = new float[4];
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void animateY(int durationMillis, Easing easing) {
        // Only redraws at the final state; the library animates the y values over durationMillis
        // using the easing.
        invalidate();
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public boolean isDrawMarkersEnabled() {
        return true;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    /** Selects the entry h points at (none for null or a missing entry) and tells the listener if asked. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        mIndicesToHighlight = e == null ? null : new Highlight[]{h};
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected void drawMarkers(Canvas canvas) {
    }

    /** The content area: the view less its padding and the extra offsets (dp). */
    protected void calculateOffsets() {
        float d = getResources().getDisplayMetrics().density;
        mViewPortHandler.getContentRect().set(getPaddingLeft() + mExtraOffsets[0] * d, getPaddingTop() + mExtraOffsets[1] * d,
                getWidth() - getPaddingRight() - mExtraOffsets[2] * d, getHeight() - getPaddingBottom() - mExtraOffsets[3] * d);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mHighLightPerTapEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            calculateOffsets();
            // Every tap highlights what it hits, even a value that is already highlighted; the
            // library's touch listener clears the highlight when that same value is tapped again.
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
            performClick();
        }
        return true;
    }
}
