/*
 * Handles the double button in the new-user sign-in dialog. Clicking it loads the "TaskVideo" ad
 * with a NewSignCallback. The views and sign-in result kept here are what that callback works with
 * once the video rewards.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.provider.AdLoader;
import com.obdeno.bookkeeping.bean.NewGiftRet;

/**
 * Double button of the new-user sign-in dialog: shows the "TaskVideo" ad; NewSignCallback updates
 * these views afterwards.
 */
final class NewerVideoClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final TextView coinText;
    final NewGiftRet sign;
    final Button doubleButton;

    NewerVideoClickListener(BaseActivity baseActivity, TextView textView, NewGiftRet newGiftRet, Button button) {
        this.activity = baseActivity;
        this.coinText = textView;
        this.sign = newGiftRet;
        this.doubleButton = button;
    }

    @Override
    public void onClick(View view) {
        // Each click starts a new ad load with a new callback.
        AdLoader.INSTANCE.loadAd(activity, "TaskVideo", new NewSignCallback(this));
    }
}
