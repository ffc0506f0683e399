/*
 * Handles a click on a top-level time group in the expandable list. Clicking an expanded group
 * collapses it. Clicking a collapsed one sweeps every expanded group closed and then expands the
 * clicked group again at its new index.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.obdeno.bookkeeping.bean.TimeEntryBean;

class ExpandItemClickListener implements View.OnClickListener {
    final TimeEntryBean bean;
    final ExpandableItemAdapter adapter;
    final BaseViewHolder holder;

    ExpandItemClickListener(ExpandableItemAdapter adapter, BaseViewHolder holder, TimeEntryBean bean) {
        this.adapter=adapter;
        this.holder=holder;
        this.bean=bean;
    }

    @Override
    public void onClick(View view) {
        IExpandable parent;
        int pos = this.holder.getAdapterPosition();
        Log.d(ExpandableItemAdapter.TAG, "Level 0 item pos: " + pos);
        if(this.bean.isExpanded()) {
            this.adapter.collapse(pos);
        } else {
            // When the adapter's mExpanded flag is set, the clicked group is not expanded before
            // the sweep. Otherwise it is expanded first, and the sweep then closes it again, since
            // it is expanded too.
            if(this.adapter.mExpanded) {
                parent = (IExpandable)this.adapter.getData().get(pos);
                // The bound is re-read on each pass because collapsing removes child rows and
                // shrinks the data list.
                for (int i = this.adapter.getHeaderLayoutCount(); i < this.adapter.getData().size(); i++) {
                    if (((IExpandable)this.adapter.getData().get(i)).isExpanded()) {
                        this.adapter.collapse(i);
                    }
                }
            } else {
                this.adapter.expand(pos);
                parent = (IExpandable)this.adapter.getData().get(pos);
                for (int i = this.adapter.getHeaderLayoutCount(); i < this.adapter.getData().size(); i++) {
                    if (((IExpandable)this.adapter.getData().get(i)).isExpanded()) {
                        this.adapter.collapse(i);
                    }
                }
            }
            // Re-expand the clicked group at its position after the others were collapsed
            this.adapter.expand(this.adapter.getData().indexOf(parent) + this.adapter.getHeaderLayoutCount());
        }
    }
}
