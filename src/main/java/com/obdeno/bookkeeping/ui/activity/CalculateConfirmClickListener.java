/*
 * Handles the confirm button on the earnings calculator screen. When the equal view's text is 取消,
 * it only closes the screen. Otherwise it requires at least one of the two amount fields. It then
 * joins the start and end date labels into one period label and converts that label to a code
 * through PeriodPicker. Finally it asks CalculateKeyBoardEarningsUI to request an estimate with
 * the amounts, the period code, the rule id and the group id.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.hint.HintUtils;
import com.obdeno.bookkeeping.util.PeriodPicker;
import kotlin.jvm.internal.Intrinsics;

final class CalculateConfirmClickListener implements View.OnClickListener {
    final EditText $currencyEdit;
    final EditText $depositEdit;
    final TextView $equalView;
    final String $groupId;
    final String $ruleId;
    final CalculateKeyBoardEarningsUI ui;

    CalculateConfirmClickListener(CalculateKeyBoardEarningsUI calculateKeyBoardEarningsUI, TextView textView, EditText editText, EditText editText2, String str, String str2) {
        this.ui = calculateKeyBoardEarningsUI;
        this.$equalView = textView;
        this.$currencyEdit = editText;
        this.$depositEdit = editText2;
        this.$ruleId = str;
        this.$groupId = str2;
    }

    @Override
    public final void onClick(View view) {
        TextView equalView = this.$equalView;
        if (Intrinsics.areEqual(equalView.getText(), "取消")) {
            this.ui.finish();
            return;
        }
        EditText currencyEdit = this.$currencyEdit;
        String currency = currencyEdit.getText().toString();
        EditText depositEdit = this.$depositEdit;
        String deposit = depositEdit.getText().toString();
        // Either amount alone is enough. Only when both are empty does it stop and show a hint.
        if (TextUtils.isEmpty(currency) && TextUtils.isEmpty(deposit)) {
            HintUtils.showText("必须填写一个产品金额!");
            return;
        }
        TextView startDateView = this.ui.getStartDateView();
        // String.valueOf on a null CharSequence gives the text "null", so a missing date view
        // still yields a string instead of throwing.
        String startDate = String.valueOf(startDateView != null ? startDateView.getText() : null);
        TextView endDateView = this.ui.getEndDateView();
        String endDate = String.valueOf(endDateView != null ? endDateView.getText() : null);
        // The two labels are concatenated with no separator before lookup, so a start label "A"
        // and an end label "B" are looked up as "AB".
        String labelToCode = PeriodPicker.INSTANCE.labelToCode(startDate + endDate);
        CalculateKeyBoardEarningsUI calculateKeyBoardEarningsUI = this.ui;
        String ruleId = this.$ruleId;
        String groupId = this.$groupId;
        // Deposit is passed before currency here, although the fields were read in the opposite
        // order.
        calculateKeyBoardEarningsUI.requestEstimate(deposit, currency, labelToCode, ruleId, groupId);
    }
}
