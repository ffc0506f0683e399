/*
 * Click handler that, on tap, passes the string at a fixed adapter position to that adapter's
 * current listener.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    /**
     * Captured at bind time, so the click uses the index the row had when it was bound.
     */
    final int position;
    final StringListAdapter adapter;

    PositionClickListener(StringListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener and the list are read when the click happens, not when the handler was
        // created.
        adapter.listener.onStringClick(adapter.items.get(position));
    }
}
