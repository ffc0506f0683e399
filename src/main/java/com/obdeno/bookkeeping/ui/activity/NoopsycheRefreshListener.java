/*
 * Pull-to-refresh callbacks for NoopsycheUI. Loading more asks for the first question again with
 * an empty argument. Refreshing makes no network call and only resubmits the items already held to
 * the layout.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class NoopsycheRefreshListener implements PullToRefreshLayout.OnPtrListener {
   final NoopsycheUI ui;

   NoopsycheRefreshListener(NoopsycheUI ui) {
      this.ui = ui;
   }

   @Override
   public void onLoadMore() {
      NoopsycheUI.loadFirstQuestion(this.ui, "");
   }

   @Override
   public void onRefresh() {
      PullToRefreshLayout layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
      layout.setResultData(this.ui, this.ui.getItems(), 100);
   }
}
