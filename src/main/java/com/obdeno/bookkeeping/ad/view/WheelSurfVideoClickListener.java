package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.provider.AdLoader;

/**
 * Box of the wheel box dialog: closes it and shows the "WheelSurfVideo" ad; ElevenCoinTask then
 * opens the box named by tag.
 */
final class WheelSurfVideoClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final String tag;
    final AdDialogs.FullWidthDialog dialog;

    WheelSurfVideoClickListener(BaseActivity baseActivity, String boxId, AdDialogs.FullWidthDialog fullWidthDialog) {
        this.activity = baseActivity;
        this.tag = boxId;
        this.dialog = fullWidthDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AdLoader.INSTANCE.loadAd(activity, "WheelSurfVideo", new ElevenCoinTask(this));
    }
}
