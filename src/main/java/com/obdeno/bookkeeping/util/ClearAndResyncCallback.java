package com.obdeno.bookkeeping.util;

import java.util.LinkedList;
import java.util.List;

/**
 * Used by UpdateBudgetPresenter.sync when several budgets go out in one batch.
 */
class ClearAndResyncCallback implements RecordSyncManager. SyncCallback {
    final UpdateBudgetPresenter owner;
    final LinkedList queue;
    final  List synced;

    ClearAndResyncCallback(UpdateBudgetPresenter presenter, LinkedList list, List syncedList) {
        owner = presenter;
            queue = list;
            synced = syncedList;

    }

    @Override
    public void onFailure() {
        // The in-memory queue is emptied but not saved, so the persisted entries remain for a
        // later sync.
        queue.clear();

    }

    @Override
    public void onSuccess() {
        // The persisted queue and the batch are emptied before the empty requestSync is sent.
        queue.clear();
        owner.cache.saveList(queue);
        synced.clear();
       owner.  requestSync("", "1");

    }
}
