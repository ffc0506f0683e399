/*
 * Network view with no UI, for requests made outside any screen. Dialog and toast calls do
 * nothing, and each getPublishSubject call returns a fresh subject that this class never emits to.
 */
package com.obdeno.bookkeeping;

import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;

class NoOpNetView implements IBaseNetView {

    final PushReceiver receiver;

    NoOpNetView(PushReceiver pushReceiver) {
        receiver = pushReceiver;
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public rx.subjects.PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        return rx.subjects.PublishSubject.create();
    }

    @Override
    public void showDialog(String message) {
    }

    @Override
    public void toast(String message) {
    }
}
