/*
 * Pull-to-refresh callbacks for the search screen. Both rerun the search for the current keyword
 * through the screen's static searchKeyword.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import app.hint.HintUtils;

public final class SearchWealthManagementPtrListener implements PullToRefreshLayout.OnPtrListener {
    final SearchWealthManagementUI ui;

    SearchWealthManagementPtrListener(SearchWealthManagementUI ui) {
        this.ui = ui;
    }

    @Override
    public void onLoadMore() {
        SearchWealthManagementUI searchWealthManagementUI = this.ui;
        // Load-more passes the keyword on without checking it.
        SearchWealthManagementUI.searchKeyword(searchWealthManagementUI, searchWealthManagementUI.getKeyword());
    }

    @Override
    public void onRefresh() {
        // Refresh requires a keyword; a null or empty one shows a hint and no search runs.
        if (TextUtils.isEmpty(this.ui.getKeyword())) {
            HintUtils.show("请输入搜索内容！");
            return;
        }
        SearchWealthManagementUI searchWealthManagementUI = this.ui;
        SearchWealthManagementUI.searchKeyword(searchWealthManagementUI, searchWealthManagementUI.getKeyword());
    }
}
