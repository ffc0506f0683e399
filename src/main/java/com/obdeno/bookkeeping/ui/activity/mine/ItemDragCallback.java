/*
 * ItemTouchHelper callback that reorders ClockUI's notification list by dragging only. Swiping and
 * long-press drag are both off. Each move is copied into activity.notifyList before the adapter is
 * told. The active row is tinted light gray and set back to transparent on release.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

class ItemDragCallback extends ItemTouchHelper.Callback{
    final ClockUI activity;
    ItemDragCallback(ClockUI activity) {
        this.activity = activity;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grid layouts can drag in all four directions, other layout managers only up and down;
        // the swipe flag of 0 turns swiping off.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps shift the item one slot at a time so the others keep their order. Moving
        // from 2 to 5 swaps 2-3, 3-4 and 4-5, leaving the old items 3 to 5 at positions 2 to 4.
        if (fromPosition < toPosition) {
            //向下
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(activity.notifyList, i, i + 1);
            }
        } else {
            //向上
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(activity.notifyList, i, i - 1);
            }
        }
        // The list is changed first so the adapter binds rows in the new order.
        activity.notifyAdapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
