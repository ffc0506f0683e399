/*
 * Handles the reply to a phone registration. On status 200 it stores the access token, puts a new
 * LoginPresenter on the shared RegisterPhoneUI and starts WeChat login, with
 * RegisterVerifyListener getting the result. On status 201 with the message meaning the user
 * already exists, it offers to switch to login. A transport error adds a network-failure retry
 * toast after the base handling.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.bean.GetToKenRet;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.UserSettings;

import app.util.ToastUtil;

class RegisterPhoneObserver extends XtmObserver<GetToKenRet> {
    final RegisterPhoneUI registerPhoneUI;
    final String phone;

    RegisterPhoneObserver(RegisterPhoneUI registerPhoneUI, IBaseNetView view, boolean showProgress, boolean showError, String phone) {
        super(view, showProgress, showError);
        this.registerPhoneUI = registerPhoneUI;
        this.phone = phone;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.INSTANCE.showToast("网络连接失败,请重试");
    }

    @Override
    public void onNext(Response<GetToKenRet> getToKenRetResponse) {
        super.onNext(getToKenRetResponse);
        if (getToKenRetResponse.Status == 200) {
            UserSettings.setToken(getToKenRetResponse.Result.getAccess_token());
            registerPhoneUI.smsRequester = new LoginPresenter(new RegisterVerifyListener(this), registerPhoneUI);
            registerPhoneUI.smsRequester.loginWithWechat();
        } else if (getToKenRetResponse.Status == 201) {

            if (getToKenRetResponse.ErrorMsg.equals("用户已经存在")) {
                // The dialog is kept in confirmDialog so both button listeners can reach and
                // dismiss it: cancel just closes it, and yes goes to phone login with this phone.
                registerPhoneUI.confirmDialog = DialogHelper.INSTANCE.createActionDialog(registerPhoneUI, "用户已经存在", "手机号码已注册过，是否去登录账号                         ", "取消", "是", true, new RegisterExistCancelListener(this),
                        new RegisterExistLoginListener(this), true);
                registerPhoneUI.confirmDialog.show();
            }
        }
    }
}
