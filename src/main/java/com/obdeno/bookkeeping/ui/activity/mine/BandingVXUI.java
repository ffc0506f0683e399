/*
 * Runs the bind-WeChat screen, which first asks for the account password.
 * PasswordConfirmClickListener handles the confirm button, and verifyPassword, also reachable
 * through access$1500, sends the password to checkPwd with WechatLoginObserver handling the reply.
 * The screen registers with EventBus in onCreate and unregisters in onDestroy. In between, a
 * WeixinLoginReturnEvent on the main thread makes a LoginPresenter bind the returned WeChat code.
 * showSecurityFailDialog and logout are package-visible so other classes here can call them.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.WeixinLoginReturnEvent;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BandingVXUI extends BaseActivity {

    EditText passwordInput;
    private TextView confirmButton;
    private LoginPresenter verifyCodeHelper;//登录助手
    int retryCount = 5;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, BandingVXUI.class, false, null);
    }

    /**
     * Static entry that forwards to the private verifyPassword.
     */
    static void access$1500(BandingVXUI vxui, String s) {
        vxui.verifyPassword(s);
    }

    private void verifyPassword(String pwd) {
        // The reply goes to WechatLoginObserver, created with showProgress true and showError
        // false.
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.checkPwd(pwd), new WechatLoginObserver(this, this, true, false), 0L);
    }

    /**
     * Builds a dialog that cannot be cancelled and hides its close icon, so the confirm button,
     * wired to LogoutClickListener with this dialog, is the only way out.
     */
    final void showSecurityFailDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_default_2, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, dialogView, R.style.MyDialog);
        TextView cancel = dialog.findViewById(R.id.dialog_confirm_button);
        cancel.setOnClickListener(new LogoutClickListener(this, dialog));
        ImageView close = dialog.findViewById(R.id.dialog_close_button);
        close.setVisibility(View.GONE);
        TextView title = dialog.findViewById(R.id.dialog_title);
        TextView content = dialog.findViewById(R.id.dialog_content);
        title.setText("安全验证失败");
        content.setText("密码错误，账号登录已失效，请重新登录账号！");
        dialog.setCancelable(false);
        dialog.show();
    }

    final void logout() {
        // Calls the logout endpoint; BindingObserver is created with progress and error display
        // both on.
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.logout(), new BindingObserver(this, this, true, true), 0L);
    }

    private void initView() {
        passwordInput = findViewById(R.id.password);
        confirmButton = findViewById(R.id.dialog_confirm_button);
        confirmButton.setOnClickListener(new PasswordConfirmClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_safe_enter_password);
        // Registering here lets onEvent receive WeixinLoginReturnEvent; this subscriber is not
        // sticky, so an event posted before registration does not reach it.
        EventBus.getDefault().register(this);
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAboutBg));
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.colorAboutBg);
        setTitle("绑定微信号");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard means unregister is only called for a subscriber EventBus
        // actually holds.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeixinLoginReturnEvent weixinLoginReturnEvent) {
        // A new presenter is made for each event, replacing any earlier one; EmptyBandingCallback
        // gets its callbacks.
        verifyCodeHelper = new LoginPresenter(new EmptyBandingCallback(this), this);
        // Binds with the code carried in the WeChat response; the callback reports the result.
        verifyCodeHelper.bindWechat(weixinLoginReturnEvent.getResp().code, "bk");
    }
}
