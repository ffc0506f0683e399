/*
 * Network observer tied to GameRewardCallback, which VideoPopupObserver puts on the coin button
 * when video is off; it reads that callback's popupObserver and dialog. On status 200 it loads the
 * GameBanner reward info for the popup's activity, toasts the claimed coin count, posts a coin
 * refresh and dismisses the dialog. Any other status leaves the dialog open.
 */
package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.bean.AddCoinRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class GameRewardCoinObserver extends XtmObserver<AddCoinRet> {
  final GameRewardCallback owner;

  GameRewardCoinObserver(GameRewardCallback gameRewardCallback, IBaseNetView iBaseNetView,
      boolean showDialog, boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    owner = gameRewardCallback;
  }

  @Override
  public void onNext(Response<AddCoinRet> response) {
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {
      AdRewardDialogs.INSTANCE.loadInfoByCategory(owner.popupObserver.activity, "GameBanner");
      ToastUtil.INSTANCE.showToast("成功领取游戏 +" + owner.popupObserver.coinCount + " 金币奖励");
      EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
      owner.dialog.dismiss();
    }
  }
}
