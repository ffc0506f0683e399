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
        // The sent entries leave the persisted queue and the batch is emptied before the empty
        // requestSync is sent.
        owner.cache.removeSaved(queue);
        queue.clear();
        synced.clear();
       owner.  requestSync("", "1");

    }
}
