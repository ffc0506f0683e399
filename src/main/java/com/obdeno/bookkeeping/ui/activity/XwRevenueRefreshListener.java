/*
 * Pull-to-refresh callbacks for XwRevenueBreakdownActivity. Refreshing and loading more both call
 * initData with no page argument, so the two gestures behave identically.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

class XwRevenueRefreshListener implements PullToRefreshLayout.OnPtrListener {
   final XwRevenueBreakdownActivity activity;

   XwRevenueRefreshListener(XwRevenueBreakdownActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadMore() {
      this.activity.initData();
   }

   @Override
   public void onRefresh() {
      this.activity.initData();
   }
}
