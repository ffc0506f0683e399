/*
 * Handles the confirm key of a calculator dialog as a no-argument Kotlin function: invoke runs
 * onConfirm, which either closes the dialog or sends the entered amounts to the recommendation
 * calculator. The reply comes back through CalculateEarningsObserver, which writes into the
 * predictEarningsView and activityEarningsView held here. The two ObjectRef holders are shared
 * with the creator, so the values stored in them stay visible outside this object.
 */
package com.obdeno.bookkeeping.util;

import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.network.XtmHttp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

final class ConfirmCalculateAction extends Lambda implements Function0 {

    final TextView tvEqual;

    final DialogHelper.CustomDialog dialog;

    final ObjectRef cashRef;

    final TextView investDataView;

    final ObjectRef depositRef;

    final EditText topEditText;

    final AddProductComparisonBean.ListBean bean;

    final TextView predictEarningsView;

    final TextView activityEarningsView;

    final BaseActivity host;

    ConfirmCalculateAction(TextView tvEqual, DialogHelper.CustomDialog dialog, ObjectRef cashRef, TextView investDataView, ObjectRef depositRef, EditText topEditText, AddProductComparisonBean.ListBean bean, TextView predictEarningsView, TextView activityEarningsView, BaseActivity host) {
        super(0);

        this.tvEqual = tvEqual;
        this.dialog = dialog;
        this.cashRef = cashRef;
        this.investDataView = investDataView;
        this.depositRef = depositRef;
        this.topEditText = topEditText;
        this.bean = bean;
        this.predictEarningsView = predictEarningsView;
        this.activityEarningsView = activityEarningsView;
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.onConfirm();
        return Unit.INSTANCE;
    }

    /**
     * The key's label picks the action: "取消" (cancel) only dismisses, "完成" (done) stores and sends
     * the values, and any other label does nothing.
     */
    public final void onConfirm() {
        TextView equalView = this.tvEqual;
        Intrinsics.checkExpressionValueIsNotNull(equalView, "tv_equal");
        String text = equalView.getText().toString();

        if (Intrinsics.areEqual(text, "取消")) {
            this.dialog.dismiss();
        } else if (Intrinsics.areEqual(text, "完成")) {
            ObjectRef ref = this.cashRef;
            TextView sourceView = this.investDataView;
            Intrinsics.checkExpressionValueIsNotNull(sourceView, "invest_data");
            // The invest_data text becomes the cash value and the top edit text the deposit value;
            // both are stored before the request reads them back.
            ref.element = sourceView.getText().toString();
            ref = this.depositRef;
            EditText editText = this.topEditText;
            Intrinsics.checkExpressionValueIsNotNull(editText, "ed_top_edittext");
            ref.element = editText.getText().toString();

            // Deposit is the first argument and cash the third; the dialog stays open, and the
            // observer is built with no progress dialog and no error message.
            XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().intelligentRecomCalculator((String) this.depositRef.element, "", (String) this.cashRef.element, "", "", bean.getId()), new CalculateEarningsObserver(this, host, false, false), 0L);
        }
    }
}
