package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.bean.UpdateBillBean;
import com.obdeno.bookkeeping.db.DBManager;

import java.util.LinkedList;
import java.util.List;

/**
 * After a batched bill sync succeeds, this removes the local rows of deleted bills, takes the sent
 * entries out of the saved queue, then requests a full upload.
 */
class UpdateBillSyncCallback implements RecordSyncManager.SyncCallback {
    final List synced;
    final LinkedList list;
    final UpdateBillPresenter presenter;

    UpdateBillSyncCallback(UpdateBillPresenter updateBillPresenter, LinkedList linkedList, List list) {
        this.presenter = updateBillPresenter;
        this.list = linkedList;
        this.synced = list;
    }

    @Override
    public void onSuccess() {
        // As on the single-entry path, a deleted bill's local row goes once the server accepts it.
        for (Object bean : this.list) {
            if ("3".equals(((UpdateBillBean) bean).getType())) {
                DBManager.INSTANCE.getBookkeepingDao().deleteByKey(((UpdateBillBean) bean).getId());
            }
        }
        this.presenter.cache.removeSaved(this.list);
        this.list.clear();
        this.synced.clear();
        this.presenter.uploadBill("", "1");
    }

    @Override
    public void onFailure() {
        // On failure only the in-memory list is emptied. The saved queue keeps its entries.
        this.list.clear();
    }
}
