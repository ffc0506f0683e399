/*
 * Forwards a click on a category row to the detail adapter's listener with the name of the item at
 * the position captured when the row was bound.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.view.View;

class ChartLineDetailClickListener implements View.OnClickListener{

    final ChartLineDetailAdapter adapter;
    final int position;

    ChartLineDetailClickListener(ChartLineDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onNameClick(adapter.items.get(position).getName());
    }
}
