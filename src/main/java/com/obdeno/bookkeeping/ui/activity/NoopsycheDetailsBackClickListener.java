/*
 * Closes the rule-details screen by finishing its activity when the attached view is clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class NoopsycheDetailsBackClickListener implements View.OnClickListener {
    final NoopsycheDetailsUI detailsUI;

    NoopsycheDetailsBackClickListener(NoopsycheDetailsUI intellIgentDetailsUI) {
        this.detailsUI = intellIgentDetailsUI;
    }

    @Override
    public final void onClick(View view) {
        this.detailsUI.finish();
    }
}
