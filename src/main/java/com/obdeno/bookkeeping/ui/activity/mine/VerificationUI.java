/*
 * Gesture-password check screen: it shows the user's avatar and a gesture pad, loads the saved
 * gesture and remaining-attempt count from the "spref" preferences, and hands each drawn gesture
 * to GestureVerifyCallback. The action type given to launch, such as "close" from the settings
 * switch, is read back in onCreate. A forgot link opens a confirmation dialog whose buttons are
 * handled by VerificationDismissListener and VerificationConfirmListener.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.customview.LinkageGroup;
import com.obdeno.bookkeeping.customview.Lock9View;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.LogoutHelper;
import com.obdeno.bookkeeping.util.UserSettings;

public class VerificationUI extends BaseActivity {
    /**
     * Set from the "type" extra in onCreate; empty until then.
     */
    String actionType = "";
    private SimpleDraweeView avatarView;
    private TextView forgotButton;
    private TextView hintText;
    private boolean isVerifying = false;
    private LinkageGroup lockGroup;
    LogoutHelper lockHelper;
    private Lock9View lockView;
    TextView errorTip;
    String password;
    SharedPreferences prefs;

    /**
     * Packs the type into the "type" extra that onCreate reads; an intent started without extras
     * makes getExtras() null and onCreate throw.
     */
    public static void launch(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        ActivityNavigator.startActivity(context, VerificationUI.class, false, bundle);
    }

    final void showForgotDialog() {
        // Reuses the layout inflated by UserInfoUI's logout dialog, overwriting its message, title
        // and confirm text: the message says confirming turns off the gesture password and, for
        // account security, requires logging in again.
        View view = getLayoutInflater().inflate(2131427655, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, view, 2131755213);
        TextView headerText = (TextView) dialog.findViewById(2131231013);
        headerText.setText("点击确认可关闭该手势密码功能，但同时为保证账号安全需要重新登录，请确认！");
        headerText = (TextView) dialog.findViewById(2131232137);
        headerText.setText("忘记手势密码");
        headerText = (TextView) dialog.findViewById(2131231891);
        headerText.setOnClickListener(new VerificationDismissListener(this, dialog));
        TextView resetText = (TextView) dialog.findViewById(2131231904);
        resetText.setText("确认");
        resetText.setOnClickListener(new VerificationConfirmListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void initView() {
        this.lockHelper = new LogoutHelper(this);
        this.avatarView = (SimpleDraweeView) findViewById(2131232205);
        this.lockGroup = (LinkageGroup) findViewById(2131231239);
        this.hintText = (TextView) findViewById(2131231058);
        this.forgotButton = (TextView) findViewById(2131231947);
        this.forgotButton.setOnClickListener(new VerifyClickListener(this));
        this.errorTip = (TextView) findViewById(2131231057);
        this.lockView = (Lock9View) findViewById(2131231333);
        this.prefs = getSharedPreferences("spref", Context.MODE_PRIVATE);
        // An absent saved gesture reads as an empty string.
        this.password = this.prefs.getString("password", "");
        this.lockGroup.setVisibility(View.GONE);
        this.avatarView.setVisibility(View.VISIBLE);
        this.avatarView.setImageURI(UserSettings.getAvatarUrl());
        this.hintText.setText("请绘制手势密码");
        this.hintText.setTextColor(Color.GRAY);
        // The tip shows the stored error_count, defaulting to 5, e.g. with no stored count it
        // reads 您还剩5次机会 (5 chances left).
        this.errorTip.setText("您还剩" + this.prefs.getInt("error_count", 5) + "次机会");
        this.lockView.setGestureCallback(new GestureVerifyCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427420);
        // getExtras() is null unless the intent carried extras, as launch always provides.
        this.actionType = getIntent().getExtras().getString("type");
        StatusBarUtil.setColor(this, getResources().getColor(2131034119));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(2131034119);
        setTitle("验证手势密码");
        initView();
    }
}
