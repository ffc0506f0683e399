/*
 * Click handler that plays a reward video for the given ad position and passes itself to a
 * DoubleCoinCallback. DoubleCoinObserver later reads this listener's button and coin text to hide
 * the button and show the doubled amount.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.provider.AdLoader;

final class VideoAdClickListener implements View.OnClickListener {
  final BaseActivity activity;
  final String adPosition;
  final int rewardCount;
  final Button button;
  final TextView coinText;

  VideoAdClickListener(BaseActivity baseActivity, String str, int magnitude, Button button,
      TextView textView) {
    activity = baseActivity;
    adPosition = str;
    rewardCount = magnitude;
    this.button = button;
    coinText = textView;
  }

  @Override
  public final void onClick(View view) {
    AdLoader.INSTANCE.showVideoAd(activity, adPosition, new DoubleCoinCallback(this));
  }
}
