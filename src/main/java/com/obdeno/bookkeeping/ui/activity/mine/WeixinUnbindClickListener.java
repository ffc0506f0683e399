/*
 * Starts WeChat authorization from the bind dialog, or shows an install hint when WeChat is not
 * installed. The dialog is closed in both cases.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import app.hint.HintUtils;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

class WeixinUnbindClickListener implements View.OnClickListener {
    final MyWallet wallet;
    final DefaultDialog dialog;

    WeixinUnbindClickListener(MyWallet wallet, DefaultDialog dialog) {
        this.wallet = wallet;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ShareHelper shareHelper = new ShareHelper(wallet);
        if (ShareHelper.COMPANION.isWeixinInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // This only sends the request; MyWallet subscribes to WeixinLoginReturnEvent and binds
            // the account with the response code it carries.
            ShareHelper.COMPANION.getOrCreateApi().sendReq(req);
        } else {
            HintUtils.showHint("请安装微信app以后再使用此功能");
        }
        dialog.dismiss();
    }
}
