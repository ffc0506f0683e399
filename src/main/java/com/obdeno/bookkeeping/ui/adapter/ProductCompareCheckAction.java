/*
 * Toggles a product's selection in the comparison picker, gated by the adapter's CheckableItem
 * listener. When the listener exists and its isChecked() returns true, any row can flip; otherwise
 * only a selected row can be cleared, and an unselected one shows a hint instead. Each flip
 * updates the check-box view and the bean together, hands the bean to the listener and redraws the
 * row. invoke() lets Kotlin code call this as a no-argument function.
 */
package com.obdeno.bookkeeping.ui.adapter;

import app.hint.HintUtils;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.widget.CheckableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action whose invoke() runs toggleSelection and returns Unit.
 */
final class ProductCompareCheckAction extends Lambda implements Function0 {
    final AddProductComparisonBean.ListBean bean;
    final TextView checkBox;
    final AddProductComparisonAdapter adapter;
    final BaseViewHolder holder;

    ProductCompareCheckAction(AddProductComparisonAdapter adapter, TextView view, AddProductComparisonBean.ListBean bean,
            BaseViewHolder holder) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.adapter = adapter;
        this.checkBox = view;
        this.bean = bean;
        this.holder = holder;
    }

    public final void toggleSelection() {
        CheckableItem listener;
        TextView checkBox;
        if (this.adapter.getListener() != null) {
            listener = this.adapter.getListener();
            if (listener == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (listener.isChecked()) {
                checkBox = this.checkBox;
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "ck_checkBox");
                // The view takes the negation of the bean's old state before the bean flips, so
                // both end on the same new value.
                checkBox.setSelected(!this.bean.isSelected());
                bean.setSelected(!bean.isSelected());
                listener = this.adapter.getListener();
                if (listener != null) {
                    listener.bindItem(this.bean);
                }

                this.adapter.notifyItemChanged(this.holder.getPosition());

                return;
            }
        }

        checkBox = this.checkBox;
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "ck_checkBox");
        // This point is reached when there is no listener or isChecked() is false. An unselected
        // box stays unselected and a hint is shown saying that at most six products can be
        // compared at a time.
        if (!checkBox.isSelected()) {
            HintUtils.showText("一次性最多对比6个产品");
        } else {
            checkBox = this.checkBox;
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "ck_checkBox");
            checkBox.setSelected(!this.bean.isSelected());
            bean.setSelected(!bean.isSelected());
            listener = this.adapter.getListener();
            if (listener != null) {
                listener.bindItem(this.bean);
            }

            this.adapter.notifyItemChanged(this.holder.getPosition());
        }
    }

    @Override
    public Object invoke() {
        this.toggleSelection();
        return Unit.INSTANCE;
    }
}
