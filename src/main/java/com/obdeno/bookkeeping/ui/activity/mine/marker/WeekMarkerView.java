package com.obdeno.bookkeeping.ui.activity.mine.marker;

import android.content.Context;

import com.obdeno.bookkeeping.R;

import c.f.a.a.c.i_2;

/**
 * Only supplies layout_week_marker_view. All other behaviour is inherited.
 */
public class WeekMarkerView extends i_2 {

    public WeekMarkerView(Context context) {
        super(context, R.layout.layout_week_marker_view);
    }
}
