/*
 * Watches another password field of UpdateLoginPwdUI. After each edit it stores the text in oldPwd
 * and shows clearOldIcon only while that text is non-empty. It updates the shared submit button
 * from all three password fields.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obdeno.bookkeeping.R;

class NewPwdWatcher implements TextWatcher {
    final UpdateLoginPwdUI updateLoginPwdUI;

    // Simple constructor
    NewPwdWatcher(UpdateLoginPwdUI mInstance) {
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
        updateLoginPwdUI.oldPwd = s.toString();
        updateLoginPwdUI.clearOldIcon.setVisibility(updateLoginPwdUI.oldPwd.isEmpty() ? View.GONE : View.VISIBLE);

        // Empty text always disables the button with the plain background. Non-empty text enables
        // it only if newPwd and confirmPwd also have text, and otherwise leaves the button
        // untouched.
        if (updateLoginPwdUI.oldPwd.isEmpty()) {
            updateLoginPwdUI.submitButton.setBackground(updateLoginPwdUI.getResources().getDrawable(R.drawable.logon_button_drawable));
            updateLoginPwdUI.submitButton.setEnabled(false);
        } else if (updateLoginPwdUI.newPwd.isEmpty() || updateLoginPwdUI.confirmPwd.isEmpty()) {

        } else {
            updateLoginPwdUI.submitButton.setEnabled(true);
            updateLoginPwdUI.submitButton.setBackground(updateLoginPwdUI.getResources().getDrawable(R.drawable.homepage_rounded));
        }
    }
}
