package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Click handler for a line row's header that shows or hides that row's detail list. The expanded
 * flag lives on the adapter, so every row shares one toggle state.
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
            // When the flag is true, this click shows the list. The flag flips on every effective
            // click.
            if(adapter.expanded){//展开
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
