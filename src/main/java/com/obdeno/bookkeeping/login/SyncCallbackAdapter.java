/*
 * Passes the result of ClassifiedObserver's classification upload on to the login view through
 * that observer's presenter. onSuccess becomes onVerifySuccess and onFailure becomes onCodeSent.
 */
package com.obdeno.bookkeeping.login;

import com.obdeno.bookkeeping.util.RecordSyncManager;

public final class SyncCallbackAdapter implements RecordSyncManager.SyncCallback {
    final ClassifiedObserver owner;

    SyncCallbackAdapter(ClassifiedObserver observer) {
        this.owner=observer;
    }

    @Override
    public void onFailure() {
        LoginPresenter.getLoginView(this.owner.syncer).onCodeSent();
    }

    @Override
    public void onSuccess() {
        LoginPresenter.getLoginView(this.owner.syncer).onVerifySuccess();
    }
}
