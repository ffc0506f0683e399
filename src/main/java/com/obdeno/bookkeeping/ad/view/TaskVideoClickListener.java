/*
 * Click handler that requests the "TaskVideo" ad from AdLoader with a NineCoinTask built around
 * this listener. It keeps the coin text, sign info and confirm button, which are the fields
 * DoubleSignCoinObserver reads through a NineCoinTask's owner.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.provider.AdLoader;
import com.obdeno.bookkeeping.bean.NewGiftRet;

final class TaskVideoClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final Button confirmButton;
    final TextView coinText;
    final NewGiftRet.SignInfoBean signInfo;

    TaskVideoClickListener(BaseActivity baseActivity, TextView textView, NewGiftRet.SignInfoBean signInfoBean, Button button) {
        this.activity = baseActivity;
        this.coinText = textView;
        this.signInfo = signInfoBean;
        this.confirmButton = button;
    }

    @Override
    public final void onClick(View view) {
        AdLoader.INSTANCE.loadAd(this.activity, "TaskVideo", new NineCoinTask(this));
    }
}
