/*
 * Click handler for a DefaultDialog on ClockUI. A click dismisses the dialog given at construction
 * and does nothing else with the screen.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class ClockDismissClickListener implements View.OnClickListener {
    final ClockUI clockUI;
    final DefaultDialog dialog;

    // Simple constructor
    ClockDismissClickListener(ClockUI mInstance, DefaultDialog dialog) {
        clockUI = mInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
