/*
 * Chart marker that only inflates layout_week_marker_view and keeps MarkerView's default content
 * and offset.
 */
package com.obdeno.bookkeeping.ui.activity.mine.marker;

import android.content.Context;

import com.obdeno.bookkeeping.R;

import com.github.mikephil.chart.components.MarkerView;

public class WeekMarkerView extends MarkerView {

    public WeekMarkerView(Context context) {
        super(context, R.layout.layout_week_marker_view);
    }
}
