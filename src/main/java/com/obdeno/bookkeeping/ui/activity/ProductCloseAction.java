/*
 * Kotlin no-argument function object that hides the soft keyboard for ProductComparisonUI, then
 * finishes that activity, and returns Unit to the caller.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.util.KeyboardUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProductCloseAction extends Lambda implements Function0 {
    final ProductComparisonUI ui;

    @Override
    public Object invoke() {
        this.finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        KeyboardUtil.hideKeyboard(this.ui);
        this.ui.finish();
    }

    ProductCloseAction(ProductComparisonUI ui) {
        super(0);
        this.ui = ui;
    }
}
