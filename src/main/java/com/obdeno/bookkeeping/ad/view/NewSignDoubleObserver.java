/*
 * Network observer for doubling the new-user sign-in reward; it reaches its views and sign data
 * through NewSignCallback's holder. On status 200 it shows twice the newSign amount in the coin
 * text and hides the double button, then toasts success and posts a coin refresh.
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

public final class NewSignDoubleObserver extends XtmObserver<AddCoinRet> {
  final NewSignCallback owner;

  NewSignDoubleObserver(NewSignCallback newSignCallback, IBaseNetView iBaseNetView, boolean showDialog,
      boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    owner = newSignCallback;
  }

  @Override
  public void onNext(Response<AddCoinRet> response) {
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {

      TextView tv_coin = owner.holder.coinText;
      Intrinsics.checkNotNullExpressionValue(tv_coin, "tv_coin");
      // newSign must parse as a decimal integer: "30" is shown as 60, and a non-numeric string
      // makes parseInt throw before the button is hidden.
      tv_coin.setText(String.valueOf(Integer.parseInt(owner.holder.sign.getNewSign()) * 2));
      Button bt_double = owner.holder.doubleButton;
      Intrinsics.checkNotNullExpressionValue(bt_double, "bt_double");
      bt_double.setVisibility(View.GONE);
      ToastUtil.INSTANCE.showToast("成功翻倍新人金币奖励");
      EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
    }
  }
}
