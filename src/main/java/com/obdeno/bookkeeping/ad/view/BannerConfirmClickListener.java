/*
 * Click handler that CancelConfirmTimer installs once its countdown ends: it dismisses that
 * timer's dialog, then asks AdDialogs to load info for the "TaskBanner" category.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

final class BannerConfirmClickListener implements View.OnClickListener {
    final CancelConfirmTimer timer;

    BannerConfirmClickListener(CancelConfirmTimer cancelConfirmTimer) {
        this.timer = cancelConfirmTimer;
    }

    @Override
    public final void onClick(View view) {
        this.timer.dialog.dismiss();
        AdDialogs.INSTANCE.loadInfoByCategory(this.timer.activity, "TaskBanner");
    }
}
