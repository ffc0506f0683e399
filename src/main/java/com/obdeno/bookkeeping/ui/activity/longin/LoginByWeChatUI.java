/*
 * Activity that starts WeChat authorization and completes login from its result. Tapping the
 * WeChat button sends a SendAuth request through ShareHelper's API if WeChat is installed. The
 * result arrives later as a WeixinLoginReturnEvent on the default EventBus, which this activity is
 * registered to between onCreate and onDestroy. onEvent passes the returned code to a new
 * LoginPresenter's bindWechat with source bk and stops the event from going further.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.WeixinLoginReturnEvent;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.ShareHelper;
import com.obdeno.bookkeeping.util.UserSettings;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.hint.HintUtils;

/**
 * 微信登陆
 */
public class LoginByWeChatUI extends BaseActivity implements View.OnClickListener {

    /**
     * Set only when an authorization event arrives, replacing any earlier presenter.
     */
    private LoginPresenter presenter;//登陆

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, LoginByWeChatUI.class, false, null);
    }

    private void initViews() {
        UserSettings.getAvatarUrl();
        Button btnWechat = findViewById(R.id.btn_wechat);
        btnWechat.setOnClickListener(this);
        ImageView iv_phone = findViewById(R.id.iv_phone);
        iv_phone.setOnClickListener(this);
        String loggingStatusType = UserSettings.getLoggingStatusType();
        RelativeLayout promoLayout = findViewById(R.id.taopu_promo);
        // The promo layout here shows for status type 1, while the phone login screen shows its
        // own for type 2.
        if ("1".equals(loggingStatusType)) {
            promoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat:
                // Drops taps that FastClickGuard reports as too quick, so several taps do not send
                // several authorization requests.
                if (FastClickGuard.isFastClick(R.id.btn_wechat))
                    return;
                // Constructed with this activity before ShareHelper.COMPANION is used. The new
                // instance itself is not stored.
                new ShareHelper(this);
                if (ShareHelper.COMPANION.isWeixinInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    // sendReq only starts the request. The authorization code comes back through
                    // the WeixinLoginReturnEvent handled in onEvent.
                    ShareHelper.COMPANION.getOrCreateApi().sendReq(req);
                } else {
                    HintUtils.show("请安装微信app以后再使用此功能");
                }
                break;
            case R.id.iv_phone:
                // Opens phone login with an empty prefill.
                LoginByPhoneUI.start(this, "");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_login_wechat);
        //注册事件监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle("登 录");
        setTitleTheme(R.color.blue);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除事件监听
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Priority 1 puts this handler ahead of default-priority subscribers. cancelEventDelivery
     * below then keeps the event from reaching them.
     */
    @Subscribe(priority = 1)
    public void onEvent(WeixinLoginReturnEvent weixinLoginReturnEvent) {
        Log.i("wechat", weixinLoginReturnEvent.getResp().code);
        presenter = new LoginPresenter(new LoginByWeChatVerifyListener(this), this);
        // Sends the authorization code with the same bk source tag the other login screens use.
        presenter.bindWechat(weixinLoginReturnEvent.getResp().code, "bk");
        EventBus.getDefault().cancelEventDelivery(weixinLoginReturnEvent);
    }
}
