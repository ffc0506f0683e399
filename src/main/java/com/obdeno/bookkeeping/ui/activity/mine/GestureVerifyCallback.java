/*
 * Checks a gesture drawn on VerificationUI's nine-dot lock against the stored password and acts on
 * the result. A mismatch counts down the remaining tries kept in the activity's prefs under
 * error_count; at zero it wipes both stored passwords and logs out. A match resets the counter,
 * carries out the step named by actionType and posts REFRESH_VERIFICATION.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.graphics.Color;

import androidx.annotation.NonNull;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.Lock9View;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;

import org.greenrobot.eventbus.EventBus;

class GestureVerifyCallback implements Lock9View.GestureCallback{
    final VerificationUI activity;
    GestureVerifyCallback(VerificationUI activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGestureFinished(@NonNull int[] selectId) {
        // A missing count reads as 5, the full allowance; the tip shows the count before this
        // attempt is charged.
        int count = activity.prefs.getInt("error_count", 5);
        //手势错误次数
        activity.errorTip.setText("您还剩" + count + "次机会");
        StringBuilder inputPassword = new StringBuilder();
        // Node ids are joined without separators, so ids 1, 2, 5 give "125", and that string is
        // compared with the stored password.
        for (int i = 0, len = selectId.length; i < len; i++) {
            inputPassword.append(selectId[i]);
        }
        String sss = inputPassword.toString();
        if (!activity.password.equals(sss)) {
            activity.errorTip.setTextColor(Color.RED);
            // Example: with 5 left, a wrong gesture stores and shows 4; the fifth miss in a row
            // stores 0 and triggers the reset below.
            count--;
            activity.errorTip.setText("输入错误，还剩" + count + "次机会");
            activity.prefs.edit().putInt("error_count", count).commit();
            if (count <= 0) {
                activity.prefs.edit().putString("password", "").commit();
                activity.prefs.edit().putString("tmp_password", "").commit();
                activity.prefs.edit().putInt("error_count", 5).commit();
                ToastUtil.INSTANCE.showToast("手势密码已失效,即将退出登录！");
                activity.lockHelper.logout();
            }
        } else {
            activity.errorTip.setTextColor(Color.GRAY);
            activity.errorTip.setText("验证成功~");
            activity.prefs.edit().putInt("error_count", 5).commit();
            // An actionType that matches none of the four branches only resets the counter and
            // posts the refresh event.
            if (activity.actionType.equals("update")) {
                SetSafeUI.launch(activity, "update");
                activity.finish();
            } else if (activity.actionType.equals("close")) {
                activity.prefs.edit().putString("password", "").commit();
                activity.prefs.edit().putString("tmp_password", "").commit();
                activity.prefs.edit().putInt("error_count", 5).commit();
                activity.finish();
                ToastUtil.INSTANCE.showToast("手势密码解锁功能已关闭！");
            } else if (activity.actionType.equals("home")) {
                activity.prefs.edit().putString("isVerification", "1").commit();
                App.Companion.getInstance().enterHome();
                activity.finish();

            } else if (activity.actionType.equals("keep")) {
                activity.prefs.edit().putString("isVerification", "1").commit();
                KeepAccountsUI.launch(activity, "",0L);
                activity.finish();
            }
            EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);

        }
        // Returns false for every attempt, whether or not it matched.
        return false;
    }

    @Override
    public void onNodeConnected(@NonNull int[] selectId) {

    }
}
