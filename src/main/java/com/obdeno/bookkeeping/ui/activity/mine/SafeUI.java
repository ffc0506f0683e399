/*
 * Account-security screen showing the bound phone number and WeChat binding, with rows that open
 * login-password and phone-change screens. initView fills the texts from UserSettings and wires
 * the rows. onResume sets the password switch and phone row from the stored "password" preference.
 * The activity is registered on EventBus from onCreate to onDestroy. It receives the WeChat
 * authorisation result, which starts binding through LoginPresenter, and LOGIN commands, which
 * refresh the shown name.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.bean.event.WeixinLoginReturnEvent;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeUI extends BaseActivity implements View.OnClickListener {
    String account;
    String wechatId;
    RelativeLayout wechatBindRow;
    TextView wechatText;
    CheckBox passwordSwitch;
    private LoginPresenter weixinLoginHelper;
    private RelativeLayout loginPwdRow;
    private RelativeLayout phoneChangeRow;
    private RelativeLayout bindRow;
    private RelativeLayout extraRow;
    private TextView phoneText;
    private String password;
    private SharedPreferences prefs;

    /**
     * Opens this screen through ActivityNavigator with false and no extras.
     */
    public static void startSafeUI(Context context) {
        ActivityNavigator.startActivity(context, SafeUI.class, false, null);
    }


    private void initView() {
        phoneText = (TextView) findViewById(R.id.tv_change_phone);
        wechatText=findViewById(R.id.tv_wechat_id);

        bindRow=findViewById(R.id.rl_wechat);
        wechatBindRow=findViewById(R.id.rl_wechat_id);

         // Kept as a field because the WeChat row shows this name once an open id is stored.
         account = UserSettings.getUserName();
        String phone = UserSettings.getLoginPhone();
        if (phone == null) {
            phoneText.setText("暂未绑定手机");
        } else {
            // Masks the middle digits, for example 13812345678 becomes 138****5678. The phone must
            // have at least 7 characters or substring throws.
            phone=phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            phoneText.setText(phone);
        }
         wechatId = UserSettings.getWxOpenId();

        // Needs a non-null open id. When it is empty the row stays clickable for binding, and once
        // bound the row is disabled and shows the account name.
        if(wechatId.isEmpty()){
            wechatText.setText("暂未绑定");
            wechatBindRow.setEnabled(true);
        }else{
            wechatText.setText(account);
            wechatBindRow.setEnabled(false);
        }

        wechatBindRow.setOnClickListener(new WechatLoginClickListener(this));


        prefs = getSharedPreferences("spref", MODE_PRIVATE);
        phoneChangeRow = (RelativeLayout) findViewById(R.id.row_phone_change);
        phoneChangeRow.setOnClickListener(this);
        loginPwdRow = (RelativeLayout) findViewById(R.id.row_login_pwd_change);
        loginPwdRow.setOnClickListener(this);
        extraRow = (RelativeLayout) findViewById(R.id.rl_setting_extra);
        extraRow.setOnClickListener(this);
        passwordSwitch = (CheckBox) findViewById(R.id.cb_safe);
        // GestureCheckedListener handles toggles of the password switch; onResume sets its checked
        // state.
        passwordSwitch.setOnCheckedChangeListener(new GestureCheckedListener(this));
    }

    @Override
    public void onClick(View v) {
        // extraRow also uses this listener, but its id matches no case, so it reaches the default
        // branch.
        switch (v.getId()) {
            case R.id.row_login_pwd_change:
                // Each row is guarded under its own id, so a quick second tap on the same row is
                // ignored.
                if (!FastClickGuard.isFastClick(R.id.row_login_pwd_change)) {
                    UpdateLoginPwdUI.launch(this);
                }
                break;
            case R.id.row_phone_change:
                if (!FastClickGuard.isFastClick(R.id.row_phone_change)) {
                    VerificationUI.launch(this, "update");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        // Registering here and unregistering in onDestroy keeps events from reaching a destroyed
        // activity. The isRegistered check avoids an error if registration did not happen.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_cash));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.blue_cash);
        setTitle("账号安全");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdEvent event) {
        // REFRESH_COIN is ignored. LOGIN re-reads the name and open id so the WeChat text reflects
        // the new binding.
        switch (event) {
            case REFRESH_COIN:
                break;
            case LOGIN:
                String name = UserSettings.getUserName();
                wechatId = UserSettings.getWxOpenId();
                wechatText.setText(name);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeixinLoginReturnEvent event) {
        // A new presenter with a SafeBindCallback is made for each return event, and the event's
        // authorisation code is sent with "bk" to bind WeChat.
        weixinLoginHelper = new LoginPresenter(new SafeBindCallback(this), this);
        weixinLoginHelper.bindWechat(event.getResp().code, "bk");
    }

    @Override
    protected void onResume() {
        super.onResume();
        password = prefs.getString("password", "");
        if (password.isEmpty()) {
            passwordSwitch.setChecked(false);
            phoneChangeRow.setVisibility(View.GONE);
        } else {
            passwordSwitch.setChecked(true);
            phoneChangeRow.setVisibility(View.VISIBLE);
        }
    }
}
