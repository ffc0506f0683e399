/*
 * No-argument action that forwards to the adapter's OnProductActionListener.onRemove(); with no
 * listener set it does nothing, and invoke() always returns Unit.
 */
package com.obdeno.bookkeeping.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ComparisonClearAction extends Lambda implements Function0 {
    final ProductComparisonAdapter adapter;

    ComparisonClearAction(ProductComparisonAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    /**
     * The listener is read at call time, so one set after this action was built is still used.
     */
    public final void runAction() {
        ProductComparisonAdapter.OnProductActionListener listener = adapter.getListener();
        if (listener != null) {
            listener.onRemove();
        }
    }
}
