/*
 * Receives the exchange-list response for ExchangeListFragment and reports the outcome to the
 * fragment's pull-to-refresh layout. A network error or a non-200 status becomes an error state. A
 * 200 response replaces the fragment's items and passes the new list to the layout.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ChangeCashBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

public final class ExchangeObserver extends XtmObserver<ChangeCashBean> {
    final ExchangeListFragment fragment;

    ExchangeObserver(ExchangeListFragment exchangeListFragment, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.fragment = exchangeListFragment;
    }

    @Override
    public void onError(Throwable e) {
        // super runs first, so the base observer handles the error before the layout shows a fixed
        // network message with code 404.
        super.onError(e);
        PullToRefreshLayout ptrLayout = (PullToRefreshLayout) this.fragment._$_findCachedViewById(R.id.ptrLayout);
        if (ptrLayout != null) {
            ptrLayout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
        }
    }

    @Override
    public void onNext(Response<ChangeCashBean> response) {
        super.onNext(response);
        // Any status other than 200 shows the server's errmsg with that status and returns before
        // items is touched, so the previous list stays in place.
        if (response.Status != 200) {
            PullToRefreshLayout ptrLayout = (PullToRefreshLayout) this.fragment._$_findCachedViewById(R.id.ptrLayout);
            if (ptrLayout != null) {
                ptrLayout.setError(response.errmsg, response.Status);
            }
            return;
        }
        ExchangeListFragment exchangeListFragment = this.fragment;
        List<ChangeCashBean.ListBean> list = response.Result.getList();
        ExchangeListFragment.setItems(exchangeListFragment, list);
        PullToRefreshLayout ptrLayout2 = (PullToRefreshLayout) this.fragment._$_findCachedViewById(R.id.ptrLayout);
        // If the layout is gone, items has still been replaced, but nothing is shown.
        if (ptrLayout2 != null) {
            ptrLayout2.setResultData(this.fragment.getContext(), ExchangeListFragment.getItems(this.fragment), 100);
        }
    }
}
