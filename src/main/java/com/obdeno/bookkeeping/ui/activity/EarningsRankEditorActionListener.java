/*
 * Handles the keyboard action on the earnings-rank search field. On action code 3 it copies the
 * field's text into the screen's start date. An empty value gets a hint; any other value hides the
 * keyboard and reloads the rank list. Other action codes return false, so default handling goes
 * on.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.hint.HintUtils;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.KeyboardUtil;

final class EarningsRankEditorActionListener implements TextView.OnEditorActionListener {
    final EarningsRankUI earningsUI;

    EarningsRankEditorActionListener(EarningsRankUI earningsRankUI) {
        this.earningsUI = earningsRankUI;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is the IME search action
        if (i != 3) {
            return false;
        }
        EarningsRankUI earningsRankUI = this.earningsUI;
        EditText editText = (EditText) earningsRankUI.findViewById(R.id.ed_left_edittext);
        // The text is stored before the empty check, so an empty field still overwrites the
        // previous start date.
        earningsRankUI.setStartDate(editText.getText().toString());
        if (TextUtils.isEmpty(this.earningsUI.getStartDate())) {
            HintUtils.showText("搜索内容不能为空！");
        } else {
            KeyboardUtil keyboardHelper = KeyboardUtil.INSTANCE;
            EarningsRankUI earningsRankUI2 = this.earningsUI;
            EditText editText2 = (EditText) earningsRankUI2.findViewById(R.id.ed_left_edittext);
            keyboardHelper.hideKeyboard(earningsRankUI2, editText2);
            this.earningsUI.loadIncomeRank();
        }
        // Returning true consumes the action in both branches, including the empty-text case that
        // only shows a hint.
        return true;
    }
}
