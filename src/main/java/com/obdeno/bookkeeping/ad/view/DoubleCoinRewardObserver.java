/*
 * Handles the response of a coin-doubling request made through a CoinRetryTask. On status 200 it
 * toasts success, stops and hides the double button, and shows twice the returned coin count. It
 * also posts REFRESH_COIN on the default EventBus for subscribers that refresh coins.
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

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

public final class DoubleCoinRewardObserver extends XtmObserver<AddCoinRet> {
    final CoinRetryTask doubleDialog;

    DoubleCoinRewardObserver(CoinRetryTask coinRetryTask, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.doubleDialog = coinRetryTask;
    }

    @Override
    public void onNext(Response<AddCoinRet> response) {
        super.onNext(response);
        if (response.Status == 200) {
            ToastUtil.INSTANCE.showToast("成功翻倍金币奖励");
            // Clearing the animation before hiding stops the shake that SignInObserver started on
            // this button.
            this.doubleDialog.owner.confirmButton.clearAnimation();
            Button button = this.doubleDialog.owner.confirmButton;
            button.setVisibility(View.GONE);
            TextView textView = this.doubleDialog.owner.coinText;
            AddCoinRet addCoinRet = response.Result;
            String coinCount = addCoinRet.getCoinCount();
            // The text shows the doubled amount: a returned count of "15" displays 30.
            textView.setText(String.valueOf(Integer.parseInt(coinCount) * 2));
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        }
    }
}
