/*
 * Kotlin no-argument function object whose invocation only calls
 * ProductComparisonUI.openAddComparison and then returns Unit.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProductReloadAction extends Lambda implements Function0 {
    final ProductComparisonUI ui;

    @Override
    public Object invoke() {
        this.reloadData();
        return Unit.INSTANCE;
    }

    public final void reloadData() {
        this.ui.openAddComparison();
    }

    ProductReloadAction(ProductComparisonUI ui) {
        super(0);
        this.ui = ui;
    }
}
