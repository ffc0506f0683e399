/*
 * Refreshes SafeUI's WeChat binding row after LoginPresenter reports a successful verification;
 * the code-sent step is ignored.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.util.UserSettings;

class SafeBindCallback implements LoginPresenter.LoginByCodeView {
    final SafeUI safeUi;

    SafeBindCallback(SafeUI safeUI) {
        this.safeUi = safeUI;
    }

    @Override
    public void onCodeSent() {
    }

    @Override
    public void onVerifySuccess() {
        this.safeUi.account = UserSettings.getUserName();
        this.safeUi.wechatId = UserSettings.getWxOpenId();
        // An empty open id shows the not-yet-bound label and keeps the row clickable; otherwise
        // the account name is shown and the row is disabled.
        if (this.safeUi.wechatId.isEmpty()) {
            this.safeUi.wechatText.setText("暂未绑定");
            this.safeUi.wechatBindRow.setEnabled(true);
            return;
        }
        this.safeUi.wechatText.setText(this.safeUi.account);
        this.safeUi.wechatBindRow.setEnabled(false);
    }
}
