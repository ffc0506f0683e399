/*
 * Handles the confirm button of the invite-code dialog. An empty input shows a hint and keeps the
 * dialog open; otherwise the text and the dialog go to InvitefriendsUI.submitInviteCode.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.EditText;

import app.hint.HintUtils;
import com.obdeno.bookkeeping.customview.DefaultDialog;

class InviteCodeConfirmListener implements View.OnClickListener {
    final InvitefriendsUI ui;
    final EditText inputEdit;
    final DefaultDialog dialog;

    InviteCodeConfirmListener(InvitefriendsUI ui, EditText inputEdit, DefaultDialog dialog) {
        this.ui = ui;
        this.inputEdit = inputEdit;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String inputString = inputEdit.getText().toString();
        // Only the exact empty string is rejected, so input made of spaces is submitted as typed.
        if (inputString.equals("")) {
           HintUtils.showText("邀请码不能为空");
        } else{
            ui.submitInviteCode(inputString,dialog);
        }
    }
}
