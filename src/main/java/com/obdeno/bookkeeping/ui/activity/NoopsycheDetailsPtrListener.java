/*
 * Pull-to-refresh callbacks for the rule-details screen, which re-request details with the rule id
 * and group id captured at construction. A refresh clears the shared item list first, so the
 * observer's appended rows replace the old ones. Load-more sends the same request without
 * clearing, so new rows land after the existing ones.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 智能推荐规则详情
 */
public final class NoopsycheDetailsPtrListener implements PullToRefreshLayout.OnPtrListener {
    final NoopsycheDetailsUI detailsUI;

    final String ruleId;

    final String groupId;

    NoopsycheDetailsPtrListener(NoopsycheDetailsUI intellIgentDetailsUI, String str, String str2) {
        this.detailsUI = intellIgentDetailsUI;
        this.ruleId = str;
        this.groupId = str2;
    }

    @Override
    public void onRefresh() {
        ArrayList items = this.detailsUI.getItems();
        if (items != null) {
            // Clearing must happen before the request; otherwise the observer would append the
            // refreshed rows after the stale ones.
            items.clear();
        }
        NoopsycheDetailsUI intellIgentDetailsUI = this.detailsUI;
        String str = this.ruleId;
        String str2 = this.groupId;
        NoopsycheDetailsUI.requestDetails(intellIgentDetailsUI, str, str2);
    }

    @Override
    public void onLoadMore() {
        NoopsycheDetailsUI intellIgentDetailsUI = this.detailsUI;
        String str = this.ruleId;
        String str2 = this.groupId;
        NoopsycheDetailsUI.requestDetails(intellIgentDetailsUI, str, str2);
    }
}
