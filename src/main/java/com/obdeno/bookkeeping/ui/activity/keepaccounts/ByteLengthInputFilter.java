package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the text to 8 units, where a char below 128 counts 1 and any other char counts 2. The
 * current text is counted without the range being replaced.
 */
class ByteLengthInputFilter implements InputFilter {

    final EditCategoriesUi editCategoriesUi;

    ByteLengthInputFilter(EditCategoriesUi accountsUi) {
        this.editCategoriesUi = accountsUi;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Non-ASCII characters count twice; the total may not exceed 8.
        int length = 0;
        int destIndex;
        for (destIndex = 0; length <= 8 && destIndex < dest.length(); destIndex++) {
            char c = dest.charAt(destIndex);
            length += (destIndex >= dstart && destIndex < dend) ? 0 : (c < 128 ? 1 : 2);
        }
        if (length > 8) {// 如果字符长度已经超出范围，之前已超过。
            return dest.subSequence(0, destIndex - 1);
        }

        int sourceIndex;
        // Stops once the total passes 8, so sourceIndex is one past the char that overflowed.
        for (sourceIndex = 0; (length <= 8) && sourceIndex < source.length(); sourceIndex++) {
            char c = source.charAt(sourceIndex);
            length += (c < 128 ? 1 : 2);
        }

        // With "abcdef" (6) and source "中a": 中 gives 8 and a gives 9, so sourceIndex is 2 and only
        // "中" is kept.
        return source.subSequence(0, length > 8 ? sourceIndex - 1 : sourceIndex);
    }
}
