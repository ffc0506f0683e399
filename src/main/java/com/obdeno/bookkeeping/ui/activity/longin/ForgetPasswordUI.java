/*
 * Activity for resetting a password with an SMS code. The countdown button requests a code through
 * a LoginPresenter that reports to ForgetPasswordCodeListener. The submit button checks that
 * phone, code and new password are non-empty, then calls changePassword. That call hands the
 * request, with the phone and new password, to a ForgetPasswordObserver.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.QbbValidatorEtPassWord;
import com.obdeno.bookkeeping.customview.QbbValidatorPhoneEt;
import com.obdeno.bookkeeping.customview.TimeButton;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.FastClickGuard;
import app.hint.HintUtils;

public class ForgetPasswordUI extends BaseActivity implements View.OnClickListener {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    /**
     * Package-visible, unlike the inputs, so same-package callbacks given this activity, such as
     * the code listener, can reach it.
     */
    TimeButton countdownButton;
    /**
     * A new presenter is stored here on each code request.
     */
    LoginPresenter smsRequester;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, ForgetPasswordUI.class, false, null);
    }

    /**
     * The service receives phone, code, confirmPassword and from, in an order different from this
     * method's parameters. The observer is also given phone and confirmPassword along with true
     * loading and toast flags.
     */
    private void changePassword(String phone, String confirmPassword, String code, String from) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.changePassword(phone, code,
                confirmPassword, from), new ForgetPasswordObserver(this, this, true, true, phone, confirmPassword), 0L);
    }


    /**
     * Inputs are looked up inside their validator containers because each container has its own
     * et_input child.
     */
    private void initViews() {
        phoneEt = ((QbbValidatorPhoneEt) findViewById(R.id.ll_phone)).findViewById(R.id.et_input);
        QbbValidatorPhoneEt ll_code = findViewById(R.id.ll_code);
        codeEt = ll_code.findViewById(R.id.et_input);
        countdownButton = ll_code.findViewById(R.id.countdownButton);
        countdownButton.setOnClickListener(this);
        passwordEt = ((QbbValidatorEtPassWord) findViewById(R.id.ll_password)).findViewById(R.id.et_input);
        // The shared password widget's hint is replaced so it asks for the new password.
        passwordEt.setHint("重新设置密码");
        Button bt_forget = findViewById(R.id.bt_forget);
        bt_forget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_forget:
                // Drops taps that FastClickGuard reports as too quick, so repeated taps do not
                // send duplicate reset requests.
                if (FastClickGuard.isFastClick(R.id.bt_forget))
                    return;
                String phone = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                String password = passwordEt.getText().toString();

                // Checks run in the order phone, code, password. Only the first empty field is
                // reported, and the request is sent only when all three are filled.
                if (TextUtils.isEmpty(phone)) {
                    HintUtils.show("手机号码不能为空！");
                } else if (TextUtils.isEmpty(code)) {
                    HintUtils.show("验证码不能为空！");
                } else if (TextUtils.isEmpty(password)) {
                    HintUtils.show("密码不能为空！");
                } else {
                    changePassword(phone, password, code, "bk");
                }
                break;
            case R.id.countdownButton:
                String phoneTxt = phoneEt.getText().toString();
                // A phone number is required before any code request. Validity is not checked
                // here, only emptiness.
                if (TextUtils.isEmpty(phoneTxt)) {
                    HintUtils.show("手机号码不能为空！");
                    return;
                }
                // Each tap creates a new presenter. The code listener receives this activity so it
                // can react when the code is sent.
                smsRequester = new LoginPresenter(new ForgetPasswordCodeListener(this), this);
                smsRequester.sendSmsCode(phoneTxt);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_forget_password);
        setTitle("忘记密码");
        setTitleTheme(R.color.blue);
        initViews();
    }

}
