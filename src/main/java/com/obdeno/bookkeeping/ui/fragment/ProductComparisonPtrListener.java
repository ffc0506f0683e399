/*
 * Pull-to-refresh callbacks for the product comparison fragment. A pull-down refresh is ended at
 * once and the layout is then disabled. A load-more request calls the fragment's loadProducts.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class ProductComparisonPtrListener implements PullToRefreshLayout.OnPtrListener {

    final com.obdeno.bookkeeping.ui.fragment.ProductComparisonFragment fragment;


    @Override
    public void onRefresh() {
        PullToRefreshLayout layout = (PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout);
        layout.setRefreshing(false);
        PullToRefreshLayout layout1 = (PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout);
        layout1.setEnabled(false);
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadProducts();
    }

    ProductComparisonPtrListener(com.obdeno.bookkeeping.ui.fragment.ProductComparisonFragment fragment) {
        this.fragment = fragment;
    }


}
