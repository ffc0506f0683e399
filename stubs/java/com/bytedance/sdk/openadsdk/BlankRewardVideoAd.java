// Stand-in reward video (no real ad): showRewardVideoAd shows a plain blank screen for a moment and reports, on the
// main thread, shown, played to the end, reward verified, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

class BlankRewardVideoAd implements TTRewardVideoAd {
    private static final long PLAY_MILLIS = 500;
    private RewardAdInteractionListener listener;

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes) {
        Dialog blank = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        blank.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        blank.setCancelable(false);
        blank.show();
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward");
            blank.dismiss();
            listener.onAdClose();
        }, PLAY_MILLIS);
    }
}
