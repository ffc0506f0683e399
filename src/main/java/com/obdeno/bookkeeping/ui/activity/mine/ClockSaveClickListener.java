/*
 * Confirm button of a ClockUI dialog. A click calls clockUI.deleteNotify with the text given at
 * construction, then dismisses the dialog.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class ClockSaveClickListener implements View.OnClickListener {
    final ClockUI clockUI;
    final String text;
    final DefaultDialog dialog;

    // Simple constructor
    ClockSaveClickListener(ClockUI mInstance, String text, DefaultDialog dialog) {
        clockUI = mInstance;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clockUI.deleteNotify(text);
        dialog.dismiss();
    }
}
