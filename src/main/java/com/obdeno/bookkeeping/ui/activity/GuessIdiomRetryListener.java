/*
 * After a rewarded ad completes, sets GuessIdiomActivity back to input mode 0, resets the answer
 * slots and then calls skipIdiom, in that order.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.ads.AdFlowListener;

class GuessIdiomRetryListener extends AdFlowListener {

    GuessIdiomRetryListener(GuessIdiomActivity guessIdiomActivity) {
        this.guessIdiomActivity=guessIdiomActivity;
    }
    final GuessIdiomActivity guessIdiomActivity;

    @Override
    public void onRewarded() {

        guessIdiomActivity.inputMode = 0;
        guessIdiomActivity.resetSlots();
        guessIdiomActivity.skipIdiom();
    }

}
