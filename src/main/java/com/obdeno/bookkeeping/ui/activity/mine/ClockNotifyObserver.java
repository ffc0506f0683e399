/*
 * Loads the reminder list for ClockUI. A 200 response replaces clockUI.notifyList, calls
 * setupRecyclerView, and then shows either the list or the empty-state layout. Any other status
 * toasts the server's error message.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.bean.NotifyBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;

class ClockNotifyObserver extends XtmObserver<NotifyBean> {
    final ClockUI clockUI;

    // Simple constructor
    ClockNotifyObserver(ClockUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        clockUI = mInstance;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<NotifyBean> t) {
        super.onNext(t);

        if (t.Status == 200) {

            clockUI.notifyList = t.Result.getList();
            clockUI.setupRecyclerView();

            // Exactly one of the two views ends up visible. An empty list (size 0) shows
            // notifyEmptyLayout and hides recyclerView.
            if (clockUI.notifyList.size() > 0) {
                clockUI.notifyEmptyLayout.setVisibility(View.GONE);
                clockUI.recyclerView.setVisibility(View.VISIBLE);
            } else {
                clockUI.notifyEmptyLayout.setVisibility(View.VISIBLE);
                clockUI.recyclerView.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.INSTANCE.showToast(t.ErrorMsg);
        }
    }
}
