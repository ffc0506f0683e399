package com.github.mikephil.chart.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.data.LineData;
import com.github.mikephil.chart.data.LineDataSet;
import com.github.mikephil.chart.data.PieData;
import com.github.mikephil.chart.data.PieDataSet;
import com.github.mikephil.chart.data.PieEntry;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart.listener.OnChartValueSelectedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChartSelectionTest {
    private final List<Entry> selected = new ArrayList<>();
    private final List<Highlight> highlights = new ArrayList<>();
    private final OnChartValueSelectedListener listener = new OnChartValueSelectedListener() {
        @Override
        public void onValueSelected(Entry e, Highlight h) {
            selected.add(e);
            highlights.add(h);
        }

        @Override
        public void onNothingSelected() {
            selected.add(null);
            highlights.add(null);
        }
    };

    private static void show(View chart) {
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 400, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    private static void tap(View chart, float x, float y) {
        long t = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pieChartReportsTheTappedSlice() {
        PieChart chart = new PieChart(RuntimeEnvironment.getApplication());
        List<PieEntry> entries = new ArrayList<>(Arrays.asList(new PieEntry(30f, "餐饮"), new PieEntry(10f, "交通")));
        chart.setRotationAngle(0f);
        chart.setData(new PieData(new PieDataSet(entries, "")));
        chart.setOnChartValueSelectedListener(listener);
        show(chart);
        tap(chart, 200f, 300f);
        tap(chart, 280f, 120f);
        tap(chart, 398f, 398f);
        assertSame(entries, chart.getData().getDataSet().getEntries());
        assertEquals(Arrays.asList(entries.get(0), entries.get(1), null), selected);
        assertEquals(1f, highlights.get(1).getX(), 0f);
        assertEquals("交通", ((PieEntry) selected.get(1)).getLabel());
    }

    @Test
    public void lineChartReportsTheNearestPointOfItsLine() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        List<Entry> pay = new ArrayList<>(Arrays.asList(new Entry(0f, -5f), new Entry(1f, -20f), new Entry(2f, -8f)));
        List<Entry> income = new ArrayList<>(Arrays.asList(new Entry(0f, 10f), new Entry(1f, 0f), new Entry(2f, 30f)));
        List<ILineDataSet> sets = new ArrayList<>(Arrays.asList(new LineDataSet(pay, "11"), new LineDataSet(income, "12")));
        chart.setData(new LineData(sets));
        chart.setOnChartValueSelectedListener(listener);
        show(chart);
        float[] top = chart.getMarkerPosition(new Highlight(2f, 30f, 1));
        float[] low = chart.getMarkerPosition(new Highlight(1f, -20f, 0));
        tap(chart, top[0] - 3f, top[1] + 3f);
        tap(chart, low[0], low[1] - 4f);
        assertSame(income, ((LineDataSet) chart.getLineData().getDataSetByIndex(1)).getEntries());
        assertEquals(Arrays.asList(income.get(2), pay.get(1)), selected);
        assertEquals(1, highlights.get(0).getDataSetIndex());
        assertEquals(0, highlights.get(1).getDataSetIndex());
        assertSame(pay.get(1), chart.getData().getEntryForHighlight(chart.mIndicesToHighlight[0]));
        chart.clear();
        assertNull(chart.getData());
    }
}
