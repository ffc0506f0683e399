package com.obdeno.bookkeeping.ui.activity.mine.marker;

import android.content.Context;

import com.obdeno.bookkeeping.R;

import c.f.a.a.c.i_2;

/**
 * Only supplies layout_month_marker_view. All other behaviour is inherited.
 */
public class MonthMarkerView extends i_2 {

    public MonthMarkerView(Context context) {
        super(context, R.layout.layout_month_marker_view);
    }
}
