/*
 * Feeds phase-out list results into the screen's refresh layout: a success appends rows, and
 * server or network failures are shown as errors together with their status code.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.ToPhaseOutBean;
import com.obdeno.bookkeeping.network.ErrorCode;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

class ToPhaseOutObserver extends XtmObserver<ToPhaseOutBean> {
    final ToPhaseOutUI ui;

    ToPhaseOutObserver(ToPhaseOutUI toPhaseOutUI, IBaseNetView baseNetView, boolean showDialog, boolean showToast) {
        super(baseNetView, showDialog, showToast);
        this.ui = toPhaseOutUI;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // Super runs first so the loading dialog is dismissed before the error state shows;
        // NETWORK_ERR is 404.
        super.onError(e);
        this.ui.refreshLayout.setError("咦？网络开小差了，快去检查一下网络设置吧", ErrorCode.NETWORK_ERR);
    }

    @Override
    public void onNext(Response<ToPhaseOutBean> response) {
        // Super handles session codes and the dialog before the result is read.
        super.onNext(response);
        if (response.Status == 200) {
            List<ToPhaseOutBean.ListBean> listBean = response.Result.getList();
            // Rows are appended, so ui.items keeps earlier results until something clears it.
            ui.items.addAll(listBean);
            ui.refreshLayout.setResultData(ui, ui.items, 10);
        } else {

            ui.refreshLayout.setError(response.ErrorMsg, response.Status);
        }
    }
}
