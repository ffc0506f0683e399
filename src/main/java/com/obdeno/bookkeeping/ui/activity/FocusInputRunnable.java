/*
 * Gives the EditText focus and opens the soft keyboard for it.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FocusInputRunnable implements java.lang.Runnable {

    final InvitefriendsUI ui;
    final EditText editText;

    FocusInputRunnable(InvitefriendsUI ui, EditText editText) {
        this.ui = ui;
        this.editText = editText;
    }

    @Override
    public void run() {
        // The field is also made focusable in touch mode, since otherwise requestFocus can fail on
        // a touch screen.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        //调用系统输入法
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard with no extra show options.
        imm.showSoftInput(editText, 0);
    }
}
