package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.provider.AdLoader;

/**
 * Box of the idiom reward dialog: closes it and shows the "GuessVideo" ad; ExtraRewardTask then
 * claims the extra reward under tag.
 */
final class GuessVideoClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final String tag;
    final AdDialogs.FullWidthDialog dialog;

    GuessVideoClickListener(BaseActivity baseActivity, String countKey, AdDialogs.FullWidthDialog fullWidthDialog) {
        this.activity = baseActivity;
        this.tag = countKey;
        this.dialog = fullWidthDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AdLoader.INSTANCE.loadAd(activity, "GuessVideo", new ExtraRewardTask(this));
    }
}
