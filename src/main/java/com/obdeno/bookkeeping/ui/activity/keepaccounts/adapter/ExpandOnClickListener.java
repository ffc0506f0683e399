/*
 * Handles taps on a parent category row and leaves only the tapped group open. Tapping an open
 * group collapses it. Tapping a closed one expands it, collapses every expanded group, then
 * expands it again at its new index.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean;

class ExpandOnClickListener implements View.OnClickListener {
    ExpenditureClassifyAdapter adapter;
    BaseViewHolder  holder; ExpenditureClassifyBean bean;
    ExpandOnClickListener(ExpenditureClassifyAdapter adapter, BaseViewHolder holder, ExpenditureClassifyBean bean) {
        this.adapter = adapter;
        this.holder=holder;
        this.bean=bean;
    }
    @Override
    public void onClick(View v)  {
        // The position is read at click time, not bind time, because expands and collapses since
        // the bind may have shifted the rows.
        int pos = holder.getAdapterPosition();
        if (bean.isExpanded()) {
            this.adapter.collapse(pos);
        } else {

            // The item is fetched after expanding so it can be found again by identity after the
            // loop. For example, with no headers, a group at index 5 below an open group at index
            // 1 with three children ends up at index 2 once that group collapses.
            this.adapter.expand(pos);
            @SuppressWarnings("unchecked")
            IExpandable expandable = (IExpandable) this.adapter.getData().get(pos);
            // 收缩已展开
            for (int i = this.adapter.getHeaderLayoutCount(); i < this.adapter.getData().size(); i++) {

                // The loop reads size() on each pass because collapse removes child rows and
                // shrinks the list. Every data item from the header count on is cast to
                // IExpandable, so each must implement it.
                if (((IExpandable) this.adapter.getData().get(i)).isExpanded()) {
                    this.adapter.collapse(i);
                }
            }
            // get again position, it maybe changed after collapse
            this.adapter.expand(this.adapter.getData().indexOf(expandable) + this.adapter.getHeaderLayoutCount());
        }
    }
}
