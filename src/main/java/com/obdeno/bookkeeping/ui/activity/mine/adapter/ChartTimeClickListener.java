/*
 * Makes the clicked entry the only selected one, rebinds all rows so just one check mark shows,
 * then reports the entry's time string and position to the adapter's listener.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.view.View;

class ChartTimeClickListener implements View.OnClickListener{

    final ChartTimeAdapter adapter;
    final ChartTimeAdapter.TimeViewHolder holder;

    ChartTimeClickListener(ChartTimeAdapter adapter, ChartTimeAdapter.TimeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than bind time, so the index matches the row as currently laid
        // out.
        int clickPosition = holder.getLayoutPosition();
        for(int i=0;i<adapter.selectedFlags.size();i++){
            adapter.selectedFlags.set(i,false);
        }

        adapter.selectedFlags.set(clickPosition,true);
        adapter.notifyDataSetChanged();
        adapter.listener.onTimeSelected(adapter.items.get(clickPosition).getTime(),clickPosition);
    }
}
