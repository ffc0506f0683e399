/*
 * Reports how an update-record request ended to a RecordSyncManager.SyncCallback.
 * RecordSyncManager.subscribeUpdateRecords subscribes it to the request. The reply or network
 * error is then turned into an onSuccess or onFailure call.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

/**
 *  更新记账记录订阅事件
 */
class UpdateRecordsObserver extends XtmObserver<StringIdBean> {

    final RecordSyncManager manager;

    final RecordSyncManager.SyncCallback callback;

    UpdateRecordsObserver(RecordSyncManager manager, IBaseNetView iBaseNetView, boolean isShowDialog, boolean isShowErrorMsg, RecordSyncManager.SyncCallback callback) {
        super(iBaseNetView, isShowDialog, isShowErrorMsg);

        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onFailure();
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        // The base class handles the response first, so the callback runs after it; only status
        // 200 counts as success, and every other status is a failure.
        super.onNext(response);
        if (response.Status == 200) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }
}
