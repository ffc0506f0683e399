/*
 * Click handler for the double-coins button in the sign-in reward dialog: it asks AdLoader to load
 * an ad for the observer's task name. It passes a CoinRetryTask that keeps this listener, so the
 * button and the coin text can be updated later.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.bookkeeping.ads.provider.AdLoader;

final class DoubleCoinClickListener implements View.OnClickListener {
    final Button confirmButton;
    final TextView coinText;
    final SignInObserver signObserver;

    DoubleCoinClickListener(SignInObserver signInObserver, Button button, TextView textView) {
        this.signObserver = signInObserver;
        this.confirmButton = button;
        this.coinText = textView;
    }

    @Override
    public final void onClick(View view) {
        AdLoader.INSTANCE.loadAd(this.signObserver.activity, this.signObserver.taskName, new CoinRetryTask(this));
    }
}
