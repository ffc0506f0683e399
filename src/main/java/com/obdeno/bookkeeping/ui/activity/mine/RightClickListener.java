/*
 * Handles the right-side action of a SwipeRecyclerView row by asking ClockUI to show its delete
 * dialog for that row's id; the row is picked by id, not by position.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.customview.SwipeRecyclerView;

class RightClickListener implements SwipeRecyclerView.OnRightClickListener{
    final ClockUI activity;
    RightClickListener(ClockUI activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(int position, String id) {
        activity.showDeleteDialog(id);
    }
}
