/*
 * Fills two earnings text views from a calculator reply; ConfirmCalculateAction creates it and
 * supplies both views through its fields.
 */
package com.obdeno.bookkeeping.util;

import android.widget.TextView;

import com.obdeno.bookkeeping.bean.CalculateKeyBoardBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

public final class CalculateEarningsObserver extends XtmObserver<CalculateKeyBoardBean> {

    final ConfirmCalculateAction action;

    CalculateEarningsObserver(ConfirmCalculateAction action, IBaseNetView iBaseNetView, boolean isShowDialog, boolean isShowErrorMsg) {
        super(iBaseNetView, isShowDialog, isShowErrorMsg);
        this.action = action;
    }

    @Override
    public void onNext(Response<CalculateKeyBoardBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // A response other than status 200, or one with no Result, leaves both views unchanged;
        // checkParameterIsNotNull above throws if the response itself is null.
        if (t.Status == 200 && t.Result != null) {
            TextView earningsView = action.predictEarningsView;
            Intrinsics.checkExpressionValueIsNotNull(earningsView, "invest_predict_earnings");
            // cash goes to the predicted-earnings view and deposit to the activity-earnings view,
            // always in that pairing.
            earningsView.setText(t.Result.cash);

            earningsView = action.activityEarningsView;
            Intrinsics.checkExpressionValueIsNotNull(earningsView, "invest_activity_earnings");
            earningsView.setText(t.Result.deposit);
        }
    }

}
