/*
 * Kotlin no-argument function object that, when invoked, schedules a GameStartRunnable on GameUI's
 * UI thread via runOnUiThread and returns Unit.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GameUiPostAction extends Lambda implements Function0 {
    final GameUI gameUi;

    @Override
    public Object invoke() {
        this.postToUiThread();
        return Unit.INSTANCE;
    }

    public final void postToUiThread() {
        this.gameUi.runOnUiThread(new GameStartRunnable(this));
    }

    GameUiPostAction(GameUI gameUi) {
        super(0);
        this.gameUi = gameUi;
    }
}
