/*
 * Reports a click on a pie category row as the name of the item at the position captured at bind
 * time, through the pie adapter's listener.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.view.View;

class ChartPieClickListener implements View.OnClickListener{

    final ChartPieAdapter adapter;
    final int position;

    ChartPieClickListener(ChartPieAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPieClick(adapter.items.get(position).getName());
    }
}
