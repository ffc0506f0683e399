/*
 * Handles the response of a sign-in coin-doubling request tied to a NineCoinTask. On status 200 it
 * toasts success and writes twice the sign count from the owner's SignInfoBean into the coin text.
 * It then stops and hides the confirm button and posts REFRESH_COIN on the default EventBus.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdeno.bookkeeping.bean.AddCoinRet;
import com.obdeno.bookkeeping.bean.NewGiftRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;

public final class DoubleSignCoinObserver extends XtmObserver<AddCoinRet> {
    final NineCoinTask signTaskHolder;

    DoubleSignCoinObserver(NineCoinTask nineCoinTask, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.signTaskHolder = nineCoinTask;
    }

    @Override
    public void onNext(Response<AddCoinRet> response) {
        super.onNext(response);
        if (response.Status == 200) {
            ToastUtil.INSTANCE.showToast("成功翻倍签到金币奖励");
            TextView textView = this.signTaskHolder.owner.coinText;
            NewGiftRet.SignInfoBean signInfoBean = this.signTaskHolder.owner.signInfo;
            // The doubled value comes from the sign info held locally, not from the response body;
            // a sign count of 20 shows 40.
            textView.setText(String.valueOf(signInfoBean.getSignCount() * 2));
            this.signTaskHolder.owner.confirmButton.clearAnimation();
            Button button = this.signTaskHolder.owner.confirmButton;
            button.setVisibility(View.GONE);
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        }
    }
}
