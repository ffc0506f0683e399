/*
 * Fills the book-type list screen from a network reply, marks the book matching the UI's current
 * books id, stores the list on the UI and hands it to the pull-to-refresh layout. A thrown error
 * and any non-200 status show the same network message with code 404 on that layout. When the UI
 * has no books id, the select flags stay as the server sent them.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BooksTypeAddBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.Iterator;
import java.util.List;

public final class BooksTypeAddObserver extends XtmObserver<BooksTypeAddBean> {

   final BooksTypeAddUI ui;

   BooksTypeAddObserver(BooksTypeAddUI ui, IBaseNetView baseView, boolean isShowLoading, boolean isShowError) {
      super(baseView, isShowLoading, isShowError);
      this.ui = ui;
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
      ((PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout)).setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
   }

   @Override
   public void onNext(Response<BooksTypeAddBean> t) {
      super.onNext(t);
      if (t.Status != 200) {
         ((PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout)).setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
      } else {
         List books = t.Result.getInfo();
         // Every book is set to true or false, so any other book's flag from the server is
         // overwritten; equals is called on each book id, so ids must be non-null.
         if (!TextUtils.isEmpty(this.ui.getBooksId())) {
            Iterator iterator = books.iterator();

            while(iterator.hasNext()) {
               BooksTypeAddBean.InfoBean book = (BooksTypeAddBean.InfoBean)iterator.next();
               boolean selected = book.getId().equals(this.ui.getBooksId());
               book.setSelect(selected);
            }
         }

         // The list is stored on the UI first, and the layout is then given the UI's stored copy
         // read back through getInfos.
         this.ui.setInfos (books);
         ((PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout)).setResultData(this.ui, ui.getInfos(), 100);
      }

   }
}
