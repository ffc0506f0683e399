/*
 * A sync callback that deletes the given bookkeeping rows locally in one transaction once the
 * server sync succeeds. A failed sync leaves the local rows untouched.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.db.DBManager;

import java.util.List;

class DeleteBookkeepingCallback implements RecordSyncManager.SyncCallback {
    final List bookkeepings;
    final DeleteBooksSceneObserver manager;

    DeleteBookkeepingCallback(DeleteBooksSceneObserver managerServiceTabData, List list) {
        this.manager = managerServiceTabData;
        this.bookkeepings = list;
    }

    @Override
    public void onSuccess() {
        DBManager.INSTANCE.getBookkeepingDao().deleteInTx(this.bookkeepings);
    }

    @Override
    public void onFailure() {
    }
}
