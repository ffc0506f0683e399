/*
 * Fills XwRevenueBreakdownActivity from a revenue reply. On status 200 it writes three sums into
 * the header text views, replaces the activity's data list with the reply's list and hands it to
 * the pull-to-refresh layout. Other statuses and transport errors become error states on that same
 * layout.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.XwRevenueBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class XwRevenueObserver extends XtmObserver<XwRevenueBean> {
   final XwRevenueBreakdownActivity activity;

   XwRevenueObserver(XwRevenueBreakdownActivity activity, IBaseNetView view, boolean showDialog, boolean cancelable) {
      super(view, showDialog, cancelable);
      this.activity = activity;
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      // Transport failures have no server status, so they use a fixed message and the code 404.
      this.activity.pullRefreshLayout.setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
   }

   @Override
   public void onNext(Response<XwRevenueBean> response) {
      super.onNext(response);
      if (response.Status != 200) {
         this.activity.pullRefreshLayout.setError(response.ErrorMsg, response.Status);
      } else {
         // The all-time sum goes to headerStatusView, today's sum to headerTotalView and the
         // withdrawn sum to headerDateView.
         this.activity.headerStatusView.setText(response.Result.getAllSum());
         this.activity.headerTotalView.setText(response.Result.getTodaySum());
         this.activity.headerDateView.setText(response.Result.getWithdrawSum());
         // The list is replaced rather than appended to, so each reply shows only its own rows.
         this.activity.dataList = response.Result.getList();
         PullToRefreshLayout layout = this.activity.pullRefreshLayout;
         XwRevenueBreakdownActivity revenueActivity = this.activity;
         layout.setResultData(revenueActivity, revenueActivity.dataList, 100);
      }

   }
}
