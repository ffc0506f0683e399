/*
 * Routes both pull-to-refresh and load-more from the product list to
 * ProductChildFragment.reloadProducts, so the two gestures send the same request for the layout's
 * current page.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class ProductFragmentRefreshListener implements PullToRefreshLayout.OnPtrListener {
    final ProductChildFragment fragment;

    ProductFragmentRefreshListener(ProductChildFragment productChildFragment) {
        this.fragment = productChildFragment;
    }

    @Override
    public void onLoadMore() {
        ProductChildFragment.reloadProducts(this.fragment);
    }

    @Override
    public void onRefresh() {
        ProductChildFragment.reloadProducts(this.fragment);
    }
}
