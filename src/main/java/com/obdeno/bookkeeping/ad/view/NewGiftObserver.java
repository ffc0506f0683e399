/*
 * Network observer for the new-gift request. On status 200 it first reports a boolean to the
 * ResultListener, then branches on isNew. A value of 1 hands the data to
 * AdDialogs.showSignInDialog. Any other value posts a coin refresh and builds a non-cancelable
 * centered dialog with the newUser coin amount, a TaskBanner ad and a confirm button wired to
 * NewGiftClickListener. A network error only shows a toast.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NewGiftRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class NewGiftObserver extends XtmObserver<NewGiftRet> {
  final AdDialogs.ResultListener listener;
  final BaseActivity activity;

  NewGiftObserver(AdDialogs.ResultListener resultListener, BaseActivity baseActivity,
      IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    listener = resultListener;
    activity = baseActivity;
  }

  @Override
  public void onError(Throwable th) {
    super.onError(th);
    ToastUtil.INSTANCE.showToast("咦？网络开小差了，快去检查一下网络设置吧");
  }

  @Override
  public void onNext(Response<NewGiftRet> response) {
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {

      NewGiftRet newGiftRet = response.Result;
      AdDialogs.ResultListener resultListener = listener;
      Intrinsics.checkNotNullExpressionValue(newGiftRet, "data");
      // false only for a new user who has already signed in
      boolean z = true;
      // Examples: isNew 1 with isSign 1 gives false; isNew 0 gives true whatever the sign info.
      // Sign info is read only when isNew is nonzero.
      if (newGiftRet.getIsNew() != 0) {
        NewGiftRet.SignInfoBean signInfo = newGiftRet.getSignInfo();
        Intrinsics.checkNotNullExpressionValue(signInfo, "data.signInfo");
        if (signInfo.getIsSign() != 0) {
          z = false;
        }
      }
      resultListener.onResult(z);
      // Only exactly 1 takes the sign-in path; an isNew such as 2 passes the nonzero check above
      // but still gets the gift dialog here.
      if (newGiftRet.getIsNew() == 1) {
        AdDialogs.INSTANCE.showSignInDialog(activity,
            newGiftRet);
      } else {
        EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        final com.obdeno.bookkeeping.ad.view.AdDialogs.FullWidthDialog fullWidthDialog = new com.obdeno.bookkeeping.ad.view.AdDialogs.FullWidthDialog(
            activity,
            R.style.new_gift_dialog,
            Gravity.CENTER, true);
        fullWidthDialog.setContentView(R.layout.dialog_new_gift);
        fullWidthDialog.setCancelable(false);
        // getWindow can return null, so gravity and the scale animation are applied only when a
        // window exists.
        final Window window = fullWidthDialog.getWindow();
        if (window != null) {
          window.setGravity(Gravity.CENTER);
        }
        final Window window2 = fullWidthDialog.getWindow();
        if (window2 != null) {
          window2.setWindowAnimations(R.style.dialog_anim_scale);
        }
        final Object findViewById = fullWidthDialog.findViewById(R.id.tv_coin);
        // The banner container is looked up so that RelativeBannerVisibility can hide it if the
        // TaskBanner fails to load.
        final Object findViewById2 = fullWidthDialog.findViewById(R.id.rl_banner_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "tv_coin");
        ((TextView) findViewById).setText(String.valueOf(newGiftRet.getNewUser()));
        ((AdBannerLayout)fullWidthDialog.findViewById(R.id.banner_container)).loadBanner(activity, "TaskBanner", 280, 186,
            new RelativeBannerVisibility((RelativeLayout) findViewById2));
        ((Button)fullWidthDialog.findViewById(R.id.bt_confirm)).setOnClickListener(new NewGiftClickListener(this, fullWidthDialog, newGiftRet));
        fullWidthDialog.show();
      }
    }
  }
}
