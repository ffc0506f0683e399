/*
 * Submit button for the password field on BandingVXUI. A blank or whitespace-only entry only shows
 * a toast; any other entry goes on to BandingVXUI.access$1500.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import app.util.ToastUtil;

class PasswordConfirmClickListener implements View.OnClickListener {
    final BandingVXUI bandingVXUI;

    // Simple constructor
    PasswordConfirmClickListener(BandingVXUI mInstance) {
        bandingVXUI = mInstance;
    }

    @Override
    public void onClick(View v) {
        if (bandingVXUI.passwordInput.getText().toString().trim().isEmpty()) {
            ToastUtil.INSTANCE.showToast("请输入密码");
        } else {
            // Only the emptiness check trims; the untrimmed text is passed on, so " ab " is sent
            // with its spaces.
            BandingVXUI.access$1500(bandingVXUI, bandingVXUI.passwordInput.getText().toString());
        }
    }
}
