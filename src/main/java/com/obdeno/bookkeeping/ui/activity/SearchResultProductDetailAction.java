/*
 * No-argument function that opens the product detail screen with the search result's bank id, view
 * mode and keyword. When the id is empty it shows a toast instead.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.ToastUtil;

final class SearchResultProductDetailAction extends Lambda implements Function0 {
    final SearchResultUI ui;

    SearchResultProductDetailAction(SearchResultUI ui) {
        super(0);
        this.ui = ui;
    }

    @Override
    public Object invoke() {
        openProductDetail();
        return Unit.INSTANCE;
    }

    public final void openProductDetail() {
        // TextUtils.isEmpty is true for both null and "", so either one leads to the toast.
        if (!TextUtils.isEmpty(this.ui.getBankId())) {
            ProductDetailUI.Companion companion = ProductDetailUI.companion;
            SearchResultUI searchResultUI = this.ui;
            String bankId = searchResultUI.getBankId();
            if (bankId != null) {
                Integer viewMode = this.ui.getViewMode();
                // After the id check, a null view mode or keyword throws a NullPointerException
                // and nothing opens.
                if (viewMode != null) {
                    int intValue = viewMode.intValue();
                    String keyword = this.ui.getKeyword();
                    if (keyword != null) {
                        companion.start(searchResultUI, bankId, intValue, keyword);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            ToastUtil.INSTANCE.showToast("产品Id为空！");
        }
    }
}
