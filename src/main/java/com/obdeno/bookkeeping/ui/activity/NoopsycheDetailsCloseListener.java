/*
 * Click listener that closes the NoopsycheDetailsUI it was built with, whichever view was clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class NoopsycheDetailsCloseListener implements View.OnClickListener {
    final NoopsycheDetailsUI activity;

    NoopsycheDetailsCloseListener(NoopsycheDetailsUI ui) {
        activity = ui;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
