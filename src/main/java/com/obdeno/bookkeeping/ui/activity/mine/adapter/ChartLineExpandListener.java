package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Click handler for a line row's header that shows or hides that row's detail list. Each row
 * toggles from the current visibility of its own detail list.
 */
class ChartLineExpandListener implements View.OnClickListener{

    final int position;
    final ChartLineAdapter.LineViewHolder holder;
    final Drawable openIcon;
    final Drawable closedIcon;
    final ChartLineAdapter adapter;

    ChartLineExpandListener(ChartLineAdapter adapter, int position, ChartLineAdapter.LineViewHolder holder, Drawable openIcon, Drawable closedIcon) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.openIcon = openIcon;
        this.closedIcon = closedIcon;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing when the adapter was built non-expandable or the row has no detail
        // items.
        if(adapter.expandable && adapter.items.get(position).getList().size()!=0){
            // When this row's list is hidden, this click shows it. The adapter flag still flips on
            // every effective click.
            if(holder.detailList.getVisibility()!=View.VISIBLE){//展开
                holder.detailList.setVisibility(View.VISIBLE);
                holder.balanceView.setCompoundDrawables(null,null,openIcon,null);
                adapter.expanded = false;
            }else{//关闭
                holder.detailList.setVisibility(View.GONE);
                holder.balanceView.setCompoundDrawables(null,null,closedIcon,null);
                adapter.expanded = true;
            }
        }
    }
}
