package com.obdeno.bookkeeping.util;

import java.util.LinkedList;

/**
 * On success the classify queue is emptied and saved. On failure it is left as is, so its entries
 * are sent again.
 */
class SyncQueueCallback implements RecordSyncManager. SyncCallback{
    final UpdateClassifyPresenter owner;
    final LinkedList queue;

    SyncQueueCallback(UpdateClassifyPresenter presenter, LinkedList list) {
        owner = presenter;
            queue = list;
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {
        queue.clear();
        owner.updateCache.saveList(queue);
    }
}
