/*
 * Routes both pull-to-refresh and load-more from the withdraw record list to
 * WithdrawRecordFragment.reloadList, so the two gestures trigger the same request.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class ListFragmentRefreshListener implements PullToRefreshLayout.OnPtrListener {
    final WithdrawRecordFragment fragment;

    ListFragmentRefreshListener(WithdrawRecordFragment withdrawRecordFragment) {
        this.fragment = withdrawRecordFragment;
    }

    @Override
    public void onLoadMore() {
        WithdrawRecordFragment.reloadList(this.fragment);
    }

    @Override
    public void onRefresh() {
        WithdrawRecordFragment.reloadList(this.fragment);
    }
}
