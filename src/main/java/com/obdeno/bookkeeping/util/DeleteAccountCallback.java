/*
 * A sync callback that, once the server accepts a deletion, removes the given account rows from
 * the local database in one transaction. On failure the rows are left in place.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.db.DBManager;

import java.util.List;

class DeleteAccountCallback implements RecordSyncManager.SyncCallback {
    final List accounts;
    final DeleteBooksSceneObserver manager;

    DeleteAccountCallback(DeleteBooksSceneObserver managerServiceTabData, List list) {
        this.manager = managerServiceTabData;
        this.accounts = list;
    }

    @Override
    public void onSuccess() {
        DBManager.INSTANCE.getAccountManagementDao().deleteInTx(this.accounts);
    }

    @Override
    public void onFailure() {
    }
}
