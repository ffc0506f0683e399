/*
 * Click handler for a product row that opens the product detail screen through ProductDetailUI's
 * companion, passing the adapter's activity and the product's id, detail type and detail link.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.NoopsycheProductBean;
import com.obdeno.bookkeeping.ui.activity.ProductDetailUI;
import com.obdeno.bookkeeping.util.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ProductItemClickListener implements View.OnClickListener {
    
    final NoopsycheProductBean.ProductBean.ProductListBean bean;
    final NoopsycheAdapter adapter;
    final ScreenUtil helper;
    final ViewGroup.MarginLayoutParams layoutParams;
    
    ProductItemClickListener(NoopsycheProductBean.ProductBean.ProductListBean bean,
                             NoopsycheAdapter adapter,
                             ScreenUtil helper,
                             ViewGroup.MarginLayoutParams layoutParams) {
        this.bean = bean;
        this.adapter = adapter;
        this.helper = helper;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onClick(View view) {
        ProductDetailUI.Companion companion = ProductDetailUI.companion;
        // Reads the adapter's private activity through its static accessor.
        BaseActivity activity = NoopsycheAdapter.access$getActivity$p(adapter);
        NoopsycheProductBean.ProductBean.ProductListBean it = bean;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        String id = it.getId();
        // A null id or DetailsLink throws here, before any screen starts.
        Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
        NoopsycheProductBean.ProductBean.ProductListBean it1 = bean;
        // DetailsType is an int field, so it needs no null check.
        int type = it1.DetailsType;
        String link = it1.DetailsLink;
        Intrinsics.checkExpressionValueIsNotNull(link, "it.DetailsLink");
        companion.start(activity, id, type, link);
    }
}
