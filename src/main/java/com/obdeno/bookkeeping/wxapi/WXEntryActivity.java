/*
 * Receives callbacks from the WeChat Open SDK. Each incoming intent, whether it arrives at
 * creation or when the activity is reused, is handed to the shared IWXAPI, which calls back onReq
 * or onResp. Share results show a toast on failure and post a WeixinReturnEvent on EventBus. Login
 * results post a WeixinLoginReturnEvent on success or a cancel command when the user cancels. Both
 * result handlers and the show-message request finish the activity.
 */
package com.obdeno.bookkeeping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.util.ToastUtil;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.bean.event.WeixinLoginReturnEvent;
import com.obdeno.bookkeeping.bean.event.WeixinReturnEvent;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Set in onCreate. onNewIntent relies on it already being set when the activity is reused.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = ShareHelper.COMPANION.getOrCreateApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("WXEntryActivity onDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return it rather than the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        Logger.debug("WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.debug("WXEntryActivity onReq" + baseReq);

        // This request is sent when WeChat opens a message that came from this app. Its fields are
        // logged and the activity closes.
        if (ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX == baseReq.getType()) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;

            Log.i("hhh---", "wxMsg = " + wxMsg);
            Log.i("hhh---", "wxMsg.description = " + wxMsg.description);
            Log.i("hhh---", "wxMsg.mediaTagName = " + wxMsg.mediaTagName);
            Log.i("hhh---", "wxMsg.messageAction = " + wxMsg.messageAction);
            Log.i("hhh---", "wxMsg.messageExt = " + wxMsg.messageExt);
            Log.i("hhh---", "wxMsg.title = " + wxMsg.title);
            Log.i("hhh---", "wxMsg.mediaObject = " + wxMsg.mediaObject);

            App.Companion.getTopBaseActivity();
            finish();
        }

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.debug("WXEntryActivity onResp -》" + baseResp.errCode);
        // Dispatch is by response type. Responses of any other type are only logged and leave the
        // activity open.
        if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
           handleShareResult(baseResp);
        } else if (ConstantsAPI.COMMAND_SENDAUTH == baseResp.getType()) {
            handleLoginResult(baseResp);
        }
    }

    private void handleShareResult(BaseResp resp) {
        // Starts as the generic post-error message, so any error code not listed below keeps it.
        int msgStrId = R.string.wx_post_error;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                msgStrId = R.string.wx_share_reject;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                msgStrId = R.string.wx_share_cancel;
                break;
            case BaseResp.ErrCode.ERR_OK:
                //正确返回
                msgStrId = R.string.wx_post_ok;
                break;
            default:
                break;
        }

        // Only non-OK codes show a toast, so a successful share gives no message here.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtil.INSTANCE.showResToast(msgStrId);
        }

        // The event is posted for every outcome and carries the raw error code, so subscribers can
        // tell success from failure.
        WeixinReturnEvent event = new WeixinReturnEvent();
            event.setReturnCode(resp.errCode);
        EventBus.getDefault().post(event);
        this.finish();
    }

    private void handleLoginResult(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                Logger.info("hhh---,postLoginEvent");
                // The cast holds because onResp sends only COMMAND_SENDAUTH responses here. The
                // SendAuth response carries the authorization result for the subscriber.
                SendAuth.Resp rep = (SendAuth.Resp) resp;

                WeixinLoginReturnEvent event = new WeixinLoginReturnEvent();
                event.setResp(rep);
                EventBus.getDefault().post(event);
                break;
            // A denied authorization posts no event and shows no toast; the activity just closes.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(com.obdeno.bookkeeping.bean.event.CmdEvent.WX_LOGIN_CANCEL);
                ToastUtil.INSTANCE.showToast("取消登录");
                break;
            default:
                break;
        }
        // Runs after every branch, so the activity closes whatever the error code.
        this.finish();
    }
}
