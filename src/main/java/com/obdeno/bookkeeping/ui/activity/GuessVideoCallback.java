/*
 * When the rewarded ad pays out, sets the activity's inputMode back to 0, clears the answer slots,
 * requests a prompt through fetchPrompt and switches the video buttons to state 1.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.ads.AdFlowListener;

/**
 * 成语答题：广告回调
 */
class GuessVideoCallback extends AdFlowListener {

    final GuessIdiomActivity activity;

    GuessVideoCallback(GuessIdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        activity.inputMode = 0;
        activity.resetSlots();
        activity.fetchPrompt();
        activity.updateVideoButtons(1);
    }
}
