/*
 * Handles the server reply to a game coin request for the item at a given position. Status 200
 * with a positive count opens the game coin reward dialog with that count and position. Status 200
 * with a count of zero or less falls back to the task coin dialog. Status 202 loads the
 * "GameBanner" category, and any other status does nothing beyond what the base observer does.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;
import com.obdeno.bookkeeping.bean.GetGameCoinRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class GameCoinObserver extends XtmObserver<GetGameCoinRet> {
   final GameUI ui;
   /**
    * The position is fixed when the observer is created and is forwarded unchanged to the reward
    * dialog.
    */
   final int position;

   GameCoinObserver(GameUI ui, int position, IBaseNetView view, boolean showDialog, boolean cancelable) {
      super(view, showDialog, cancelable);
      this.ui = ui;
      this.position = position;
   }

   @Override
   public void onNext(Response<GetGameCoinRet> t) {
      super.onNext(t);
      int status = t.Status;
      if (status == 200) {
         if (t.Result.getCount() > 0) {
            AdRewardDialogs dialogs = AdRewardDialogs.INSTANCE;
            GameUI gameUi = this.ui;
            dialogs.requestGameCoin(gameUi, t.Result.getCount(), this.position);
         } else {
            AdRewardDialogs.INSTANCE.requestTaskCoin(this.ui);
         }
      } else if (status == 202) {
         AdRewardDialogs.INSTANCE.loadInfoByCategory(this.ui, "GameBanner");
      }

   }
}
