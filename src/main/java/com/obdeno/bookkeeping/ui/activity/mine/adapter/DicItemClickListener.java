/*
 * Handles a tap on one option row of DicOptionAdapter: it clears every selection flag, sets the
 * flag for the tapped row, redraws the list and reports that option's key and value to the
 * adapter's listener. The position is fixed when onBindViewHolder creates the handler.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.view.View;

class DicItemClickListener implements View.OnClickListener {
    final DicOptionAdapter adapter;
    final int position;

    DicItemClickListener(DicOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With an empty flag list the tap does nothing, and the listener is not called.
        if (adapter.selected.size() != 0) {
            for (int i = 0; i < adapter.selected.size(); i++) {
                adapter.selected.set(i, false);
            }
            adapter.selected.set(this.position, true);

            adapter.notifyDataSetChanged();
            adapter.listener.onSelected(adapter.items.get(position).getKey(), adapter.items.get(position).getValue());
        }

    }
}
