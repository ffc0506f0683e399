/*
 * Activity that binds a phone number, SMS code and password to the account. It is started with an
 * is_new value that is forwarded unchanged to the bind request. The countdown button asks a
 * LoginPresenter to send a code and starts its timer through BindPhoneCountdownCallback. The bind
 * button checks that the three fields are non-empty and subscribes to bindMobile with a
 * BindPhoneObserver. Both the back icon and the hardware back key open a confirmation dialog
 * instead of leaving.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class BindPhoneUI extends BaseActivity implements View.OnClickListener {

    /**
     * Copied from the is_new extra in initViews and passed as-is to every bindMobile call.
     */
    private String isNew;
    private EditText phoneEt;
    private EditText codeEt;
    private EditText passwordEt;
    /**
     * Package-visible so BindPhoneCountdownCallback can start its timer once the code is sent.
     */
    TimeButton countdownButton;
    /**
     * Kept so BindPhoneDismissListener can dismiss it. It is replaced by a new dialog on each
     * showExitDialog call.
     */
    DialogHelper.CustomDialog confirmDialog;
    /**
     * Replaced on each code request. The field keeps the latest presenter referenced while its
     * callback is pending.
     */
    LoginPresenter smsRequester;

    /**
     * Stores isNew under the is_new key that initViews reads back.
     */
    public static void start(Context context, String isNew) {
        Bundle extras = new Bundle();
        extras.putString("is_new", isNew);
        ActivityNavigator.startActivity(context, BindPhoneUI.class, false, extras);
    }


    /**
     * The service receives mobile, code, password, isNew and from, in an order different from this
     * method's parameters. The observer gets true for both the loading and toast flags.
     */
    private void bindMobile(String mobile, String password, String code, String from, String isNew) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.bindMobile(
                mobile, code, password, isNew, from), new BindPhoneObserver(this, this, true, true), 0L);
    }

    private void showExitDialog() {
        // Builds a fresh dialog each time, with BindPhoneDismissListener and
        // BindPhoneGuestListener as its two button handlers.
        confirmDialog = DialogHelper.INSTANCE.createActionDialog(this, "请确认是否退出",
                "退出绑定手机号后将仍以游客身份访问，部分功能无法使用！",
                "继续绑定", "确认退出",
                true, new BindPhoneDismissListener(this),
                new BindPhoneGuestListener(this),
                true);
        confirmDialog.show();
    }


    private void initViews() {
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        isNew = this.getIntent().getExtras().getString("is_new");

        // Each validator container holds its own et_input child. The lookup is scoped to the
        // container so the right EditText is found among the same-id inputs.
        phoneEt = ((QbbValidatorPhoneEt) findViewById(R.id.ll_phone)).findViewById(R.id.et_input);
        QbbValidatorPhoneEt ll_code = findViewById(R.id.ll_code);
        codeEt = ll_code.findViewById(R.id.et_input);
        // The countdown button sits inside the code container, next to the code input.
        countdownButton = ll_code.findViewById(R.id.countdownButton);
        countdownButton.setOnClickListener(this);
        passwordEt = ((QbbValidatorEtPassWord) findViewById(R.id.ll_password)).findViewById(R.id.et_input);
        Button btRefresh = findViewById(R.id.bt_bind);
        btRefresh.setOnClickListener(this);
        LinearLayout layout_agreement = findViewById(R.id.layout_agreement);
        layout_agreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bind:
                // Drops taps that FastClickGuard reports as too quick, so one burst of taps sends
                // only one bind request.
                if (FastClickGuard.isFastClick(R.id.bt_bind))
                    return;
                String phoneNumber = phoneEt.getText().toString();
                String code = codeEt.getText().toString();
                String password = passwordEt.getText().toString();

                // Checks run in the order phone, code, password. Only the first empty field is
                // reported, and nothing is sent until all three are non-empty.
                if (TextUtils.isEmpty(phoneNumber)) {
                    HintUtils.show("手机号码不能为空！");
                } else if (TextUtils.isEmpty(code)) {
                    HintUtils.show("验证码不能为空！");
                } else if (TextUtils.isEmpty(password)) {
                    HintUtils.show("密码不能为空！");
                } else {
                    // This screen always sends bk as the source tag.
                    bindMobile(phoneNumber, password, code, "bk", isNew);
                }
                break;
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.countdownButton:
                String phoneTxt = phoneEt.getText().toString();
                // A code can only be requested once a phone number is entered. The timer starts
                // only when the presenter reports the code sent, not on the tap.
                if (TextUtils.isEmpty(phoneTxt)) {
                    HintUtils.show("手机号码不能为空！");
                    return;
                }
                smsRequester = new LoginPresenter(new BindPhoneCountdownCallback(this), this);
                smsRequester.sendSmsCode(phoneTxt);
                break;
            case R.id.layout_agreement:
                AgreementUI.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCopyTaoBao(false);
        setContentView(R.layout.ui_bind_phone);
        setTitle("绑定手机");
        setTitleTheme(R.color.blue);
        initViews();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity is not closed directly; leaving goes through the
        // exit dialog. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
