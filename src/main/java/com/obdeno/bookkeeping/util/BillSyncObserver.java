/*
 * Handles the reply to the full bill upload started by UpdateBillPresenter.uploadBill. A 201
 * status stores the server time as the sync time, shows a success hint and posts a data refresh
 * event.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

class BillSyncObserver extends XtmObserver<StringIdBean> {
    final UpdateBillPresenter presenter;

    BillSyncObserver(UpdateBillPresenter updateBillPresenter, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.presenter = updateBillPresenter;
    }

    @Override
    public void onError(Throwable th) {
        // Failure only goes through the base handling; unlike BooksSceneSyncObserver, no retry
        // hint is shown here.
        super.onError(th);
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        super.onNext(response);
        // Only 201 counts as success here, while the single-entry observers check for 200; any
        // other status gets only the base handling.
        if (response.Status == 201) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            HintUtils.showText("数据同步成功！");
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        }
    }
}
