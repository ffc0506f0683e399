/*
 * Activity for logging in with phone and password. It also routes to registration, password reset
 * and the WeChat login screen. The phone field can be prefilled from the phone extra passed to
 * start. The login button checks both fields, hides the soft keyboard, and asks a new
 * LoginPresenter to log in with source bk, reporting through LoginByPhoneVerifyListener. A promo
 * layout is made visible when the stored login status type equals 2.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.QbbValidatorEtPassWord;
import com.obdeno.bookkeeping.customview.QbbValidatorPhoneEt;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;
import app.hint.HintUtils;

/**
 * 手机登陆
 */
public class LoginByPhoneUI extends BaseActivity implements View.OnClickListener {

    private EditText phoneEt;
    private EditText passwordEt;
    private TextView registerLink;
    /**
     * Only ever made visible in initViews; this class never hides it again.
     */
    private RelativeLayout promoLayout;


    /**
     * Stores the argument under the phone key. LoginByWeChatUI passes an empty string, which
     * leaves the field empty.
     */
    public static void start(Context context, String loginCodeFromTaoBaoOld) {
        Bundle extras = new Bundle();
        extras.putString("phone", loginCodeFromTaoBaoOld);
        ActivityNavigator.startActivity(context, LoginByPhoneUI.class, false, extras);
    }

    private void initViews() {
        // Null when the activity is launched without extras. In that case the phone field keeps
        // its default empty text.
        Bundle bundle = getIntent().getExtras();// 获取该Bundle对象
        Log.i("sdv_head", UserSettings.getAvatarUrl());
        phoneEt = ((QbbValidatorPhoneEt) findViewById(R.id.ll_phone)).findViewById(R.id.et_input);
        if (bundle != null) {
            String phone = bundle.getString("phone");
            // A missing phone key yields null, which setText shows as empty text.
            phoneEt.setText(phone);
        }
        passwordEt = ((QbbValidatorEtPassWord) findViewById(R.id.ll_password)).findViewById(R.id.et_input);
        passwordEt.setHint("请输入密码");//占位符
        registerLink = findViewById(R.id.register_link);
        // setFlags replaces the paint's flags with the underline flag alone, so the register link
        // is drawn underlined.
        registerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        registerLink.setOnClickListener(this);
        TextView textView = findViewById(R.id.tv_forgetpassword);
        textView.setOnClickListener(this);
        ImageView iv_wechat = findViewById(R.id.iv_wechat);
        iv_wechat.setOnClickListener(this);
        Button btLogin = findViewById(R.id.bt_login);
        btLogin.setOnClickListener(this);
        promoLayout = findViewById(R.id.taopu_promo);
        String loggingStatusType = UserSettings.getLoggingStatusType();
        // With the constant on the left, a null status type compares false instead of throwing.
        if ("2".equals(loggingStatusType)) {
            promoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the window token of whichever view has focus to hide the keyboard. It does nothing when
     * no view is focused.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, a keyboard that the user opened explicitly stays on screen.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_link:
                RegisterPhoneUI.start(this);
                break;

            case R.id.tv_forgetpassword:
                ForgetPasswordUI.start(this);
                break;

            case R.id.iv_wechat:
                LoginByWeChatUI.start(this);
                break;

            case R.id.bt_login:
                // Drops taps that FastClickGuard reports as too quick, so one burst sends a single
                // login request.
                if (FastClickGuard.isFastClick(R.id.bt_login))
                    return;
                String phone = phoneEt.getText().toString();
                String password = passwordEt.getText().toString();

                // The phone is checked before the password, and only the first empty field is
                // reported. The keyboard is hidden only when a request is actually sent.
                if (TextUtils.isEmpty(phone)) {
                    HintUtils.show("手机号码不能为空！");
                } else if (TextUtils.isEmpty(password)) {
                    HintUtils.show("密码不能为空！");
                } else {
                    hideKeyboard();
                    // A fresh presenter is made for each login attempt. Its result goes to
                    // LoginByPhoneVerifyListener, which holds this activity.
                    final LoginPresenter presenter = new LoginPresenter(new LoginByPhoneVerifyListener(this), this);
                    presenter.loginByPhone(phone, password, "bk");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCopyTaoBao(false);
        setContentView(R.layout.ui_login_phone);
        setTitle("登 录");
        setTitleTheme(R.color.blue);
        initViews();
    }


}
