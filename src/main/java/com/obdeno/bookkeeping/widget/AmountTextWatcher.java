/*
 * Trims an amount field after each edit. The text is split at the first point, an optional leading
 * minus sign is kept, the integer part is cut to integerDigits and the fraction to decimalDigits.
 * With limits 3 and 2, "12345.678" becomes "123.67".
 */
package com.obdeno.bookkeeping.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to at most integerDigits digits before the point and decimalDigits after
 * it: extra typed digits are dropped.
 */
public class AmountTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int integerDigits;
    private final int decimalDigits;

    public AmountTextWatcher(EditText editText, int integerDigits, int decimalDigits) {
        this.editText = editText;
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        String integer = point < 0 ? text : text.substring(0, point);
        String decimals = point < 0 ? "" : text.substring(point + 1);
        String sign = integer.startsWith("-") ? "-" : "";
        integer = integer.substring(sign.length());
        // Text within both limits is left alone. This also ends the second pass that s.replace
        // starts by calling this watcher again on the trimmed text.
        if (integer.length() <= integerDigits && decimals.length() <= decimalDigits) {
            return;
        }
        String fixed = sign + integer.substring(0, Math.min(integer.length(), integerDigits))
                + (point < 0 ? "" : "." + decimals.substring(0, Math.min(decimals.length(), decimalDigits)));
        s.replace(0, s.length(), fixed);
        // The cursor is moved to the end only when s is this field's own buffer.
        if (editText.getText() == s) {
            editText.setSelection(fixed.length());
        }
    }
}
