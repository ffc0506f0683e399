/*
 * Base Rx observer for Response-wrapped requests: it shows a loading dialog when constructed and
 * hides it again in onNext, onError or onCompleted. It also stores the clock offset from each live
 * reply and reacts to session status codes before subclasses handle the result. Subclasses that
 * override onNext or onError must call super, as @CallSuper requires, so that dialog and status
 * handling still run.
 */
package com.obdeno.bookkeeping.network;

import androidx.annotation.CallSuper;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ui.activity.WelcomeUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByWeChatUI;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UserSettings;

import rx.Observer;

/**
 * 请求结果统一处理
 */
public abstract class XtmObserver<T> implements Observer<Response<T>> {
    /**
     * This view shows and hides the loading dialog, and is used only when showDialog is true.
     */
    private final IBaseNetView baseNetView;
    private final boolean showDialog;
    /**
     * When false, server error messages from the default case are not toasted, but the session
     * codes still show their own text.
     */
    private final boolean showToast;

    public final IBaseNetView getBaseNetView() {
        return baseNetView;
    }

    public final boolean getShowDialog() {
        return this.showDialog;
    }

    public XtmObserver(IBaseNetView baseNetView, boolean showDialog,boolean showToast) {
        super();
        this.baseNetView = baseNetView;
        this.showDialog = showDialog;
        this.showToast = showToast;

        Logger.error("XtmObserver:init~~~~");
        // The dialog appears as soon as the observer is built, before any subscription event
        // arrives.
        if (this.showDialog) {
            this.baseNetView.showDialog("");
        }
    }



    @Override
    public void onCompleted() {
        if (this.showDialog) {
            this.baseNetView.dismissDialog();
        }
    }


    @CallSuper
    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (this.showDialog) {
            this.baseNetView.dismissDialog();
        }
    }


    @CallSuper
    @Override
    public void onNext(Response<T> t) {

        Logger.info("hhh---,Response = " + t);

        if (!t.isCache) {
            // 同步服务器时间
            long curTime = System.currentTimeMillis();
            // The offset is positive when the server clock runs ahead: ServerTime 5000 with a
            // local time of 3000 stores 2000.
            long timeDiff = t.ServerTime - curTime;
            UserSettings.setServiceTimeDiff(timeDiff);
        } else {
            HintUtils.showText("找不到网络了\n“别紧张，试试看刷新页面”");
        }
        switch (t.Status) {
            // Both codes end the session: stored user info is cleared and the app returns to the
            // welcome screen.
            case ErrorCode.TOKEN_ERROR:
            case ErrorCode.NOT_FOUND_USER:
                // token 失效,清空用户信息
                UserSettings.clearUserInfo(true);
                WelcomeUI.Companion.start(App.Companion.getInstance());
                HintUtils.showText("登录验证失败");
                break;
            case ErrorCode.GUEST_ERROR:
                LoginByWeChatUI.start(App.Companion.getInstance());
                HintUtils.showText("您是游客，请先登录");
                break;
            case ErrorCode.SUCCESS:
                break;
            default:
                final String errorMessagePrefix = t.ErrorMsg;
                if (errorMessagePrefix != null) {
                    if (showToast) {
                        HintUtils.showText(errorMessagePrefix);
                    }
                }
                break;
        }
        if (this.showDialog) {
            this.baseNetView.dismissDialog();
        }
    }
}
