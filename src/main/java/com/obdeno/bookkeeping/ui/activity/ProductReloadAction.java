package com.obdeno.bookkeeping.ui.activity;

import d.Unit;
import d.d.a.Function0;
import d.d.b.Lambda;

/**
 * Zero-argument action: invoking it calls openAddComparison on the screen and returns Unit.
 */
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
