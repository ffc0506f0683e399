/*
 * Screen that asks the user to draw their gesture password. On view creation it registers with the
 * event bus, binds the views, loads the stored pattern and the remaining-attempt count from the
 * "spref" preferences, and hands checking to a gesture callback. The forget action opens a
 * confirmation dialog whose confirm button is handled by a separate listener. Bus events reload
 * the stored pattern or record which caller asked for verification, and the registration is undone
 * in onDestroy.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.bean.event.VerificationEvent;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.customview.LinkageGroup;
import com.obdeno.bookkeeping.customview.Lock9View;
import com.obdeno.bookkeeping.util.LogoutHelper;
import com.obdeno.bookkeeping.util.UserSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GestureVerifyFragment extends BaseFragment {
    private SimpleDraweeView bgImage;
    private LinkageGroup linkageGroup;
    private TextView hintText;
    private TextView forgetButton;
    LogoutHelper activityHelper;
    TextView remainTimesText;
    private Lock9View lockView;
    SharedPreferences prefs;
    /**
     * Stored pattern string; it is empty when nothing was saved, since that is the default given
     * to getString.
     */
    String password;
    private boolean checkedFlag = false;
    /**
     * Caller tag for this verification, "home" until a VerificationEvent replaces it.
     */
    String eventType = "home";

    /**
     * Builds the forgotten-password dialog from the check layout. It sets the title and body,
     * wires cancel to DialogDismissListener and confirm to AdapterClickListener, and makes the
     * dialog non-cancelable so back presses and outside taps do not close it.
     */
    final void showForgetDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View alertView = inflater.inflate(R.layout.dialog_personcenter_check, null);
        DefaultDialog dialog = new DefaultDialog(this.getActivity(), 0, 0, alertView, R.style.alert_dialog);
        View findViewById = dialog.findViewById(R.id.tx_dialog_content);
        ((TextView) findViewById).setText("点击确认可关闭该手势密码功能，但同时为保证账号安全需要重新登录，请确认！");
        findViewById = dialog.findViewById(R.id.tv_dialog_title);
        ((TextView) findViewById).setText("忘记手势密码");
        findViewById = dialog.findViewById(R.id.cancle_btn);
        ((TextView) findViewById).setOnClickListener(new DialogDismissListener(this, dialog));
        findViewById = dialog.findViewById(R.id.ensure_btn);
        TextView ensureButton = (TextView) findViewById;
        ensureButton.setText("确认");
        ensureButton.setOnClickListener(new AdapterClickListener(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Needs getActivity() to be non-null, since both the logout helper and the preferences are
     * created from it.
     */
    private void initViews(View view) {
        this.activityHelper = new LogoutHelper(this.getActivity());
        this.bgImage = (SimpleDraweeView) view.findViewById(R.id.bg_image);
        this.linkageGroup = (LinkageGroup) view.findViewById(R.id.linkage_group);
        this.hintText = (TextView) view.findViewById(R.id.hint_text);
        this.forgetButton = (TextView) view.findViewById(R.id.forget_button);
        this.forgetButton.setOnClickListener(new LockActionClickListener(this));
        this.remainTimesText = (TextView) view.findViewById(R.id.remain_times_text);
        this.lockView = (Lock9View) view.findViewById(R.id.lock_view);
        // The file "spref" and key "password" are read again on REFRESH_VERIFICATION, so both
        // places must change together.
        this.prefs = this.getActivity().getSharedPreferences("spref", Context.MODE_PRIVATE);
        this.password = this.prefs.getString("password", "");
        this.linkageGroup.setVisibility(View.GONE);
        this.bgImage.setVisibility(View.VISIBLE);
        this.bgImage.setImageURI(UserSettings.getAvatarUrl());
        this.hintText.setText("请绘制手势密码");
        this.hintText.setTextColor(Color.GRAY);
        // With no stored count the screen shows 5 remaining chances; this value is read only here,
        // and REFRESH_VERIFICATION does not reload it.
        int errorCount = this.prefs.getInt("error_count", 5);
        this.remainTimesText.setText("您还剩" + errorCount + "次机会");
        // The callback receives this fragment and, being in the same package, can reach its
        // package-private fields such as password, prefs and remainTimesText.
        Lock9View.GestureCallback gestureCallback = new GestureVerifyCallback(this);
        this.lockView.setGestureCallback(gestureCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View findViewById;
        findViewById = inflater.inflate(R.layout.fragment_gesture_verify, container, false);
        // The fragment stays registered until onDestroy, so a recreated view would register twice
        // without this guard, and EventBus throws on a repeat registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.initViews(findViewById);
        return findViewById;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events arriving between view
        // recreations, which pairs with the guard in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 1 delivers this before lower-priority subscribers on the same posting thread.
     * Reloading picks up a pattern saved since the view was created.
     */
    @Subscribe(priority = 1)
    public void onEventStepInfo(CmdEvent event) {
        if (event == CmdEvent.REFRESH_VERIFICATION) {
            this.prefs = this.getActivity().getSharedPreferences("spref", Context.MODE_PRIVATE);
            this.password = this.prefs.getString("password", "");
        }
    }

    /**
     * Delivered on the main thread; each event overwrites the tag, so the latest one wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStepInfo(VerificationEvent event) {
        this.eventType = event.getType();
    }

}
