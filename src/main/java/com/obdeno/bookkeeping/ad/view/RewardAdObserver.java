/*
 * Handles an ad-info response and, when its first entry has a positive time, shows a
 * non-cancelable, centered reward dialog. The dialog spins one image and shakes the reward image,
 * and a RewardCountDownTimer counts down from that time. A banner is then loaded into the dialog
 * with a RewardButtonEnabler for the reward image. Clicking the reward image goes to
 * ExpressAdClickListener with this observer, the banner, the image and the dialog, and the close
 * image dismisses the dialog.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class RewardAdObserver extends XtmObserver<AdInfoRet> {
    final BaseActivity activity;
    final String adKey;

    RewardAdObserver(BaseActivity baseActivity, String adKey, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.activity = baseActivity;
        this.adKey = adKey;
    }

    @Override
    public void onNext(Response<AdInfoRet> response) {
        super.onNext(response);
        // All three checks must hold (status 200, a non-null list and at least one entry), because
        // the first entry's time is read next.
        if (response.Status == 200 && response.Result.getList() != null && response.Result.getList().size() > 0) {
            int lTime = response.Result.getList().get(0).getLTime();
            // A time of zero or less shows no dialog.
            if (lTime > 0) {
                AdDialogs.FullWidthDialog adDialog = new AdDialogs.FullWidthDialog(this.activity, 2131755217, 17, true);
                adDialog.setContentView(2131427499);
                // With cancel turned off, neither the back key nor an outside touch closes the
                // dialog; the close image is the way out.
                adDialog.setCancelable(false);
                Window window = adDialog.getWindow();
                if (window != null) {
                    window.setGravity(Gravity.CENTER);
                }
                ImageView imageView = (ImageView) adDialog.findViewById(2131231134);
                TextView textView = (TextView) adDialog.findViewById(2131231916);
                ImageView imageView2 = (ImageView) adDialog.findViewById(2131231166);
                ImageView imageView3 = (ImageView) adDialog.findViewById(2131231156);
                AdBannerLayout adBannerLayout = (AdBannerLayout) adDialog.findViewById(2131231022);
                RelativeLayout relativeLayout = (RelativeLayout) adDialog.findViewById(2131231457);
                Animation loadAnimation = AnimationUtils.loadAnimation(App.companion.getInstance(), com.obdeno.bookkeeping.R.anim.rotate_anim);
                // A linear interpolator keeps the rotation at an even speed instead of easing in
                // and out.
                loadAnimation.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(loadAnimation);
                imageView2.startAnimation(AnimationUtils.loadAnimation(App.companion.getInstance(), com.obdeno.bookkeeping.R.anim.shake_anim));
                // The reward button stays disabled until the countdown finishes
                imageView2.setEnabled(false);
                // The timer runs one second longer than lTime so the first tick still reads lTime;
                // with lTime 5 it runs 6000 ms, and a tick at 5999 ms left shows 5.
                new RewardCountDownTimer(textView, imageView3, relativeLayout, imageView2, lTime, (long) ((lTime + 1) * 1000), 1000).start();
                adBannerLayout.loadBanner(this.activity, this.adKey, 267, 178, new RewardButtonEnabler(imageView2));
                imageView2.setOnClickListener(new ExpressAdClickListener(this, adBannerLayout, imageView2, adDialog));
                imageView3.setOnClickListener(new DismissClickListener(adDialog));
                adDialog.show();
            }
        }
    }
}
