/*
 * Handles the search response for the wealth-management search screen. On status 200 with a
 * result, the screen's item list is rebuilt from the bank entries followed by the product entries
 * and handed to the pull-to-refresh layout. Otherwise the layout shows the response's error
 * message and status. A failed request shows a fixed no-network message with 404.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.SearchNowBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchWealthManagementObserver extends XtmObserver<SearchNowBean> {
    final SearchWealthManagementUI ui;

    SearchWealthManagementObserver(SearchWealthManagementUI ui, IBaseNetView holder, boolean showDialog, boolean showToast) {
        super(holder, showDialog, showToast);
        this.ui = ui;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        PullToRefreshLayout pullToRefreshLayout = this.ui.findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout != null) {
            // onError has no response, so the 404 is a fixed value passed in here rather than a
            // status from the server.
            pullToRefreshLayout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onNext(Response<SearchNowBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // A 200 with no Result is treated as a failure, so setError receives errmsg and the 200
        // status.
        if (response.Status != 200 || response.Result == null) {
            PullToRefreshLayout pullToRefreshLayout = this.ui.findViewById(R.id.ptrLayout);
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.setError(response.errmsg, response.Status);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            ArrayList itemList = this.ui.getItemList();
            if (itemList != null) {
                // Clearing first makes each response replace the previous results instead of
                // adding to them.
                itemList.clear();
            }
            // Bank entries go before products in the final list; a null bankInfo or product list
            // makes addAll throw.
            List bankInfo = response.Result.getBankInfo();
            List product = response.Result.getProduct();
            ArrayList itemList2 = this.ui.getItemList();
            if (itemList2 != null) {
                itemList2.addAll(bankInfo);
            }
            ArrayList itemList3 = this.ui.getItemList();
            if (itemList3 != null) {
                itemList3.addAll(product);
            }
            PullToRefreshLayout pullToRefreshLayout2 = this.ui.findViewById(R.id.ptrLayout);
            if (pullToRefreshLayout2 != null) {
                pullToRefreshLayout2.setResultData(this.ui, this.ui.getItemList(), 100);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
