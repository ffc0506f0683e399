/*
 * Turns the reply to a product list request into what the pull-to-refresh layout of
 * ProductChildFragment shows. Network failures and statuses other than 200 end in an error state.
 * A 200 reply with products tags each product with the adapter's product item type and passes the
 * list to the layout.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.ProductChildAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ProductComparisonObserver extends XtmObserver<AddProductComparisonBean> {
    final ProductChildFragment fragment;

    ProductComparisonObserver(ProductChildFragment productChildFragment, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.fragment = productChildFragment;
    }

    @Override
    public void onError(Throwable th) {
        // Any transport failure shows the same fixed no-network text with code 404.
        super.onError(th);
        // findCachedView returns null once the view is gone; throwNpe then throws, and the throw
        // null after it is never reached.
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onNext(Response<AddProductComparisonBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status != 200) {
            PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout);
            if (pullToRefreshLayout != null) {
                // The server's own errmsg and status are shown, and nothing else is updated.
                pullToRefreshLayout.setError(response.errmsg, response.Status);
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else if (response.Result != null && !((AddProductComparisonBean) response.Result).getProduct().isEmpty()) {
            // Every item gets the product item type before display, so ProductChildAdapter treats
            // each one as a product entry.
            for (AddProductComparisonBean.ListBean itemType : response.Result.getProduct()) {
                itemType.setItemType(ProductChildAdapter.Companion.getProductItemType());
            }
            PullToRefreshLayout pullToRefreshLayout2 = (PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout);
            if (pullToRefreshLayout2 != null) {
                pullToRefreshLayout2.setResultData(this.fragment.getContext(), response.Result.getProduct(), 100);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
