package com.obdeno.bookkeeping.util;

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
        manager.cache.removeSaved(recordList);
        recordList.clear();
        pendingList.clear();
        manager.uploadAccount("", "1");
    }

    @Override
    public void onFailure() {
        recordList.clear();
    }
}
