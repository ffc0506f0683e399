/*
 * Pull-to-refresh listener for the exchange list in which both refresh and load-more call
 * refreshList, so each runs setupList again.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class RefreshLoadListener implements PullToRefreshLayout.OnPtrListener {
    final ExchangeListFragment fragment;

    RefreshLoadListener(ExchangeListFragment exchangeListFragment) {
        this.fragment = exchangeListFragment;
    }

    @Override
    public void onRefresh() {
        ExchangeListFragment.refreshList(this.fragment);
    }

    @Override
    public void onLoadMore() {
        ExchangeListFragment.refreshList(this.fragment);
    }
}
