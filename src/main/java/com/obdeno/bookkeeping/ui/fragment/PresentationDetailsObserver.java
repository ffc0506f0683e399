/*
 * Handles the result of the withdraw record request for WithdrawRecordFragment. Any failure ends
 * in an error state on the fragment's pull-to-refresh layout. A status-200 reply replaces the
 * fragment's item list and hands that list to the layout. Each callback calls the XtmObserver
 * version first.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.PresentationDetailsBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PresentationDetailsObserver extends XtmObserver<PresentationDetailsBean> {
    final WithdrawRecordFragment fragment;

    PresentationDetailsObserver(WithdrawRecordFragment withdrawRecordFragment, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.fragment = withdrawRecordFragment;
    }

    @Override
    public void onError(Throwable th) {
        // A transport failure shows a fixed no-network message with code 404, whatever the actual
        // error was.
        super.onError(th);
        // getCachedView returns null once the view is gone; throwNpe then throws, so the throw
        // null after it is never reached.
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) this.fragment.getCachedView(R.id.ptrLayout);
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onNext(Response<PresentationDetailsBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // Any status other than 200 shows the server's errmsg and status and returns without
        // changing the item list.
        if (response.Status != 200) {
            PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) this.fragment.getCachedView(R.id.ptrLayout);
            if (pullToRefreshLayout != null) {
                pullToRefreshLayout.setError(response.errmsg, response.Status);
                return;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            WithdrawRecordFragment withdrawRecordFragment = this.fragment;
            Object result = response.Result;
            // Result and its data list must be non-null; otherwise these checks throw before
            // setItems runs.
            Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
            List<PresentationDetailsBean.DataBean> data = ((PresentationDetailsBean) result).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "t.Result.data");
            // The list is stored in the fragment first, then read back through getItems, so the
            // layout shows the same list the fragment now holds.
            WithdrawRecordFragment.setItems(withdrawRecordFragment, data);
            PullToRefreshLayout pullToRefreshLayout2 = (PullToRefreshLayout) this.fragment.getCachedView(R.id.ptrLayout);
            if (pullToRefreshLayout2 != null) {
                pullToRefreshLayout2.setResultData(this.fragment.getContext(), WithdrawRecordFragment.getItems(this.fragment), 100);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
