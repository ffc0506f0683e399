/*
 * Handles the result of a sign-in coin request. Status 200 posts REFRESH_COIN and, when the coin
 * count is positive, shows a non-cancelable dialog with the amount, a banner and, if mode is
 * nonzero, a shaking double button. A CancelCountdownTimer later turns the cancel button into a
 * dismiss-and-load action. Status 202 with positive seconds shows AdDialogs' countdown dialog
 * instead. CancelClickListener and DoubleCoinClickListener read activity, adKey and taskName back
 * through this object.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.AddCoinRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.SignInView;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

public final class SignInObserver extends XtmObserver<AddCoinRet> {
    final BaseActivity activity;
    final String adKey;
    final int index;
    final int mode;
    final String taskName;

    SignInObserver(BaseActivity baseActivity, int mode, String adKey, String taskName, int index, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.activity = baseActivity;
        this.mode = mode;
        this.adKey = adKey;
        this.taskName = taskName;
        this.index = index;
    }

    @Override
    public void onNext(Response<AddCoinRet> response) {
        super.onNext(response);
        int i = response.Status;
        if (i == 200) {
            // The refresh is posted for every 200, even when the count is zero and no dialog
            // follows.
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
            AddCoinRet addCoinRet = response.Result;
            String coinCount = addCoinRet.getCoinCount();
            if (Integer.parseInt(coinCount) > 0) {
                AdDialogs.FullWidthDialog adDialog = new AdDialogs.FullWidthDialog(this.activity, 2131755217, 17, true);
                adDialog.setContentView(2131427502);
                adDialog.setCancelable(false);
                Window window = adDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.CENTER);
                }
                adDialog.show();
                TextView textView = (TextView) adDialog.findViewById(2131232118);
                TextView textView2 = (TextView) adDialog.findViewById(2131231901);
                AdBannerLayout adBannerLayout = (AdBannerLayout) adDialog.findViewById(2131231022);
                Button button = (Button) adDialog.findViewById(2131230825);
                Button button2 = (Button) adDialog.findViewById(2131230826);
                LinearLayout linearLayout = (SignInView) adDialog.findViewById(2131231603);
                LinearLayout linearLayout2 = (LinearLayout) adDialog.findViewById(2131231440);
                // Hiding the first text view and the SignInView leaves the dialog showing the coin
                // amount, the buttons and the banner.
                textView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                AddCoinRet addCoinRet2 = response.Result;
                textView2.setText(addCoinRet2.getCoinCount());
                // Mode 0 hides the double button and stops its animation; any other value, such as
                // 1, shows it shaking.
                if (this.mode != 0) {
                    button2.setVisibility(View.VISIBLE);
                    button2.startAnimation(AnimationUtils.loadAnimation(App.companion.getInstance(), com.obdeno.bookkeeping.R.anim.shake_anim));
                } else {
                    button2.setVisibility(View.GONE);
                    button2.clearAnimation();
                }
                // After 4000 ms the timer relabels and enables the cancel button; the ticks in
                // between show the floored seconds left, so 2500 ms shows "2s".
                new CancelCountdownTimer(this, button, adDialog, 4000, 1000).start();
                adBannerLayout.loadBanner(this.activity, this.adKey, 280, 186, new SignBannerListener(linearLayout2));
                // The listener keeps this observer, the double button and the amount text, which
                // the doubling response later hides and updates.
                button2.setOnClickListener(new DoubleCoinClickListener(this, button2, textView2));
            }
        } else if (i == 202) {
            // Status 202 carries a wait time in seconds
            AddCoinRet addCoinRet3 = response.Result;
            // A 202 with zero or fewer seconds shows nothing.
            if (addCoinRet3.getSeconds() > 0) {
                AdDialogs instance = AdDialogs.INSTANCE;
                BaseActivity baseActivity = this.activity;
                AddCoinRet addCoinRet4 = response.Result;
                instance.showCountdownDialog(baseActivity, addCoinRet4.getSeconds());
            }
        }
    }
}
