/*
 * Login-view adapter for the start flow: a login failure reported through onCodeSent becomes
 * onStartFailed on the start view, and verify success is ignored.
 */
package com.obdeno.bookkeeping.login;

final class RetryCallback implements LoginPresenter.LoginByCodeView {
   final  StartObserver observer;

    @Override
    public void onVerifySuccess() {
    }

    RetryCallback(StartObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onCodeSent() {
        observer.presenter.getView().onStartFailed();
    }

}
