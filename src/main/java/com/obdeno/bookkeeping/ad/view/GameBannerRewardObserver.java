/*
 * Network observer for the coin claim that follows the game video ad started from
 * VideoPopupObserver's coin button. It reaches the popup's activity and coin count through
 * GameBannerCallback, that callback's GameVideoClickListener and that listener's owner. On status
 * 200 it loads the GameBanner reward info, toasts success with the coin count, posts a coin
 * refresh and dismisses the dialog.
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

public final class GameBannerRewardObserver extends XtmObserver<AddCoinRet> {
  final GameBannerCallback owner;

  GameBannerRewardObserver(GameBannerCallback gameBannerCallback, IBaseNetView iBaseNetView,
      boolean showDialog, boolean showToast) {
    super(iBaseNetView, showDialog, showToast);
    owner = gameBannerCallback;
  }

  @Override
  public void onNext(Response<AddCoinRet> response) {
    Intrinsics.checkNotNullParameter(response, "t");
    super.onNext(response);
    if (response.Status == 200) {
      AdRewardDialogs.INSTANCE.loadInfoByCategory(owner.videoClickListener.owner.activity,
          "GameBanner");
      ToastUtil.INSTANCE.showToast(
          "成功领取游戏 +" + owner.videoClickListener.owner.coinCount + " 金币奖励");
      EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
      owner.videoClickListener.dialog.dismiss();
    }
  }
}
