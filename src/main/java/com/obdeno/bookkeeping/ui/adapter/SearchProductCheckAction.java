/*
 * Toggle action for a product's check box in the search list: with no limit check, it flips the
 * item's selected flag and the box's selected state together, hands the item to the adapter's
 * CheckableItem listener if one is set, and redraws that row. invoke() runs the toggle and returns
 * Unit.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.widget.CheckableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchProductCheckAction extends Lambda implements Function0 {
    
    final SearchProductListAdapter adapter;
    final TextView checkBox;
    final AddProductComparisonBean.ListBean item;
    final BaseViewHolder holder;
    
    SearchProductCheckAction(SearchProductListAdapter adapter,
                             TextView checkBox,
                             AddProductComparisonBean.ListBean item,
                             BaseViewHolder holder) {
        super(0);
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        toggleCheck();
        return Unit.INSTANCE;
    }

    public final void toggleCheck() {
        TextView checkView = checkBox;
        Intrinsics.checkExpressionValueIsNotNull(checkView, "ck_checkBox");
        // The view is set from the item's flag before that flag flips, so both end equal: item
        // false gives view true, then item true.
        checkView.setSelected(!item.isSelected());
        AddProductComparisonBean.ListBean toggleItem = item;
        toggleItem.setSelected(!toggleItem.isSelected());
        CheckableItem checkableItem = adapter.getItemListener();
        if (checkableItem != null) {
            checkableItem.bindItem(item);
        }

        // Rebinds only the tapped row, at the holder's position at click time.
        adapter.notifyItemChanged(holder.getPosition());
    }
}
