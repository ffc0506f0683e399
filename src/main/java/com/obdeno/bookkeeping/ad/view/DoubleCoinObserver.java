/*
 * Network observer for the coin-doubling request made after a reward video. It reaches the
 * dialog's button and coin text through its DoubleCoinCallback's VideoAdClickListener. On status
 * 200 it stops and hides the double button, shows the doubled amount and posts a coin refresh
 * event. Other statuses change nothing here.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.bookkeeping.bean.AddCoinRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class DoubleCoinObserver extends XtmObserver<AddCoinRet> {
  final DoubleCoinCallback parent;

  DoubleCoinObserver(DoubleCoinCallback doubleCoinCallback, IBaseNetView iBaseNetView,
      boolean showDialog, boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    parent = doubleCoinCallback;
  }

  @Override
  public void onNext(Response<AddCoinRet> response) {
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {
      ToastUtil.INSTANCE.showToast("成功翻倍金币奖励");
      parent.clickListener.button.clearAnimation();
      final Button btnConfirm = parent.clickListener.button;
      Intrinsics.checkNotNullExpressionValue(btnConfirm, "btnConfirm");
      btnConfirm.setVisibility(View.GONE);

      final TextView tv_coin = parent.clickListener.coinText;
      Intrinsics.checkNotNullExpressionValue(tv_coin, "tv_coin");
      final AddCoinRet result = response.Result;
      Intrinsics.checkNotNullExpressionValue(result, "t.Result");
      String coinCount = result.getCoinCount();
      Intrinsics.checkNotNullExpressionValue(coinCount, "t.Result.coinCount");
      // The server's coinCount must be a decimal integer string: "50" is shown as 100, and a
      // non-numeric value makes parseInt throw.
      tv_coin.setText(String.valueOf(Integer.parseInt(coinCount) * 2));

      EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
    }
  }
}
