/*
 * Writes a calculator reply into two earnings text views passed in directly. It fills the same
 * pair of views in the same way as CalculateEarningsObserver, but without going through a
 * ConfirmCalculateAction.
 */
package com.obdeno.bookkeeping.util;

import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.CalculateKeyBoardBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

public final class PredictEarningsObserver extends XtmObserver<CalculateKeyBoardBean> {

    final TextView predictEarningsView;

    final TextView activityEarningsView;

    final BaseActivity host;

    PredictEarningsObserver(TextView predictEarningsView, TextView activityEarningsView, BaseActivity host, IBaseNetView iBaseNetView, boolean isShowDialog, boolean isShowErrorMsg) {
        super(iBaseNetView, isShowDialog, isShowErrorMsg);

        this.predictEarningsView = predictEarningsView;
        this.activityEarningsView = activityEarningsView;
        this.host = host;
    }

    @Override
    public void onNext(Response<CalculateKeyBoardBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        // Only a status-200 reply carrying a Result updates the views; other replies change
        // nothing here beyond what the base class does, and a null response makes
        // checkParameterIsNotNull throw.
        if (t.Status == 200 && t.Result != null) {
            TextView earningsView = this.predictEarningsView;
            Intrinsics.checkExpressionValueIsNotNull(earningsView, "invest_predict_earnings");
            // Result.cash fills the predicted-earnings view and Result.deposit the
            // activity-earnings view.
            earningsView.setText(t.Result.cash);

            earningsView = this.activityEarningsView;
            Intrinsics.checkExpressionValueIsNotNull(earningsView, "invest_activity_earnings");
            earningsView.setText(t.Result.deposit);
        }
    }

}
