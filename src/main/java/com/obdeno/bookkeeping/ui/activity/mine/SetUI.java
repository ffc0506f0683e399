/*
 * Settings screen: onClick sends each entry to its own screen. Personal info and security open
 * only for a logged-in user and otherwise start LoginByPhoneUI. Five of the seven entries do
 * nothing when FastClickGuard.isFastClick reports a quick repeat. Logout opens a dialog that
 * cannot be cancelled, and its two buttons are handled by LogoutConfirmClickListener and
 * SetUIDismissClickListener. initView also shows the about badge when AppDownloader reports a
 * newer version, and hides logout when the phone bind flag is "1".
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import app.hint.HintUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.SortManagementUI;
import com.obdeno.bookkeeping.ui.activity.longin.AgreementUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppDownloader;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;
import com.umeng.analytics.MobclickAgent;

public class SetUI extends BaseActivity implements View.OnClickListener {

    private RelativeLayout clockItem;
    private RelativeLayout aboutItem;
    private RelativeLayout securityItem;
    private RelativeLayout personalInfoItem;
    private RelativeLayout sortItem;
    private RelativeLayout agreementItem;
    private TextView logoutText;
    private ImageView badgeIcon;
    public static void launch(Context context) {
        ActivityNavigator.startActivity(context, SetUI.class, false, null);
    }


    /**
     * The dialog's buttons are found through the dialog after the inflated view is handed to
     * DefaultDialog. Because setCancelable is false, the back key cannot dismiss it, and only the
     * two buttons close it.
     */
    private void showLogoutDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_logout, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, view, R.style.MyDialog);
        TextView goLogoutBtn = (TextView) dialog.findViewById(R.id.tv_logout_comfirm);
        goLogoutBtn.setOnClickListener(new LogoutConfirmClickListener(this, dialog));
        TextView canLogoutBtn = (TextView) dialog.findViewById(R.id.tv_logout_cancel);
        canLogoutBtn.setOnClickListener(new SetUIDismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void initView() {
        personalInfoItem = (RelativeLayout) findViewById(R.id.rl_set_personal_info);
        sortItem = (RelativeLayout) findViewById(R.id.rl_set_sort);
        securityItem = (RelativeLayout) findViewById(R.id.rl_set_security);
        clockItem = (RelativeLayout) findViewById(R.id.rl_set_clock);
        aboutItem = (RelativeLayout) findViewById(R.id.rl_set_about);
        logoutText = (TextView) findViewById(R.id.tv_set_logout);
        agreementItem = (RelativeLayout) findViewById(R.id.rl_set_agreement);
        personalInfoItem.setOnClickListener(this);
        sortItem.setOnClickListener(this);
        securityItem.setOnClickListener(this);
        clockItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        agreementItem.setOnClickListener(this);
        badgeIcon = (ImageView) findViewById(R.id.iv_set_about_badge);
        // The badge is shown only when isNewVersion accepts the version string stored in
        // UserSettings.
        if (!AppDownloader.Companion.isNewVersion(UserSettings.getNewVersion())) {
            badgeIcon.setVisibility(View.GONE);
        } else {
            badgeIcon.setVisibility(View.VISIBLE);
        }
        //绑定标识为"1"时隐藏退出登录
        if (UserSettings.getPhoneBindFlag().equals("1")) {
           logoutText.setVisibility(View.GONE);
        } else {
            logoutText.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // Each case checks FastClickGuard with its own view id before acting. The agreement and
        // logout entries are not guarded.
        switch (v.getId()) {
            case R.id.rl_set_personal_info:
                if (!FastClickGuard.isFastClick(R.id.rl_set_personal_info)) {
                    if (UserSettings.isLoggedIn()) {
                        // Logs an analytics click event before opening the personal info screen;
                        // the clock entry does the same with its own event.
                        MobclickAgent.onEvent(this, ClickEvent.click_personal_btn.getEventName());
                        UserInfoUI.launch(this);
                    } else {
                       LoginByPhoneUI.start(this,"");
                    }
                }
                break;
            case R.id.rl_set_sort:
                if (!FastClickGuard.isFastClick(R.id.rl_set_sort)) {
                    SortManagementUI.start(this);
                }
                break;
            case R.id.rl_set_security:
                if (!FastClickGuard.isFastClick(R.id.rl_set_personal_info)) {
                    if (UserSettings.isLoggedIn()) {
                        MobclickAgent.onEvent(this, ClickEvent.click_security_btn.getEventName());
                        SafeUI.startSafeUI(this);
                    } else {
                      LoginByPhoneUI.start(this,"");
                    }
                }
                break;
            case R.id.rl_set_clock:
                if (!FastClickGuard.isFastClick(R.id.rl_set_clock)) {
                    MobclickAgent.onEvent(this, ClickEvent.click_timing_btn.getEventName());
                    ClockUI.start(this);
                }
                break;
            case R.id.rl_set_about:
                if (!FastClickGuard.isFastClick(R.id.rl_set_about)) {
                    AboutMineUI.start(this);
                }
                break;
            case R.id.rl_set_agreement:
                AgreementUI.start(this);
                break;
            case R.id.tv_set_logout:
                // The dialog opens only when the flag is exactly "0"; any other value shows the
                // not-logged-in hint. A flag of "1" never reaches here because initView hides the
                // entry, so only values other than "0" and "1" show the hint.
                if (UserSettings.getPhoneBindFlag().equals("0")){
                    //弹框
                    showLogoutDialog();
                }else {
                    HintUtils.showText(" 你未登录!");
                }


                break;
        }
    }

    /**
     * Sets the layout, the status bar colour and light mode, and the title theme before initView
     * looks up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_set);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.cash_bg));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.cash_bg);
        setTitle("设置");
        initView();

    }

}
