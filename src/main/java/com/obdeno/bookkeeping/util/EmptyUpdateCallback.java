/*
 * A sync callback whose success and failure handlers both do nothing, so a sync using it changes
 * no local state afterwards.
 */
package com.obdeno.bookkeeping.util;

class EmptyUpdateCallback implements RecordSyncManager.SyncCallback {
    final DeleteBooksSceneObserver manager;

    EmptyUpdateCallback(DeleteBooksSceneObserver managerServiceTabData) {
        this.manager = managerServiceTabData;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }
}
