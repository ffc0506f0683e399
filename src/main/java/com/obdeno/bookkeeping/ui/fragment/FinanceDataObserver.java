/*
 * Applies the finance page response to the finance fragment. On status 200 with a result, a
 * present product is stored as selected. If its entry list is non-empty, that list replaces the
 * product adapter data and the fragment's timer restarts; otherwise pending handler messages are
 * cleared and the repeating timer is stopped. A non-empty bank list then replaces the bank adapter
 * data, whatever the product branch did, and other statuses are ignored.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.os.Handler;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.bean.FinancePageBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.RepeatingTask;

import kotlin.jvm.internal.Intrinsics;

public final class FinanceDataObserver extends XtmObserver<FinancePageBean> {
   final FinanceFragment fragment;

   FinanceDataObserver(FinanceFragment fragment, IBaseNetView view, boolean showLoading, boolean showError) {
      super(view, showLoading, showError);
      this.fragment = fragment;
   }

   @Override
   public void onNext(Response<FinancePageBean> t) {
      super.onNext(t);
      if (t.Status == 200 && t.Result != null) {
         if (t.Result.getProduct() != null) {
            this.fragment.setSelectedProduct(t.Result.getProduct());
            FinancePageBean.ProductBean product = t.Result.getProduct();
            if (product == null) {
               Intrinsics.throwNpe();
            }

            // getA() is the product entry list that the product adapter displays.
            if (!product.getA().isEmpty()) {
               BaseQuickAdapter adapter = this.fragment.getProductAdapter();
               if (adapter != null) {
                  FinancePageBean.ProductBean currentProduct = t.Result.getProduct();
                  if (currentProduct == null) {
                     Intrinsics.throwNpe();
                  }

                  adapter.setNewData(currentProduct.getA());
               }

               // The timer is restarted even when the product adapter is null.
               this.fragment.restartTimer();
            } else {
               Handler handler = this.fragment.getHandler();
               if (handler != null) {
                  // Passing null removes every callback and message on this handler, not only the
                  // ones the timer queued.
                  handler.removeCallbacksAndMessages(null);
               }

               RepeatingTask timer = this.fragment.getTimer();
               if (timer != null) {
                  timer.stop();
               }
            }
         }

         // An empty bank list leaves the adapter's previous rows in place.
         if (!t.Result.getBank().isEmpty()) {
            BaseQuickAdapter adapter = this.fragment.getBankAdapter();
            if (adapter != null) {
               adapter.setNewData(t.Result.getBank());
            }
         }

         Log.i("hhh--", "result=" + t + ".Result");
      }

   }
}
