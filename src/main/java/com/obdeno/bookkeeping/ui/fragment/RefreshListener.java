/*
 * Pull-to-refresh handler for the task fragment: it calls reloadWeb(true), then loadContent, then
 * clears the refresh spinner as soon as both calls return.
 */
package com.obdeno.bookkeeping.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.WebPullToRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TaskFragment fragment;

    RefreshListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.reloadWeb(true);
        this.fragment.loadContent();
        WebPullToRefreshLayout web_pull_to_refresh_layout = (WebPullToRefreshLayout) this.fragment.getCachedView(R.id.refresh_layout);
        web_pull_to_refresh_layout.setRefreshing(false);
    }
}
