/*
 * Click handler that CancelCountdownTimer attaches when its countdown ends; it dismisses the
 * dialog, then loads AdDialogs info with the activity and ad key held by the timer's
 * SignInObserver.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final CancelCountdownTimer timer;

    CancelClickListener(CancelCountdownTimer cancelCountdownTimer) {
        this.timer = cancelCountdownTimer;
    }

    @Override
    public final void onClick(View view) {
        this.timer.dialog.dismiss();
        AdDialogs adDialogs = AdDialogs.INSTANCE;
        SignInObserver signObserver = this.timer.signObserver;
        adDialogs.loadInfoByCategory(signObserver.activity, signObserver.adKey);
    }
}
