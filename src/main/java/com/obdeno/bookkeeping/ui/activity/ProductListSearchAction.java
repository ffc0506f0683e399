/*
 * Kotlin no-argument function object that, when invoked, opens SearchWealthManagementUI from
 * ProductListUI through its companion launch method. It returns Unit to match the () -> Unit
 * contract.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProductListSearchAction extends Lambda implements Function0 {

    ProductListSearchAction(ProductListUI productListUI) {
        super(0);
        this.productListUI = productListUI;
    }

    final ProductListUI productListUI;

    /**
     * 查询界面
     */
    public final void openSearch() {
        SearchWealthManagementUI.Companion.launch(productListUI);
    }


    @Override
    public Object invoke() {
        openSearch();
        return Unit.INSTANCE;
    }

}
