/*
 * Input filter that lets typed or pasted text into a field only until the total width would pass
 * the budget, cutting the new text at the first character that overflows.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits input to a display width of 8, counting non-ASCII characters as two.
 */
class DisplayWidthFilter implements InputFilter {
    final EditCategoriesSubclassUi ui;

    DisplayWidthFilter(EditCategoriesSubclassUi ui) {
        this.ui = ui;
    }


    public CharSequence filter(CharSequence source, int start, int end, Spanned expanded, int dstart, int dend) {

        int src = 0;
        int charCount = 0;
        int realLength = 0;
        while (realLength <= 8 && src < expanded.length()) {
            // The replaced span from dstart to dend counts as zero because the incoming source
            // takes its place.
            charCount = (src >= dstart && src < dend) ? 0 : (expanded.charAt(src) < 128 ? 1 : 2);
            src++;
            realLength += charCount;
        }
        if (realLength > 8) {
            return expanded.subSequence(0, src - 1);
        } else {
            src = 0;
            while (realLength <= 8 && src < source.length()) {
                charCount = source.charAt(src++) < 128 ? 1 : 2;
                realLength += charCount;
            }
            // Example: existing width 6 plus two wide characters reaches 8 then 10, so src ends at
            // 2 and only the first character is kept.
            if (realLength > 8) {
                return source.subSequence(0, src - 1);
            } else {
                return source.subSequence(0, src);
            }
        }
    }
}
