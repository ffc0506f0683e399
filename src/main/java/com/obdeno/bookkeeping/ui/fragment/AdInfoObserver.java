/*
 * Network observer for ad info requests, tied to a month bill fragment. Both callbacks only pass
 * through to the base observer, so the constructor's loading and error flags decide all the
 * handling.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

 class AdInfoObserver extends XtmObserver<AdInfoRet> {
   final MonthBillFragment fragment;

   AdInfoObserver(MonthBillFragment fragment, IBaseNetView view, boolean showLoading, boolean showError) {
      super(view, showLoading, showError);
      this.fragment = fragment;
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
   }

   @Override
   public void onNext(Response<AdInfoRet> t) {
      super.onNext(t);
   }
}
