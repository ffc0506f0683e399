/*
 * A sync callback that removes the given budget rows from the local database in one transaction
 * after a successful sync. It does nothing on failure.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.db.DBManager;

import java.util.List;

class DeleteBudgetCallback implements RecordSyncManager.SyncCallback {
    final List budgets;
    final DeleteBooksSceneObserver manager;

    DeleteBudgetCallback(DeleteBooksSceneObserver managerServiceTabData, List list) {
        this.manager = managerServiceTabData;
        this.budgets = list;
    }

    @Override
    public void onSuccess() {
        DBManager.INSTANCE.getBudgetDataDao().deleteInTx(this.budgets);
    }

    @Override
    public void onFailure() {
    }
}
