/*
 * Click handler that finishes the CalculateKeyBoardEarningsUI it was built with whenever the view
 * it is attached to is clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final CalculateKeyBoardEarningsUI activity;

    FinishClickListener(CalculateKeyBoardEarningsUI activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
