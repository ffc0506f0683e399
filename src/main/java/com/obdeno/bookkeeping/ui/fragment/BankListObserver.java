/*
 * Receives the bank list response for the bank ranking fragment and drives its pull-to-refresh
 * layout. A status 200 result with a non-empty list has each item tagged with this request's sort
 * key and is handed to the layout. A network failure, a non-200 status or a null result is shown
 * as an error, and a successful empty list changes nothing.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BankListBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

public final class BankListObserver extends XtmObserver<BankListBean> {
   final BankRankFragment fragment;
   /**
    * Sort key of the request this observer answers; it is copied onto every returned item before
    * display.
    */
   final String sort;

   BankListObserver(BankRankFragment fragment, String sort, IBaseNetView view, boolean showLoading, boolean showError) {
      super(view, showLoading, showError);
      this.fragment = fragment;
      this.sort = sort;
   }

   @Override
   public void onError(Throwable t) {
      super.onError(t);
      PullToRefreshLayout layout = (PullToRefreshLayout) this.fragment.getCachedView(R.id.ptrLayout);
      if (layout == null) {
         Intrinsics.throwNpe();
      }

      // Any network failure shows the same fixed message with code 404, whatever the actual
      // throwable was.
      layout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
   }

   @Override
   public void onNext(Response<BankListBean> t) {
      super.onNext(t);
      PullToRefreshLayout layout;
      if (t.Status == 200 && t.Result != null) {
         if (!t.Result.getList().isEmpty()) {
            for (BankListBean.ListBean bean : t.Result.getList()) {
               // Tagging happens before setResultData, so the layout only ever receives items that
               // already carry the sort.
               bean.setSort(this.sort);
            }

            layout = (PullToRefreshLayout) this.fragment.getCachedView(R.id.ptrLayout);
            if (layout == null) {
               Intrinsics.throwNpe();
            }

            layout.setResultData(this.fragment.getContext(), t.Result.getList(), 100);
         }
      } else {
         layout = (PullToRefreshLayout) this.fragment.getCachedView(R.id.ptrLayout);
         if (layout == null) {
            Intrinsics.throwNpe();
         }

         // Shows the server's own message and status, e.g. status 500 with its errmsg; a 200 with
         // a null Result also lands here.
         layout.setError(t.errmsg, t.Status);
      }

   }
}
