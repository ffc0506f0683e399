/*
 * Runs when a product's check box in the comparison child list is tapped: it flips the item's
 * selected flag and the box's selected state together, passes the item to the adapter's
 * CheckableItem listener and redraws that row. The adapter's listener decides the path: when it
 * reports isChecked() true, any toggle is allowed. Otherwise only a box that is already selected
 * may be toggled, and an unselected one shows a toast saying at most six products can be compared
 * at once.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.widget.CheckableItem;

import app.util.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CheckBoxToggleAction extends Lambda implements Function0 {
    
    final ProductComparisonChildAdapter adapter;
    final TextView checkBox;
    final AddProductComparisonBean.ListBean item;
    final BaseViewHolder holder;
    
    CheckBoxToggleAction(ProductComparisonChildAdapter adapter,
                         TextView checkBox,
                         AddProductComparisonBean.ListBean item,
                         BaseViewHolder holder) {
        super(0);
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Entry point as a no-argument function; the result is always Unit.
     */
    @Override
    public Object invoke() {
        toggleCheck();
        return Unit.INSTANCE;
    }

    public final void toggleCheck() {
        CheckableItem checkableItem;
        if (adapter.getItemListener() != null) {
            CheckableItem itemListener = adapter.getItemListener();
            if (itemListener == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // When the listener allows it, toggle without condition and return, skipping the limit
            // check below.
            if (itemListener.isChecked()) {
                TextView checkedView = checkBox;
                Intrinsics.checkExpressionValueIsNotNull(checkedView, "ck_checkBox");
                // The view takes the negation of the item's current flag before the flag itself
                // flips, so both end equal: item false gives view true, then item true.
                checkedView.setSelected(!item.isSelected());
                AddProductComparisonBean.ListBean checkedItem = item;
                checkedItem.setSelected(!checkedItem.isSelected());
                checkableItem = adapter.getItemListener();
                if (checkableItem != null) {
                    checkableItem.bindItem(item);
                }

                adapter.notifyItemChanged(holder.getPosition());
                return;
            }
        }
        // Reached when there is no listener or isChecked() returned false.
        TextView limitView = checkBox;
        Intrinsics.checkExpressionValueIsNotNull(limitView, "ck_checkBox");
        // Decides by the view's selected state, not the item's: an unselected box cannot be turned
        // on along this path.
        if (!limitView.isSelected()) {
            ToastUtil.INSTANCE.showToast("一次性最多对比6个产品");
            return;
        }

        TextView toggleView = checkBox;
        Intrinsics.checkExpressionValueIsNotNull(toggleView, "ck_checkBox");
        toggleView.setSelected(!item.isSelected());
        AddProductComparisonBean.ListBean toggleItem = item;
        toggleItem.setSelected(!toggleItem.isSelected());
        checkableItem = adapter.getItemListener();
        if (checkableItem != null) {
            checkableItem.bindItem(item);
        }

        // Rebinds only the tapped row, at the holder's position at click time.
        adapter.notifyItemChanged(holder.getPosition());
    }
}
