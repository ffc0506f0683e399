package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import c.f.a.a.d.j;
import c.f.a.a.d.k;
import c.f.a.a.d.l;
import c.f.a.a.f.c_2;
import c.f.a.a.g.b.d_2;

import com.github.mikephil.chart.charts.i_2;
import com.obdeno.bookkeeping.ui.activity.mine.marker.PieMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.DayMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.BarMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.LineMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.WeekMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.MonthMarkerView;

import java.lang.ref.WeakReference;

/**
 * Draws three marker views at every highlighted point. The markers are held weakly so the chart
 * does not keep them alive.
 */
public class MyLineChart extends i_2 {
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

    /**
     * Only stored by setType; drawMarkers never reads it.
     */
    private int type = 0;


//    重写了drawMarkers方法
    @Override
    protected void drawMarkers(Canvas canvas) {
        // setDetailsMarkerView, setPositionMarker and setRoundMarker must all be called before
        // markers are drawn, since these references start out null.
        DayMarkerView mDetails = mDetailsReference.get();
        MonthMarkerView mRounds = mRoundMarkerReference.get();
        WeekMarkerView iPositionMarker = mPositionMarkerReference.get();


        // If any one marker has been collected, none of them are drawn.
        if (mDetails == null || mRounds == null || iPositionMarker == null)
            return;

        // if highlight is displayed and the highlight is not highlighted
        // on a empty values
        if (!isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            c_2 highlight = mIndicesToHighlight[i];
//          取出线性图数据相应的类别
            d_2 mPaySet = ((k) mData).a(highlight.b());
//            把点击对象转换成座标点
            j mGas = mData.a(mIndicesToHighlight[i]);

            int mGasIndex = mPaySet.a(mGas);
            /* 如果选中点不为空,是一条折现.  并且GasIndex不大于动画进行的百分比乘以总数 则算为一个有效选择点*/
            if (mGas == null || mGasIndex > mPaySet.s() * mAnimator.a()) {
                // Skips only this highlight; the loop goes on to the rest.
                continue;
            }

            float[] pos = getMarkerPosition(highlight);
            l mPayLineDataSet = (l) getLineData().a(highlight.b());

            if (mViewPortHandler.a(pos[0], pos[1])) {
                //绘制提示框,并且根据当前点的XY轴数据填充
                float exceedPart = mPayLineDataSet.T();

                mDetails.a(mGas, highlight);
                // Drawn half its width to the right of the point and a full height below it. For
                // example, at (300, 200) with a 100×40 view it is drawn at (350, 240).
                mDetails.a(canvas, pos[0] + mDetails.getWidth() / 2, pos[1] + mDetails.getHeight());

                iPositionMarker.a(mGas, highlight);
                // Centred on the point and ending at it. A 100×40 view at (300, 200) is drawn at
                // (250, 160).
                iPositionMarker.a(canvas, pos[0] - iPositionMarker.getWidth() / 2, pos[1] - iPositionMarker.getHeight());

                mRounds.a(mGas, highlight);
                // Centred like the position marker, but moved down by exceedPart before its height
                // is taken off.
                mRounds.a(canvas, pos[0] - mRounds.getWidth() / 2, pos[1] + exceedPart - mRounds.getHeight());
            }
        }

    }

    /**
     * True only when all three markers are gone, while drawMarkers already stops when any one is
     * gone.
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
     * Only the reference matching type 1, 2 or 3 is replaced, and the other two views passed in
     * are ignored. Any other type just stores the number.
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
