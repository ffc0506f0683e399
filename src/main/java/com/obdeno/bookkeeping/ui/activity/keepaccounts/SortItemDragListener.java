/*
 * Repairs the order of SortUI's adapter list after a drag that crosses fixed index boundaries.
 * onItemDragStart stores the start position in the owner's draggedPosition, and onItemDragEnd
 * compares it with the drop position. For each range pair that matches, it swaps the neighbouring
 * entries at the boundaries 10/11, 11/12, 21/22 or 22/23 and refreshes the adapter. Start must
 * fire before end for the comparison to hold.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

class SortItemDragListener implements OnItemDragListener {
    /**
     * Shared with SortUI: this listener reads its adapter and writes its draggedPosition.
     */
    final SortUI owner;

    SortItemDragListener(SortUI sortUI) {
        owner = sortUI;
    }

    /**
     * 手指释放拖动
     *
     * @param viewHolder 拖动item的viewholder
     * @param pos        拖动item的位置
     */
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        BaseViewHolder holder = ((BaseViewHolder) viewHolder);
        List list = owner.sortAdapter.getData();
        Log.i("pos", owner.draggedPosition + "  " + pos);
        //不同类之间的拖动
        if (owner.draggedPosition < 11 & (pos > 10 & (pos < 23))) {
            // The checks are independent ifs, each swapping one or two boundary pairs. For
            // example, start 3 and end 15 passes only this one and swaps entries 10 and 11.
            Collections.swap(list, 10, 11);
            owner.sortAdapter.notifyDataSetChanged();
        }
        if (owner.draggedPosition > 10 & owner.draggedPosition < 22 & (pos > 0 & pos < 12)) {
            Collections.swap(list, 11, 12);
            owner.sortAdapter.notifyDataSetChanged();
        }
        if (owner.draggedPosition < 22 & owner.draggedPosition > 11 & (pos > 21 & pos < 33)) {
            Collections.swap(list, 21, 22);
            owner.sortAdapter.notifyDataSetChanged();
        }
        if (owner.draggedPosition > 22 & (pos > 11 & pos < 23)) {
            Collections.swap(list, 22, 23);
            owner.sortAdapter.notifyDataSetChanged();
        }
        // Start 5 and end 25 pass only this check, so the pairs 10/11 and 21/22 are both swapped.
        if (owner.draggedPosition < 11 & pos > 22) {
            Collections.swap(list, 10, 11);
            Collections.swap(list, 21, 22);
            owner.sortAdapter.notifyDataSetChanged();
        }
        // Start 30 and end 5 pass only this check, so the pairs 11/12 and 22/23 are both swapped.
        if (owner.draggedPosition > 22 & pos < 11) {
            Collections.swap(list, 11, 12);
            Collections.swap(list, 22, 23);
            owner.sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing happens mid-drag; the list is corrected only when the drag ends.
     */
    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    /**
     * 开始拖动
     *
     * @param viewHolder 拖动item的viewholder
     * @param pos        拖动item的位置
     */
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        BaseViewHolder holder = ((BaseViewHolder) viewHolder);
        // Kept for onItemDragEnd, which compares it with the drop position.
        owner.draggedPosition = pos;
    }
}
