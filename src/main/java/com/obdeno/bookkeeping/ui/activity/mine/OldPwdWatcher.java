/*
 * Watches the third password field of UpdateLoginPwdUI. After each edit it stores the text in
 * confirmPwd, toggles clearConfirmIcon, and updates the shared submit button from all three
 * password fields.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obdeno.bookkeeping.R;

class OldPwdWatcher implements TextWatcher {
    final UpdateLoginPwdUI updateLoginPwdUI;

    // Simple constructor
    OldPwdWatcher(UpdateLoginPwdUI mInstance) {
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
        updateLoginPwdUI.confirmPwd = s.toString();
        // Uses INVISIBLE rather than GONE, so the hidden icon still keeps its space in the layout,
        // unlike the other two clear icons.
        updateLoginPwdUI.clearConfirmIcon.setVisibility(updateLoginPwdUI.confirmPwd.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        // Empty text always disables the button. Non-empty text enables it only when newPwd and
        // oldPwd also have text; for example, with newPwd still empty the button is left
        // unchanged.
        if (updateLoginPwdUI.confirmPwd.isEmpty()) {
            updateLoginPwdUI.submitButton.setBackground(updateLoginPwdUI.getResources().getDrawable(R.drawable.logon_button_drawable));
            updateLoginPwdUI.submitButton.setEnabled(false);
        } else if (updateLoginPwdUI.newPwd.isEmpty() || updateLoginPwdUI.oldPwd.isEmpty()) {

        } else {
            updateLoginPwdUI.submitButton.setEnabled(true);
            updateLoginPwdUI.submitButton.setBackground(updateLoginPwdUI.getResources().getDrawable(R.drawable.homepage_rounded));
        }
    }
}
