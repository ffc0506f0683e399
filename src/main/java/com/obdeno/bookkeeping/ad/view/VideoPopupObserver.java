/*
 * Network observer that, on status 200, builds the non-cancelable game video reward dialog from
 * dialog_update_game_video, showing "+" and the coinCount given at construction. The coin area
 * first gets GameVideoClickListener and the close icon gets AbandonGameRewardClickListener. The
 * response's video and banner flags then adjust the timer, the close icon and the coin area. When
 * video is off, GameRewardCallback replaces the coin area's listener, so the claim skips the ad. A
 * network error only shows a toast.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.UdgeThePopUpRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPopupObserver extends XtmObserver<UdgeThePopUpRet> {
  final BaseActivity activity;
  /**
   * Reward amount shown in the dialog and in the claim and forfeit toasts of the listeners and
   * observers that hold this object.
   */
  final int coinCount;
  final int rewardType;

  VideoPopupObserver(BaseActivity baseActivity, int magnitude, int i, IBaseNetView iBaseNetView,
      boolean showDialog, boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    activity = baseActivity;
    coinCount = magnitude;
    rewardType = i;
  }

  @Override
  public void onError(Throwable th) {
    super.onError(th);
    ToastUtil.INSTANCE.showToast("咦？网络开小差了，快去检查一下网络设置吧");
  }

  @Override
  public void onNext(Response<UdgeThePopUpRet> response) {
    boolean z = true;
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {
      UdgeThePopUpRet result = response.Result;
      Intrinsics.checkNotNullExpressionValue(result, "t.Result");
      // Each flag counts only when it is exactly 1; 0 or any other value reads as off.
      boolean z2 = result.getBanner() == 1;
      UdgeThePopUpRet result2 = response.Result;
      Intrinsics.checkNotNullExpressionValue(result2, "t.Result");
      if (result2.getVideo() != 1) {
        z = false;
      }
      final AdDialogs.FullWidthDialog fullWidthDialog = new AdDialogs.FullWidthDialog(
          activity,
          R.style.fireworks_dialog);
      fullWidthDialog.setContentView(R.layout.dialog_update_game_video);
      final Window window = fullWidthDialog.getWindow();
      if (window == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      window.getAttributes().gravity = Gravity.CENTER;
      fullWidthDialog.setCancelable(false);


      final RelativeLayout rl_coin = fullWidthDialog.findViewById(R.id.rl_coin);
      final TextView coinText = fullWidthDialog.findViewById(R.id.tv_coin_num);
      final ImageView coinIcon1 = fullWidthDialog.findViewById(R.id.iv_coin1);
      final RelativeLayout dialogAdContainer = fullWidthDialog.findViewById(R.id.rl_ad_container);
      final AdBannerLayout dialogAdBanner = fullWidthDialog.findViewById(R.id.banner_container);
      final TextView time = fullWidthDialog.findViewById(R.id.tv_time);
      final ImageView closeIcon = fullWidthDialog.findViewById(R.id.iv_close);
      final TextView getCoinText = fullWidthDialog.findViewById(R.id.tv_get_coin);
      final ImageView getCoinIcon = fullWidthDialog.findViewById(R.id.iv_get_coin);
      Intrinsics.checkNotNullExpressionValue(coinText, "tv_coin_num");
      coinText.setText("+ " + coinCount);

      // The coin icon runs coin_in_out at a constant rate through the linear interpolator, while
      // the coin area runs button_scale_anim at the same time.
      Animation anim = AnimationUtils.loadAnimation(App.Companion.getInstance(), R.anim.coin_in_out);
      Intrinsics.checkNotNullExpressionValue(anim, "anim");
      anim.setInterpolator(new LinearInterpolator());
      coinIcon1.startAnimation(anim);
      rl_coin.startAnimation(AnimationUtils.loadAnimation(App.Companion.getInstance(), R.anim.button_scale_anim));
      // These are defaults: the no-video branch below overwrites the coin area's listener, while
      // the close icon keeps its listener in every branch.
      rl_coin.setOnClickListener(new GameVideoClickListener(this, fullWidthDialog));
      closeIcon.setOnClickListener(new AbandonGameRewardClickListener(this, fullWidthDialog));
      // Video only: close at once; video and banner: close after a countdown;
      // no video: the coins are claimed directly without an ad
      if (z && !z2) {
        Intrinsics.checkNotNullExpressionValue(time, "tv_time");
        time.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(closeIcon, "iv_close");
        closeIcon.setVisibility(View.VISIBLE);
      } else if (!z || !z2) {
        rl_coin.clearAnimation();
        Intrinsics.checkNotNullExpressionValue(time, "tv_time");
        time.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(closeIcon, "iv_close");
        closeIcon.setVisibility(View.VISIBLE);
        Intrinsics.checkNotNullExpressionValue(getCoinIcon, "iv_get_coin");
        getCoinIcon.setVisibility(View.INVISIBLE);
        Intrinsics.checkNotNullExpressionValue(getCoinText, "tv_get_coin");
        getCoinText.setText("立即领取");
        rl_coin.setOnClickListener(new GameRewardCallback(this, fullWidthDialog));
      } else {
        // This branch leaves the close icon alone; CloseButtonCountdown shows it and hides the
        // timer after 4000 ms, updating the timer every 1000 ms.
        CloseButtonCountdown closeButtonCountdown = new CloseButtonCountdown(time, closeIcon, 4000L, 1000L);
        closeButtonCountdown.start();
        // The banner loads in the same dialog while the countdown runs, and
        // GameAdContainerVisibility hides or reshows its container.
        dialogAdBanner.loadBanner(activity, "GameBanner", 268, 178, new GameAdContainerVisibility(dialogAdContainer));
      }
      fullWidthDialog.show();
    }
  }
}
