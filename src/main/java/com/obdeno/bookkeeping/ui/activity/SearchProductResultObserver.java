/*
 * Turns a product search reply into the rows of SearchProductResultUI's allEntities list, then
 * hands that list to the pull-to-refresh layout. With nothing selected, every product is listed
 * under a leading title row. Otherwise, products whose id is already in selectIds are left out,
 * and the title row goes to the front only if some product remains. An empty product list leaves
 * allEntities as it was but still displays it. A thrown error, a non-200 status or a null Result
 * shows an error on the layout instead.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.bean.VhData;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.SearchProductListAdapter;
import com.obdeno.bookkeeping.util.Logger;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SearchProductResultObserver extends XtmObserver<AddProductComparisonBean> {

   final SearchProductResultUI ui;

   SearchProductResultObserver(SearchProductResultUI ui, IBaseNetView baseView, boolean isShowLoading, boolean isShowError) {
      super(baseView, isShowLoading, isShowError);
      this.ui = ui;
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      PullToRefreshLayout layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
      layout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
   }

   @Override
   public void onNext(Response<AddProductComparisonBean> t) {
      super.onNext(t);
      if (t.Status == 200 && t.Result != null) {
         // An empty product list skips the clear, so the rows from the previous search stay and
         // are passed to the layout again below.
         if (!t.Result.getProduct().isEmpty()) {
            this.ui.getAllEntities().clear();
            boolean isAdd;
            // The ternary turns isEmpty into 1 or 0; this branch runs when no ids are selected,
            // and the title row is added before any product.
            if ((this.ui.getSelectIds().isEmpty() ? 1 : 0) != 0) {
               VhData title = new VhData();
               title.setDescribe("产品信息");
               title.set_itemType(SearchProductListAdapter.Companion.getTitleType());
               this.ui.getAllEntities().add(title);
               Iterator products = t.Result.getProduct().iterator();

               while (products.hasNext()) {
                  AddProductComparisonBean.ListBean bean = (AddProductComparisonBean.ListBean)products.next();
                  bean.set_itemType(SearchProductListAdapter.Companion.getProductType());
                  this.ui.getAllEntities().add(bean);
               }
            } else {
               Iterator products = t.Result.getProduct().iterator();

               while (products.hasNext()) {
                  AddProductComparisonBean.ListBean product = (AddProductComparisonBean.ListBean)products.next();
                  isAdd = true;
                  Iterator selectIds = this.ui.getSelectIds().iterator();

                  // Skip products whose id is already selected
                  while (true) {
                     // The while(true) runs as one pass per product. continue moves on to the next
                     // selected id. A match sets isAdd false and falls through. When the ids run
                     // out, the product is added only if no match was found, and break ends the
                     // pass. Example: with selectIds holding a and products a and b, only b is
                     // added.
                     if (selectIds.hasNext()) {
                        String selectId = (String)selectIds.next();
                        if (!Intrinsics.areEqual(selectId, product.getId())) {
                           continue;
                        }
                        isAdd = false;
                     }

                     if (isAdd) {
                        product.set_itemType(SearchProductListAdapter.Companion.getProductType());
                        Logger.error("TAG_____add_" + product.getId());
                        this.ui.getAllEntities().add(product);
                     }
                     break;
                  }
               }

               if (!this.ui.getAllEntities().isEmpty()) {
                  VhData title = new VhData();
                  title.setDescribe("产品信息");
                  title.set_itemType(SearchProductListAdapter.Companion.getTitleType());
                  // The title is built only after filtering, so a reply whose products are all
                  // selected yields an empty list with no title; index 0 puts it above the
                  // products already added.
                  this.ui.getAllEntities().add(0, title);
               }
            }
         }

         PullToRefreshLayout layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);

         SearchProductResultUI searchUi = this.ui;
         layout.setResultData(searchUi, searchUi.getAllEntities(), 100, false);
      } else {
         PullToRefreshLayout layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);

         // The layout gets the reply's errmsg and status; with status 200 and a null Result, the
         // code passed is 200.
         layout.setError(t.errmsg, t.Status);
      }
   }
}
