/*
 * Handles the wheel info response for WheelSurfUI. The base XtmObserver handling runs first in
 * both callbacks. On Status 200 it reports success, hides the loading frame, and fills the
 * remaining count, balance coins, today's coins and the progress wheel. Any other status, or a
 * network error, is reported through WheelSurfUI.triggerLoadError.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.WheelInfoRet;
import com.obdeno.bookkeeping.customview.LoadingLayout;
import com.obdeno.bookkeeping.customview.WheelProgressView;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

public final class WheelInfoObserver extends XtmObserver<WheelInfoRet> {
    final WheelSurfUI ui;

    WheelInfoObserver(  WheelSurfUI baseView,IBaseNetView viewMF, boolean progress, boolean cancelable) {
        super(viewMF, progress,cancelable);
       this.ui = baseView;
    }


    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // A network failure reports a fixed message with code 404 rather than a server status.
        WheelSurfUI.triggerLoadError(ui,"咦？网络开小差了，快去检查一下网络设置吧",404);
    }

    @Override
    public void onNext(Response<WheelInfoRet> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // Only 200 counts as success; Result and its info must then be non-null, or the checks
        // throw.
        if (t.Status == 200) {
            WheelSurfUI.triggerLoadSuccess(ui);
            LoadingLayout loadingLayout = ui.findViewById(R.id.loading_frame);
            Intrinsics.checkExpressionValueIsNotNull(loadingLayout, "loading_frame");
            loadingLayout.setVisibility(View.GONE);
            WheelInfoRet retWheelInfo = t.Result;
            Intrinsics.checkExpressionValueIsNotNull(retWheelInfo, "t.Result");
           WheelInfoRet.InfoBean info = retWheelInfo.getInfo();

            TextView countTv = ui.findViewById(R.id.tv_rest_count);
            Intrinsics.checkExpressionValueIsNotNull(countTv, "tv_rest_count");
            Intrinsics.checkExpressionValueIsNotNull(info, "info");
            // For example, a rest count of 3 shows 剩余次数：3次.
            countTv.setText("剩余次数：" + info.getRestCount() + "次");

            TextView balanceId = ui.findViewById(R.id.tv_balance_coin);
            Intrinsics.checkExpressionValueIsNotNull(balanceId, "tv_balance_coin");
            balanceId.setText(String.valueOf(info.getBalanceCoin()));

            TextView tadayCoin = ui.findViewById(R.id.tv_today_coin);
            Intrinsics.checkExpressionValueIsNotNull(tadayCoin, "tv_today_coin");
            tadayCoin.setText(String.valueOf(info.getTadayCoin()));

            WheelProgressView wheelProgressView = ui.findViewById(R.id.wheel_progress);
            // The progress view receives the whole info bean, not a single value.
            wheelProgressView.setData(info);

        } else {
          WheelSurfUI surfUI = ui;
          String errorMsg = t.ErrorMsg;
          Intrinsics.checkExpressionValueIsNotNull(errorMsg, "t.ErrorMsg");
          // The server's own message and status are passed on; a null ErrorMsg throws before the
          // error reaches the screen.
          WheelSurfUI.triggerLoadError(surfUI,errorMsg,t.Status);
        }
    }


}
