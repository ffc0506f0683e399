/*
 * Long-click listener that returns true for every long press, which marks it as consumed; INSTANCE
 * is one shared, stateless instance.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

final class ConsumeLongClickListener implements View.OnLongClickListener {
    public static final ConsumeLongClickListener INSTANCE = new ConsumeLongClickListener();

    ConsumeLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
