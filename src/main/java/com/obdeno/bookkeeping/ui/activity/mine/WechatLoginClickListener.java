/*
 * Starts WeChat authorization from SafeUI: with WeChat installed it sends a SendAuth request
 * through ShareHelper's shared API, otherwise it shows a hint asking the user to install the
 * WeChat app first.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.util.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.hint.HintUtils;

class WechatLoginClickListener implements View.OnClickListener {
    final SafeUI safeUi;

    WechatLoginClickListener(SafeUI safeUI) {
        this.safeUi = safeUI;
    }

    @Override
    public void onClick(View view) {
        // The instance is not kept; only the static ShareHelper.COMPANION is read after it.
        new ShareHelper(this.safeUi);
        if (ShareHelper.COMPANION.isWeixinInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope with a fixed state string.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            ShareHelper.COMPANION.getOrCreateApi().sendReq(req);
            return;
        }
        HintUtils.show("请安装微信app以后再使用此功能");
    }
}
