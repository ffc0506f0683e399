/*
 * Receives the result of WeChat binding started from MyWallet: a successful verification opens the
 * cash-out screen, and the code-sent notice does nothing.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.login.LoginPresenter;

class WalletCashOutCallback implements LoginPresenter.LoginByCodeView {
    final MyWallet wallet;

    WalletCashOutCallback(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onVerifySuccess() {
        CashOutUI.start(wallet);
    }

    @Override
    public void onCodeSent() {

    }
}
