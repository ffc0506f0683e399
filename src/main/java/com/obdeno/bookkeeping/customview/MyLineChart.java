/*
 * A line chart that draws its own markers: for each highlighted point it draws three markers, day,
 * week and month. Callers pass the marker views through the setters, which keep them only as weak
 * references. drawMarkers reads those references on every draw and draws nothing once any of the
 * three is gone. It skips a highlight whose entry the entry animation has not yet revealed or
 * whose point lies outside the viewport; otherwise it refreshes each marker with the entry and
 * draws it at a fixed offset from the point.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.data.LineData;
import com.github.mikephil.chart.data.LineDataSet;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.interfaces.datasets.IDataSet;

import com.github.mikephil.chart.charts.LineChart;
import com.obdeno.bookkeeping.ui.activity.mine.marker.PieMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.DayMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.BarMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.LineMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.WeekMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.MonthMarkerView;

import java.lang.ref.WeakReference;

public class MyLineChart extends LineChart {
    private PieMarkerView banlanceMarkerView;
    private BarMarkerView incomeMarkerView;
    private LineMarkerView payMarkerView;
    //明细
    private WeakReference<DayMarkerView> mDetailsReference;
    private WeakReference<WeekMarkerView> mPositionMarkerReference;
    private WeakReference<MonthMarkerView> mRoundMarkerReference;
    private WeakReference<PieMarkerView> mBanlanceMarkerView;
    //消费
    private WeakReference<LineMarkerView> mPayMarkerView;
    //收入
    private WeakReference<BarMarkerView> mIncomeMarkerView;

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context) {
        super(context);
    }

    private int type = 0;


//    重写了drawMarkers方法
    @Override
    protected void drawMarkers(Canvas canvas) {
        // Each get() can return null once the marker has been garbage collected, so strong locals
        // are taken once here and checked together below.
        DayMarkerView mDetails = mDetailsReference.get();
        MonthMarkerView mRounds = mRoundMarkerReference.get();
        WeekMarkerView iPositionMarker = mPositionMarkerReference.get();


        if (mDetails == null || mRounds == null || iPositionMarker == null)
            return;

        // if highlight is displayed and the highlight is not highlighted
        // on a empty values
        if (!isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];
//          取出线性图数据相应的类别
            IDataSet mPaySet = ((LineData) mData).getDataSetByIndex(highlight.getDataSetIndex());
//            把点击对象转换成座标点
            Entry mGas = mData.getEntryForHighlight(mIndicesToHighlight[i]);

            int mGasIndex = mPaySet.getEntryIndex(mGas);
            /* 如果选中点不为空,是一条折现.  并且GasIndex不大于动画进行的百分比乘以总数 则算为一个有效选择点*/
            if (mGas == null || mGasIndex > mPaySet.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }

            float[] pos = getMarkerPosition(highlight);
            LineDataSet mPayLineDataSet = (LineDataSet) getLineData().getDataSetByIndex(highlight.getDataSetIndex());

            if (mViewPortHandler.isInBounds(pos[0], pos[1])) {
                //绘制提示框,并且根据当前点的XY轴数据填充
                float exceedPart = mPayLineDataSet.getCircleRadius();

                // Each marker is refreshed with the entry before it is drawn, so its content
                // matches this point. The day marker's draw x is shifted right by half its width
                // and its y down by its height; the week marker's x is shifted left by half its
                // width and its y up by its full height.
                mDetails.refreshContent(mGas, highlight);
                mDetails.draw(canvas, pos[0] + mDetails.getWidth() / 2, pos[1] + mDetails.getHeight());

                iPositionMarker.refreshContent(mGas, highlight);
                iPositionMarker.draw(canvas, pos[0] - iPositionMarker.getWidth() / 2, pos[1] - iPositionMarker.getHeight());

                mRounds.refreshContent(mGas, highlight);
                mRounds.draw(canvas, pos[0] - mRounds.getWidth() / 2, pos[1] + exceedPart - mRounds.getHeight());
            }
        }

    }

    /**
     * True only when all three markers are gone. drawMarkers already stops when any one of them is
     * gone, so the two checks can disagree.
     */
    public boolean isMarkerAllNull(){
        return mDetailsReference.get() == null && mRoundMarkerReference.get() == null && mPositionMarkerReference.get() == null;
    }

    public void setDetailsMarkerView(DayMarkerView markerView) {
        mDetailsReference = new WeakReference<DayMarkerView>(markerView);
    }

    public void setPositionMarker(WeekMarkerView markerView) {
        mPositionMarkerReference = new WeakReference<>(markerView);
    }

    public void setRoundMarker(MonthMarkerView markerView) {
        mRoundMarkerReference = new WeakReference<>(markerView);
    }

    /**
     * Only the marker that matches type 1, 2 or 3 is wrapped and stored. Any other code just
     * records the type and leaves all three references as they were.
     */
    public void setType(int type, LineMarkerView payMarkerView, BarMarkerView incomeMarkerView, PieMarkerView banlanceMarkerView) {
        this.type = type;
        if (type == 1) {
            mPayMarkerView = new WeakReference<>(payMarkerView);
        } else if (type == 2) {
            mIncomeMarkerView = new WeakReference<>(incomeMarkerView);
        } else if (type == 3) {
            mBanlanceMarkerView = new WeakReference<>(banlanceMarkerView);
        }
    }
}
