/*
 * Pull-to-refresh callbacks for the bank ranking list. Refresh and load-more both re-request the
 * banks with the fragment's current sort and pass no page or offset, so the two give the same
 * request.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;

public final class PtrRefreshListener implements PullToRefreshLayout.OnPtrListener {
   final BankRankFragment fragment;

   PtrRefreshListener(BankRankFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore() {
      BankRankFragment owner = this.fragment;
      owner.requestBanks(owner.getSort());
   }

   @Override
   public void onRefresh() {
      BankRankFragment owner = this.fragment;
      owner.requestBanks(owner.getSort());
   }
}
