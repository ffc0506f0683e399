/*
 * Turns a NoopsycheBean reply into rows appended to NoopsycheUI's item list, then hands that list
 * to the pull-to-refresh layout. Non-empty tips are appended first. If the reply has no product
 * list, its problems are folded into one ProblemTopBean header row. Otherwise a non-empty product
 * list is appended, followed by a button row when isAgain is "1". Transport errors, non-200
 * statuses and null results are shown as error states on the same layout.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NoopsycheBean;
import com.obdeno.bookkeeping.bean.NoopsycheProductBean;
import com.obdeno.bookkeeping.bean.ProblemTopBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NoopsycheDataObserver extends XtmObserver<NoopsycheBean> {
   final NoopsycheUI ui;

   NoopsycheDataObserver(NoopsycheUI ui, IBaseNetView view, boolean showDialog, boolean cancelable) {
      super(view, showDialog, cancelable);
      this.ui = ui;
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      PullToRefreshLayout layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
      // Transport failures have no server status, so they get a fixed message and the code 404.
      layout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
   }

   @Override
   public void onNext(Response<NoopsycheBean> t) {
      super.onNext(t);
      // Only status 200 with a non-null result reaches the list-building branch. Every other reply
      // falls through to the error call at the end.
      if (t.Status == 200) {
         NoopsycheBean result = t.Result;
         if (result != null) {
            List<NoopsycheBean.ProblemBean> problems = result.getProblem();
            List<NoopsycheBean.TipsBean> tips = result.getTips();
            List<NoopsycheProductBean.ProductBean> products = result.getProduct();
            if (tips != null && tips.size() > 0) {
               // Rows are appended, never replaced, so repeated replies accumulate in the screen's
               // list. If the screen has no list, the tips are skipped without error.
               ArrayList<MultiItemEntity> items = this.ui.getItems();
               if (items != null) {
                  items.addAll(tips);
               }
            }

            // A null product list selects the problem path. An empty but non-null product list
            // adds nothing in either branch.
            if (products == null) {
               ProblemTopBean topBean = new ProblemTopBean();
               ArrayList<ProblemTopBean.TopBean> topList = new ArrayList<>();
               int problemCount;
               if (problems != null) {
                  problemCount = problems.size();
               } else {
                  problemCount = 0;
               }

               // With zero problems, no header row is added at all.
               if (problemCount > 0) {
                  Iterator<NoopsycheBean.ProblemBean> iterator = problems.iterator();

                  while(iterator.hasNext()) {
                     NoopsycheBean.ProblemBean problem = iterator.next();
                     // a problem of type "4" fills the header entry, all others are listed under it
                     if ("4".equals(problem.getType())) {
                        topBean.setContent(problem.getContent());
                        topBean.setId(problem.getId());
                        topBean.setType(problem.getType());
                     } else {
                        ProblemTopBean.TopBean entry = new ProblemTopBean.TopBean();
                        entry.setId(problem.getId());
                        entry.setContent(problem.getContent());
                        entry.setType(problem.getType());
                        topList.add(entry);
                     }
                  }

                  // Every type "4" problem overwrites the header fields, so the last one wins.
                  // Example: problems of types 4, 1 and 2 give a header taken from the first and
                  // two sub-entries from the others.
                  topBean.setTips(topList);
                  ArrayList<MultiItemEntity> items = this.ui.getItems();
                  if (items != null) {
                     items.add(topBean);
                  }
               }
            } else if (products.size() > 0) {
               ArrayList<MultiItemEntity> items = this.ui.getItems();
               if (items != null) {
                  items.addAll(products);
               }

               // The button row is added only after the products, so it always sits at the end of
               // the list.
               if ("1".equals(result.getIsAgain())) {
                  NoopsycheProductBean.ButtonBean buttonBean = new NoopsycheProductBean.ButtonBean();
                  ArrayList<MultiItemEntity> itemList = this.ui.getItems();
                  itemList.add(buttonBean);
               }
            }

            // The whole accumulated list is pushed with the value 100, and setItemButton is called
            // only after the data is set.
            PullToRefreshLayout layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
            layout.setResultData(this.ui, this.ui.getItems(), 100);
            layout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
            layout.setItemButton();
            // Returning here keeps the success path from also reaching the error call below.
            return;
         }
      }

      // Reached for any non-200 status, or for status 200 with a null result. The server's message
      // and status are passed straight to the layout.
      PullToRefreshLayout errorLayout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
      errorLayout.setError(t.errmsg, t.Status);
   }
}
