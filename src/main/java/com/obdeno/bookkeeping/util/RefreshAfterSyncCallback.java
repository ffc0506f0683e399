/*
 * Finishes a batch account upload for UpdateAccountPresenter. On success it drops deleted accounts
 * from the local database, removes the uploaded entries from the presenter's cache, clears both
 * lists and starts the next upload; on failure it clears only the batch list.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.bean.UpdateAccountBean;
import com.obdeno.bookkeeping.db.DBManager;

import java.util.LinkedList;
import java.util.List;

/**
 *  同步订阅回调
 */
class RefreshAfterSyncCallback implements RecordSyncManager.SyncCallback {

    final LinkedList recordList;

    final UpdateAccountPresenter manager;

    final List pendingList;

    RefreshAfterSyncCallback(UpdateAccountPresenter manager, LinkedList recordList, List pendingList) {
        this.manager = manager;
        this.recordList = recordList;
        this.pendingList = pendingList;
    }

    @Override
    public void onSuccess() {
        // As on the single-entry path, a deleted account's local row goes once the server accepts it.
        for (Object bean : recordList) {
            if ("3".equals(((UpdateAccountBean) bean).getType())) {
                DBManager.INSTANCE.getAccountManagementDao().deleteByKey(((UpdateAccountBean) bean).getId());
            }
        }
        // The cache removal must read recordList before the next line clears it.
        manager.cache.removeSaved(recordList);
        recordList.clear();
        pendingList.clear();
        manager.uploadAccount("", "1");
    }

    @Override
    public void onFailure() {
        // pendingList is left untouched, so its entries remain after a failed request.
        recordList.clear();
    }
}
