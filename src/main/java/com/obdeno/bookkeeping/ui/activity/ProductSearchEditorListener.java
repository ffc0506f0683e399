/*
 * Editor action listener for the product comparison search box that passes the typed text to
 * ProductComparisonUI.startSearch when the keyboard's search action fires.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obdeno.bookkeeping.util.RapidClickGuard;
import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

final class ProductSearchEditorListener implements TextView.OnEditorActionListener {
    final ProductComparisonUI ui;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true consumes the search key whichever branch runs; other actions return false
        // so default handling continues.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
            String it = textView.getText().toString();
            // The search runs only when the text is non-empty and RapidClickGuard.isRapidClick()
            // returns false. In every other case, including a rapid repeat with text present, the
            // toast branch runs.
            if (!TextUtils.isEmpty((CharSequence)it) && !RapidClickGuard.isRapidClick()) {
                this.ui.startSearch(it);
            } else {
                ToastUtil.INSTANCE.showToast("搜索内容不能为空！");
            }

            return true;
        } else {
            return false;
        }
    }

    ProductSearchEditorListener(ProductComparisonUI ui) {
        this.ui = ui;
    }
}
