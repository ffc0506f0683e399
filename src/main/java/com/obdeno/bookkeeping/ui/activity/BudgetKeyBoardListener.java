/*
 * Connects the number keyboard to the budget amount. The StringBuilder shared through
 * BudgetSettingUI holds the typed text, and each key action updates it and copies it into the
 * ed_money field.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.LastInputEditText;
import com.obdeno.bookkeeping.widget.NumKeyBoardView;

public final class BudgetKeyBoardListener implements NumKeyBoardView.KeyBoardAction {
    final BudgetSettingUI ui;

    BudgetKeyBoardListener(BudgetSettingUI budgetSettingUI) {
        this.ui = budgetSettingUI;
    }

    @Override
    public void onCleared() {
        // Clearing only hides the keyboard and leaves the amount text unchanged.
        NumKeyBoardView keyBoardView = (NumKeyBoardView) ui.findViewById(R.id.num_key_board);
        keyBoardView.setVisibility(View.GONE);
    }

    @Override
    public void onValueChanged(String position) {
        StringBuilder builder = BudgetSettingUI.getAmountBuilder(ui);
        // The keyboard's full value replaces the builder's contents rather than being appended to
        // them.
        builder.setLength(0);
        builder.append(position);
        ((LastInputEditText) ui.findViewById(R.id.ed_money)).setText(position);
    }

    @Override
    public void onBackPressed() {
        StringBuilder builder = BudgetSettingUI.getAmountBuilder(ui);
        int length = builder.length();
        // An empty amount has nothing to delete; otherwise the last character is removed, so
        // "12.5" becomes "12.".
        if (length == 0) {
            return;
        }
        builder = BudgetSettingUI.getAmountBuilder(ui);
        builder.deleteCharAt(length - 1);
        LastInputEditText lastInputEditText = (LastInputEditText) ui.findViewById(R.id.ed_money);
        builder = BudgetSettingUI.getAmountBuilder(ui);
        lastInputEditText.setText(builder.toString());
    }
}
