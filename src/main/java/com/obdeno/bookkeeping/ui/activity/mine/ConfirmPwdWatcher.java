/*
 * Watches one password field of UpdateLoginPwdUI and keeps the submit button in step with all
 * three fields. After each edit it stores the text in newPwd and shows clearNewIcon only while
 * that text is non-empty. It enables the button once oldPwd, newPwd and confirmPwd all have text.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obdeno.bookkeeping.R;

class ConfirmPwdWatcher implements TextWatcher {
    final UpdateLoginPwdUI updateLoginPwdUI;

    // Simple constructor
    ConfirmPwdWatcher(UpdateLoginPwdUI mInstance) {
        updateLoginPwdUI = mInstance;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateLoginPwdUI.newPwd = s.toString();
        updateLoginPwdUI.clearNewIcon.setVisibility(updateLoginPwdUI.newPwd.isEmpty() ? View.GONE : View.VISIBLE);

        // Empty text always disables the button and sets the plain background. Non-empty text
        // enables it only when oldPwd and confirmPwd also have text, and otherwise leaves it as it
        // was. For example, typing here while oldPwd is empty changes nothing on the button.
        if (updateLoginPwdUI.newPwd.isEmpty()) {
            updateLoginPwdUI.submitButton.setBackground(updateLoginPwdUI.getResources().getDrawable(R.drawable.logon_button_drawable));
            updateLoginPwdUI.submitButton.setEnabled(false);
        } else if (updateLoginPwdUI.oldPwd.isEmpty() || updateLoginPwdUI.confirmPwd.isEmpty()) {

        } else {
            updateLoginPwdUI.submitButton.setEnabled(true);
            updateLoginPwdUI.submitButton.setBackground(updateLoginPwdUI.getResources().getDrawable(R.drawable.homepage_rounded));
        }
    }
}
