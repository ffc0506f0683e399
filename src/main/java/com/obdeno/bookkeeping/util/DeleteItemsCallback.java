package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.db.DBManager;

import java.util.List;

/**
 * Deletes the bookkeeping rows of a deleted account locally once the server has taken them. On
 * failure they are kept.
 */
class DeleteItemsCallback implements RecordSyncManager.SyncCallback {
    final UpdateAccountObserver observer;
    final List records;

    DeleteItemsCallback(UpdateAccountObserver observer, List records) {
        this.observer = observer;
        this.records = records;
    }

    @Override
    public void onSuccess() {
        DBManager.INSTANCE.getBookkeepingDao().deleteInTx(this.records);
    }

    @Override
    public void onFailure() {
    }
}
