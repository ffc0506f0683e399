/*
 * Handles the password check sent from BandingVXUI before WeChat authorization. With status 200,
 * if WeChat is installed, it sends a SendAuth request with scope snsapi_userinfo through
 * ShareHelper's shared API; if not, it shows a hint. Any other status decrements
 * bandingVXUI.retryCount and then either toasts the remaining count or shows the security-fail
 * dialog.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.hint.HintUtils;
import app.util.ToastUtil;

class WechatLoginObserver extends XtmObserver<BaseBean> {
    final BandingVXUI bandingVXUI;

    // Simple constructor
    WechatLoginObserver(BandingVXUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        bandingVXUI = mInstance;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<BaseBean> t) {
        super.onNext(t);

        if (t.Status == 200) {
            new ShareHelper(bandingVXUI);

            if (ShareHelper.COMPANION.isWeixinInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                ShareHelper.COMPANION.getOrCreateApi().sendReq(req);
            } else {
                HintUtils.show("请安装微信app以后再使用此功能");
            }
        } else {
            bandingVXUI.retryCount--;

            // The dialog appears only when the count lands exactly on 0. For example, starting
            // from 3, the first two failures toast 2 and 1 and the third shows the dialog.
            if (bandingVXUI.retryCount == 0) {
                bandingVXUI.showSecurityFailDialog();
            } else {
                ToastUtil.INSTANCE.showToast("密码错误！请重新输入，还剩" + bandingVXUI.retryCount + "次机会");
            }
        }
    }
}
