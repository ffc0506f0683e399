/*
 * Kotlin no-argument function object that finishes the ProductListUI activity when invoked and
 * returns Unit, so it can be passed where a () -> Unit callback is expected.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProductListFinishAction extends Lambda implements Function0 {

    ProductListFinishAction(ProductListUI productListUI) {
        super(0);
        this.productListUI = productListUI;
    }

    final ProductListUI productListUI;

    public final void finishActivity() {
        productListUI.finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

}
