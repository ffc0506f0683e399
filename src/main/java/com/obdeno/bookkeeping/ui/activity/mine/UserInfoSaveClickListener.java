/*
 * Save button of the nickname dialog on UserInfoUI. The edited text is shown in nameText, stored
 * with UserSettings.setNickname, and passed to updateUserInfo with an empty second argument. The
 * dialog is dismissed after these steps.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.util.UserSettings;

class UserInfoSaveClickListener implements View.OnClickListener {
    final UserInfoUI userInfoUI;
    final EditText editText;
    final DefaultDialog dialog;

    // Simple constructor
    UserInfoSaveClickListener(UserInfoUI mInstance, EditText editText, DefaultDialog dialog) {
        userInfoUI = mInstance;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        userInfoUI.nameText.setText(editText.getText().toString());
        UserSettings.setNickname(editText.getText().toString());
        userInfoUI.updateUserInfo(editText.getText().toString(), "");
        dialog.dismiss();
    }
}
