package com.obdeno.bookkeeping.util;

import java.util.LinkedList;

/**
 * On success the sent entries leave the saved classify queue. On failure it is left as is, so its
 * entries are sent again.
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
        owner.updateCache.removeSaved(queue);
        queue.clear();
    }
}
