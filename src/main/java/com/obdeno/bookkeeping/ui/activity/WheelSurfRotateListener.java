/*
 * Connects the wheel's rotation callbacks to WheelSurfUI: it starts the spin beforehand, and after
 * the wheel stops it clears the spinning flag, reloads wheel info, then either opens a reward
 * confirmation dialog or loads a banner, depending on where the wheel landed.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;
import com.obdeno.bookkeeping.customview.wheelsruf.listener.RotateListener;

public final class WheelSurfRotateListener implements RotateListener {

    final WheelSurfUI activity;

    WheelSurfRotateListener(WheelSurfUI wheelSurfUI) {
        this.activity = wheelSurfUI;
    }

    @Override
    public void rotateBefore(ImageView goImg) {
        WheelSurfUI.triggerSpin(this.activity);
    }

    @Override
    public void rotateEnd(int position, String des) {
        this.activity.setSpinning(false);
        WheelSurfUI.triggerLoadWheelInfo(this.activity);
        // Only the four coin positions open the confirmation dialog; any other position just loads
        // the banner category.
        if (position == WheelSurfUI.coin1Id(this.activity) ||
                position == WheelSurfUI.coin2Id(this.activity) ||
                    position == WheelSurfUI.coin3Id(this.activity) ||
                        position == WheelSurfUI.coin4Id(this.activity)) {

            // Coins 3 and 4 include a video; coins 1 and 3 get the first label, 2 and 4 the
            // second. For example coin 2 gives the second label without video.
            boolean hasVideo = position == WheelSurfUI.coin3Id(this.activity) || position == WheelSurfUI.coin4Id(this.activity);
            String label = (position == WheelSurfUI.coin1Id(this.activity) || position == WheelSurfUI.coin3Id(this.activity)) ? "继续抽奖" : "领取礼包";
            AdRewardDialogs adRewardDialogs = AdRewardDialogs.INSTANCE;
            WheelSurfUI wheelSurfUI = this.activity;
            adRewardDialogs.showConfirmRewardDialog(wheelSurfUI, wheelSurfUI.getLastPrize(), label, hasVideo, "WheelSurfBanner", "WheelSurfVideo", 12);
        } else {
            AdRewardDialogs.INSTANCE.loadInfoByCategory(this.activity, "WheelSurfBanner");
        }
    }

    /**
     * Per-frame animation updates are ignored.
     */
    @Override
    public void rotating(ValueAnimator valueAnimator) {
    }
}
