/*
 * Watches an amount field on the earnings calculator and keeps the total in step with it. When the
 * edited text has more than one character, the total view shows addNumbers applied to the deposit
 * field's text and the edited text, and the total and the extra field are set to dark grey. Only
 * afterTextChanged does any work.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class DepositTextWatcher implements TextWatcher {
    final EditText $depositEdit;
    final EditText $extraEdit;
    final CalculateKeyBoardEarningsUI ui;

    DepositTextWatcher(CalculateKeyBoardEarningsUI calculateKeyBoardEarningsUI, EditText editText, EditText editText2) {
        this.ui = calculateKeyBoardEarningsUI;
        this.$depositEdit = editText;
        this.$extraEdit = editText2;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        // Single-character or empty text skips the update entirely, leaving the previous total
        // visible.
        if (text.length() > 1) {
            EditText depositEdit = this.$depositEdit;
            String deposit = depositEdit.getText().toString();
            TextView totalView = this.ui.getTotalView();
            if (totalView != null) {
                // The deposit field's current text goes first and the edited text second.
                totalView.setText(this.ui.addNumbers(deposit, text));
            }
            TextView totalView2 = this.ui.getTotalView();
            if (totalView2 != null) {
                totalView2.setTextColor(Color.parseColor("#333333"));
            }
            EditText extraEdit = this.$extraEdit;
            // A null extra field is tolerated, and then only the total changes colour.
            if (extraEdit != null) {
                extraEdit.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
