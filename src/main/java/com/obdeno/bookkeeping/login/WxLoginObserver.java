/*
 * Handles the WeChat login response. On status 200 it saves the user info, then branches on the
 * returned account. With a mobile number it loads all scene records. Without a mobile but with an
 * openid it shows a two-button confirm dialog. With neither, it reports verify success. The LOGIN
 * event is posted on every 200 path except the dialog path. A non-200 status shows the error
 * message.
 */
package com.obdeno.bookkeeping.login;

import app.hint.HintUtils;

import android.text.TextUtils;
import android.util.Log;

import com.obdeno.bookkeeping.bean.UserInfoRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UserSettings;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录observer
 */
public final class WxLoginObserver extends XtmObserver<UserInfoRet> {
   final  LoginPresenter presenter;


    WxLoginObserver( LoginPresenter presenter, IBaseNetView view, boolean isLoading, boolean isError) {
        super(view, isLoading, isError);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.i("Longin", String.valueOf(e));
    }

    @Override
    public void onNext(Response<UserInfoRet> t) {
        super.onNext(t);
        if (t.Status == 200) {
            Logger.info("hhh---,wxLogin" + t.Result.getData().getAvatar());

            // The user info is saved before the branching, so it is stored even while the user
            // still has to choose in the dialog.
            UserSettings.saveUserInfo(t.Result);

            if (TextUtils.isEmpty(t.Result.getData().getMobile())) //未绑定手机号 提示用户去绑定 或注册新的账号
            {
                if (!TextUtils.isEmpty(t.Result.getData().getOpenid())) {
                    // The dialog is kept on the presenter so that UnbindClickListener can later
                    // fetch and dismiss it.
                    LoginPresenter.setListener(presenter, DialogHelper.INSTANCE.createImageConfirmDialog(
                            LoginPresenter.getActivity(presenter),
                            "是否绑定已有账号",
                            "　　经检测当前账号为新账号且未绑定手机号，如不绑定已有账号，则当前第三方登录账号注册为权限账号，不同账号数据不能合并",
                            "注册为新账号",
                            "去绑定已有账号", true, new BindPhoneClickListener(this), new UnbindClickListener(this), false));


                    DialogHelper.CustomDialog dialog = LoginPresenter.getListener(presenter);
                    if (dialog != null) {
                        dialog.show();
                    }
                    // Returns before the LOGIN event below is posted.
                    return;
                }
                LoginPresenter.getLoginView(presenter).onVerifySuccess();
            } else {
                presenter.loadAllSceneRecords();
            }
            // Reached after both verify success and loading the scene records.
            EventBus.getDefault().post(CmdEvent.LOGIN);
        } else {
            HintUtils.showText(t.ErrorMsg);
        }

    }


}
