/*
 * Editor action listener for the add-earnings search box. When the keyboard's search action fires,
 * non-empty text is passed to AddEarmingsUI.openSearch, and empty text shows a toast instead.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;

final class AddEarmingsSearchListener implements TextView.OnEditorActionListener {
    final AddEarmingsUI ui;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Empty text shows a toast; either way the search key is consumed by returning true.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
            String text = textView.getText().toString();
            if (!TextUtils.isEmpty((CharSequence)text)) {
                this.ui.openSearch(text);
            } else {
                ToastUtil.INSTANCE.showToast("搜索内容不能为空！");
            }

            return true;
        } else {
            // Any other IME action returns false so the text view keeps its default handling of
            // that key.
            return false;
        }
    }

    AddEarmingsSearchListener(AddEarmingsUI ui) {
        this.ui = ui;
    }
}
