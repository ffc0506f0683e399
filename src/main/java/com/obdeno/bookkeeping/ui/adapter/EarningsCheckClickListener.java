/*
 * Toggles the selection of one product-comparison row on click. The check-box view and the bean
 * are flipped together, the adapter's CheckableItem listener, if there is one, is handed the bean,
 * and the row is redrawn.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.widget.CheckableItem;

import kotlin.jvm.internal.Intrinsics;

final class EarningsCheckClickListener implements View.OnClickListener {
    final AddProductComparisonBean.ListBean bean;
    final TextView checkBox;
    final AddEarmingsAdapter adapter;
    final BaseViewHolder holder;

    EarningsCheckClickListener(AddEarmingsAdapter adapter, TextView view, AddProductComparisonBean.ListBean bean,
            BaseViewHolder helper) {
        this.adapter = adapter;
        this.checkBox = view;
        this.bean = bean;
        this.holder = helper;
    }

    @Override
    public final void onClick(View view) {
        TextView light = this.checkBox;
        Intrinsics.checkExpressionValueIsNotNull(light, "ck_checkBox");
        // The view is set from the bean's old state before the bean flips, so both end on the same
        // value: a bean at false gives a selected view and a bean that is now true.
        light.setSelected(!bean.isSelected());
        bean.setSelected(!bean.isSelected());
        CheckableItem listener = adapter.getListener();
        if (listener != null) {
            listener.bindItem(bean);
        }
        adapter.notifyItemChanged(holder.getPosition());
    }
}
