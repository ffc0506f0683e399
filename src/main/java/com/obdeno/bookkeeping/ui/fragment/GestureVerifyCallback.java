/*
 * Checks a finished lock pattern against the fragment's stored password and counts failed attempts
 * in shared preferences under error_count. A match resets the count and then acts on eventType:
 * "close" clears the stored passwords, while "home", "keep" and "chat" mark verification as done,
 * post a refresh event and navigate. A mismatch lowers the count by one and, once it reaches zero,
 * clears the passwords and logs out. Every path returns false.
 */
package com.obdeno.bookkeeping.ui.fragment;

import app.hint.HintUtils;

import android.graphics.Color;
import androidx.annotation.NonNull;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.Lock9View;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;

class GestureVerifyCallback implements Lock9View.GestureCallback {

    final GestureVerifyFragment fragment;

    GestureVerifyCallback(GestureVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGestureFinished(@NonNull int[] items) {
        // The count defaults to 5 when it was never written, and the label shows this count before
        // the pattern is checked.
        int errorNumber = fragment.prefs.getInt("error_count", 5);
        this.fragment.remainTimesText.setText("您还剩" + errorNumber + "次机会");
        StringBuilder inputNumber = new StringBuilder();
        // Node indices are joined without separators; for example, nodes 1, 5 and 9 give "159",
        // which must equal password exactly.
        for (int item : items) {
            inputNumber.append(item);
        }
        String input = inputNumber.toString();
        if (this.fragment.password.equals(input)) {
            this.fragment.remainTimesText.setTextColor(Color.GRAY);
            this.fragment.remainTimesText.setText("验证成功~");
            // commit writes synchronously, so the reset count is stored before any navigation
            // below.
            this.fragment.prefs.edit().putInt("error_count", 5).commit();
            // An eventType other than the four handled values still resets the count but takes no
            // further action.
            if (this.fragment.eventType.equals("close")) {
                this.fragment.prefs.edit().putString("password", "").commit();
                this.fragment.prefs.edit().putString("tmp_password", "").commit();
                this.fragment.prefs.edit().putInt("error_count", 5).commit();
                HintUtils.showText("手势密码解锁功能已关闭！");
            } else if (this.fragment.eventType.equals("home")) {
                this.fragment.prefs.edit().putString("isVerification", "1").commit();
                org.greenrobot.eventbus.EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
                App.instance.getHomeActivity().toggleCalendarFragment();
            } else if (this.fragment.eventType.equals("keep")) {
                this.fragment.prefs.edit().putString("isVerification", "1").commit();
                org.greenrobot.eventbus.EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
                KeepAccountsUI.launch(this.fragment.getActivity(), "", 0L);
            } else if (this.fragment.eventType.equals("chat")) {
                this.fragment.prefs.edit().putString("isVerification", "1").commit();
                org.greenrobot.eventbus.EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
                App.instance.getHomeActivity().toggleAccountFragment();
            }
            return false;
        }
        this.fragment.remainTimesText.setTextColor(Color.RED);
        // With 1 stored, the count becomes 0 and is written, and the branch below wipes password
        // and tmp_password, sets the count back to 5 and logs out; with 3 stored, only 2 is
        // written and shown.
        int errorNumber2 = errorNumber - 1;
        this.fragment.remainTimesText.setText("输入错误，还剩" + errorNumber2 + "次机会");
        this.fragment.prefs.edit().putInt("error_count", errorNumber2).commit();
        if (errorNumber2 <= 0) {
            this.fragment.prefs.edit().putString("password", "").commit();
            this.fragment.prefs.edit().putString("tmp_password", "").commit();
            this.fragment.prefs.edit().putInt("error_count", 5).commit();
            HintUtils.showText("手势密码已失效,即将退出登录！");
            this.fragment.activityHelper.logout();
            return false;
        }
        return false;
    }

    @Override
    public void onNodeConnected(@NonNull int[] items) {
    }
}
