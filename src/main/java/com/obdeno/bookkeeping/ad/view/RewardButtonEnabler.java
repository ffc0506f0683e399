package com.obdeno.bookkeeping.ad.view;

import android.widget.ImageView;

import com.obdeno.bookkeeping.ads.AdFlowListener;

/**
 * Banner listener of the reward ad dialog: a shown banner enables the reward icon before the
 * countdown ends.
 */
final class RewardButtonEnabler extends AdFlowListener {
    final ImageView rewardView;

    RewardButtonEnabler(ImageView imageView) {
        this.rewardView = imageView;
    }

    @Override
    public void onAdClosed() {
        rewardView.setEnabled(true);
    }
}
