/*
 * Click handler that finishes the GameUI reached through the runnable's postAction field.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final GameStartRunnable runnable;

    @Override
    public final void onClick(View it) {
        this.runnable.postAction.gameUi.finish();
    }

    CloseClickListener(GameStartRunnable runnable) {
        this.runnable = runnable;
    }
}
