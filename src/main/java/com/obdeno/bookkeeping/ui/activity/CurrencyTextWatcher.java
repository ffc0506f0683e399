/*
 * Watches an amount field on the earnings calculator. Once the edited text is longer than one
 * character, it sets the total view to the result of CalculateKeyBoardEarningsUI.addNumbers on the
 * currency field's text and the edited text. It also turns the total and the extra field dark
 * grey. The before-change and on-change callbacks do nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class CurrencyTextWatcher implements TextWatcher {
    final EditText $currencyEdit;
    final EditText $extraEdit;
    final CalculateKeyBoardEarningsUI ui;

    CurrencyTextWatcher(CalculateKeyBoardEarningsUI calculateKeyBoardEarningsUI, EditText editText, EditText editText2) {
        this.ui = calculateKeyBoardEarningsUI;
        this.$currencyEdit = editText;
        this.$extraEdit = editText2;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        // Text of zero or one character leaves the total and the colours as they were, so typing a
        // first digit shows no total yet.
        if (text.length() > 1) {
            EditText currencyEdit = this.$currencyEdit;
            String currency = currencyEdit.getText().toString();
            TextView totalView = this.ui.getTotalView();
            if (totalView != null) {
                // addNumbers receives the currency field's current text first and the edited text
                // second.
                totalView.setText(this.ui.addNumbers(currency, text));
            }
            TextView totalView2 = this.ui.getTotalView();
            if (totalView2 != null) {
                // Color.parseColor turns the six-digit form into an opaque dark grey; it is parsed
                // again on each edit.
                totalView2.setTextColor(Color.parseColor("#333333"));
            }
            EditText extraEdit = this.$extraEdit;
            // The extra field may be null, in which case only the total is recoloured.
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
