/*
 * Click handler for a DefaultDialog on SetUI. A click dismisses the dialog given at construction
 * and does nothing else with the screen.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class SetUIDismissClickListener implements View.OnClickListener {
    final SetUI setUI;
    final DefaultDialog dialog;

    // Simple constructor
    SetUIDismissClickListener(SetUI mInstance, DefaultDialog dialog) {
        setUI = mInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
