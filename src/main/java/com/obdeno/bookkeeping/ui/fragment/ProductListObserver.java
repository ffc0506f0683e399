/*
 * Handles the product-list reply for ProductComparisonFragment. It tags each product with the
 * adapter's product view type and passes the page to the fragment's refresh layout, or it shows an
 * error there instead.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.ProductComparisonChildAdapter;

public final class ProductListObserver extends XtmObserver<AddProductComparisonBean> {
    final ProductComparisonFragment fragment;

    ProductListObserver(ProductComparisonFragment productComparisonFragment, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.fragment = productComparisonFragment;
    }

    @Override
    public void onError(Throwable th) {
        // After the base handling, a failed request shows a fixed offline message in the layout,
        // always with code 404 rather than a server status.
        super.onError(th);
        ((PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout)).setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
    }

    @Override
    public void onNext(Response<AddProductComparisonBean> response) {
        super.onNext(response);
        // A status of 200 with products passes the page to the layout. A status of 200 with an
        // empty product list returns and leaves the layout unchanged. Any other status, or a null
        // result, shows the response's message and status as an error.
        if (response.Status == 200) {
            AddProductComparisonBean addProductComparisonBean = (AddProductComparisonBean) response.Result;
            if (addProductComparisonBean != null) {
                if (!addProductComparisonBean.getProduct().isEmpty()) {
                    // Tagging each item with the product type makes the multi-type adapter draw it
                    // as a product row.
                    for (AddProductComparisonBean.ListBean listBean : response.Result.getProduct()) {
                        listBean.setItemType(ProductComparisonChildAdapter.Companion.getProductType());
                    }
                    ((PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout)).setResultData(this.fragment.getContext(), response.Result.getProduct(), 100);
                    return;
                }
                return;
            }
        }
        ((PullToRefreshLayout) this.fragment.findCachedView(R.id.ptrLayout)).setError(response.errmsg, response.Status);
    }
}
