package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.ImageView;

/**
 * Reward icon of the reward ad dialog, usable once the countdown or the banner enables it: stops
 * its animation and closes the dialog.
 */
final class ExpressAdClickListener implements View.OnClickListener {
    final RewardAdObserver owner;
    final AdBannerLayout banner;
    final ImageView rewardView;
    final AdDialogs.FullWidthDialog dialog;

    ExpressAdClickListener(RewardAdObserver rewardAdObserver, AdBannerLayout adBannerLayout, ImageView imageView, AdDialogs.FullWidthDialog fullWidthDialog) {
        this.owner = rewardAdObserver;
        this.banner = adBannerLayout;
        this.rewardView = imageView;
        this.dialog = fullWidthDialog;
    }

    @Override
    public void onClick(View view) {
        rewardView.clearAnimation();
        dialog.dismiss();
    }
}
