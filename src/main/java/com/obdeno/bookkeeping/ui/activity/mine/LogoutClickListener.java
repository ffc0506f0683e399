/*
 * Confirm button of the logout dialog on BandingVXUI. In order, it dismisses the dialog, calls
 * bandingVXUI.logout, reruns bootstrap on the home activity held by App.instance, and finishes the
 * binding screen.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.customview.DefaultDialog;

class LogoutClickListener implements View.OnClickListener {
    final BandingVXUI bandingVXUI;
    final DefaultDialog dialog;

    // Simple constructor
    LogoutClickListener(BandingVXUI mInstance, DefaultDialog dialog) {
        bandingVXUI = mInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        bandingVXUI.logout();
        App.instance.getHomeActivity().bootstrap();
        bandingVXUI.finish();
    }
}
