/*
 * Activity that registers an account with phone, SMS code and password. The countdown button
 * requests a code through a LoginPresenter that reports to RegisterPhoneCodeListener. The register
 * button checks that all three fields are non-empty, then subscribes to registerAccount with a
 * RegisterPhoneObserver that is also given the phone. The agreement row opens AgreementUI.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.QbbValidatorEtPassWord;
import com.obdeno.bookkeeping.customview.QbbValidatorPhoneEt;
import com.obdeno.bookkeeping.customview.TimeButton;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.FastClickGuard;
import app.hint.HintUtils;

public class RegisterPhoneUI extends BaseActivity implements View.OnClickListener {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    /**
     * Package-visible, unlike the inputs, so same-package callbacks given this activity, such as
     * the code listener, can reach it.
     */
    TimeButton countdownButton;
    DialogHelper.CustomDialog confirmDialog;
    /**
     * A new presenter is stored here on each code request.
     */
    LoginPresenter smsRequester;


    public static void start(Context context) {
        ActivityNavigator.startActivity(context, RegisterPhoneUI.class, false, null);
    }

    /**
     * Unlike the bind and reset screens, this service takes the password before the code: phone,
     * confirmPassword, code, from. The observer gets true loading and toast flags plus the phone.
     */
    private void register(String phone, String confirmPassword, String code, String from) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.registerAccount(phone, confirmPassword, code, from)
                , new RegisterPhoneObserver(this, this, true, true, phone), 0L);
    }


    private void initViews() {
        // Inputs are looked up inside their validator containers because each container has its
        // own et_input child.
        phoneEt = ((QbbValidatorPhoneEt) findViewById(R.id.ll_phone)).findViewById(R.id.et_input);
        QbbValidatorPhoneEt ll_code = findViewById(R.id.ll_code);
        codeEt = ll_code.findViewById(R.id.et_input);
        countdownButton = ll_code.findViewById(R.id.countdownButton);
        countdownButton.setOnClickListener(this);
        passwordEt = ((QbbValidatorEtPassWord) findViewById(R.id.ll_password)).findViewById(R.id.et_input);
        // The hint asks for a 6-12 character alphanumeric password, but this class checks only
        // that the field is non-empty before sending.
        passwordEt.setHint("请输入6-12位数字字母密码");
        Button btRegister = findViewById(R.id.bt_register);
        btRegister.setOnClickListener(this);
        LinearLayout layout_agreement = findViewById(R.id.layout_register_agreement);
        layout_agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_register:
                // Drops taps that FastClickGuard reports as too quick, so repeated taps do not
                // send duplicate registrations.
                if (FastClickGuard.isFastClick(R.id.bt_register))
                    return;
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                String password = passwordEt.getText().toString();

                // Checks run in the order phone, code, password. Only the first empty field is
                // reported, and registration is sent only when all three are filled.
                if (TextUtils.isEmpty(phone)) {
                    HintUtils.show("手机号码不能为空！");
                } else if (TextUtils.isEmpty(code)) {
                    HintUtils.show("验证码不能为空！");
                } else if (TextUtils.isEmpty(password)) {
                    HintUtils.show("密码不能为空！");
                } else {
                    register(phone, password, code, "bk");
                }
                break;
            case R.id.countdownButton:
                String phoneTxt = phoneEt.getText().toString();
                // A phone number must be entered before a code is requested. Nothing else about
                // the number is checked here.
                if (TextUtils.isEmpty(phoneTxt)) {
                    HintUtils.show("手机号码不能为空！");
                    return;
                }
                // Each tap creates a new presenter. The code listener gets this activity so it can
                // react when the code is sent.
                smsRequester = new LoginPresenter(new RegisterPhoneCodeListener(this), this);
                smsRequester.sendSmsCode(phoneTxt);
                break;

            case R.id.layout_register_agreement:
                // Opens the same agreement screen that the bind-phone screen uses.
                AgreementUI.start(this);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_register_phone);
        setTitle("注 册");
        setTitleTheme(R.color.blue);
        initViews();
    }


}
