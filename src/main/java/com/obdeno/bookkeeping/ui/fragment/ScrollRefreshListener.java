/*
 * Enables the task fragment's pull-to-refresh layout only while the web view reports a scroll
 * value of 0, so a pull anywhere else scrolls the page instead of refreshing; any other value
 * disables the layout.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.CustomWebView;
import com.obdeno.bookkeeping.customview.refreshLayout.WebPullToRefreshLayout;

public final class ScrollRefreshListener implements CustomWebView.IScrollListener {
    final TaskFragment fragment;

    ScrollRefreshListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int t) {
        WebPullToRefreshLayout web_pull_to_refresh_layout = (WebPullToRefreshLayout) this.fragment.getCachedView(R.id.refresh_layout);
        web_pull_to_refresh_layout.setEnabled(t == 0);
    }
}
