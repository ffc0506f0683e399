/*
 * Both pull-to-refresh and load-more call the static SearchProductResultUI.search with the same
 * arguments, the UI and its current search content, so the two gestures issue the same call from
 * this listener.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class SearchProductResultRefreshListener implements PullToRefreshLayout.OnPtrListener {

   final SearchProductResultUI ui;

   SearchProductResultRefreshListener(SearchProductResultUI ui) {
      this.ui = ui;
   }

   @Override
   public void onLoadMore() {
      SearchProductResultUI.search(this.ui, this.ui.getSearchContent());
   }

   @Override
   public void onRefresh() {
      SearchProductResultUI.search(this.ui, this.ui.getSearchContent());
   }
}
