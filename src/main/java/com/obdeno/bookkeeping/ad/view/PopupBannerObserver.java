/*
 * Network observer that, on status 200, builds a non-cancelable centered game popup from
 * dialog_update, whose confirm button opens the game screen. The response's banner flag picks the
 * flow. With a banner, it loads a GameBanner ad and starts a four-second ConfirmButtonCountdown
 * that wires the button later. Without one, the button is labeled and wired at once through
 * OpenGameClickListener. A network error only shows a toast.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.UdgeThePopUpRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PopupBannerObserver extends XtmObserver<UdgeThePopUpRet> {
  final BaseActivity activity;

  PopupBannerObserver(BaseActivity baseActivity, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    activity = baseActivity;
  }

  @Override
  public void onError(Throwable th) {
    super.onError(th);
    ToastUtil.INSTANCE.showToast("咦？网络开小差了，快去检查一下网络设置吧");
  }

  @Override
  public void onNext(Response<UdgeThePopUpRet> response) {
    boolean z;
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {
      UdgeThePopUpRet result = response.Result;
      Intrinsics.checkNotNullExpressionValue(result, "t.Result");
      // Only a banner value of exactly 1 enables the banner path; 0, 2 or any other value counts
      // as no banner.
      z = false;
      if (result.getBanner() == 1) {
        z = true;
      }
      final AdDialogs.FullWidthDialog fullWidthDialog = new AdDialogs.FullWidthDialog(
          activity,
          R.style.fireworks_dialog);
      fullWidthDialog.setContentView(R.layout.dialog_update);
      final Window window = fullWidthDialog.getWindow();
      // Gravity is set through the window, so a missing window throws a NullPointerException here
      // before the dialog is shown.
      if (window == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      window.getAttributes().gravity = Gravity.CENTER;
      fullWidthDialog.setCancelable(false);
      final Object findViewById = fullWidthDialog.findViewById(R.id.rl_ad_container);
      final AdBannerLayout adBannerLayout = fullWidthDialog.findViewById(R.id.banner_container);
      final Object findViewById2 = fullWidthDialog.findViewById(R.id.dilog_bt);
      // With a banner the confirm button waits for a countdown before it opens the game
      if (z) {
        adBannerLayout.loadBanner(activity, "GameBanner", 268, 178,
            new AdContainerVisibility((RelativeLayout) findViewById));
        // 4000 ms with 1000 ms ticks: the label counts down in whole seconds, and the button is
        // wired only in onFinish.
        new ConfirmButtonCountdown(this, (Button) findViewById2, fullWidthDialog, 4000L, 1000L).start();
      } else {
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dilog_bt");
        ((Button) findViewById2).setText("我知道了");
        ((Button) findViewById2).setOnClickListener(new OpenGameClickListener(this, fullWidthDialog));
      }
      fullWidthDialog.show();
    }
  }
}
