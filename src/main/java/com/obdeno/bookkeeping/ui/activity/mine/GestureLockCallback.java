/*
 * Runs the two-step gesture-password setup on SetSafeUI, with the screen's preferences as shared
 * state. A gesture drawn while no tmp_password is stored is the first draw, kept as tmp_password
 * if it joins at least four nodes; any later gesture is the confirming draw. A matching
 * confirmation saves password and isVerification, clears tmp_password, finishes the screen and
 * posts REFRESH_VERIFICATION. onNodeConnected mirrors the path onto linkageGroup until pending is
 * set by an accepted first draw.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.Lock9View;

import org.greenrobot.eventbus.EventBus;

class GestureLockCallback implements Lock9View.GestureCallback {
    final SetSafeUI setSafeUI;

    // Simple constructor
    GestureLockCallback(SetSafeUI mInstance) {
        setSafeUI = mInstance;
    }

    @Override
    public boolean onGestureFinished(@NonNull int[] selected) {
        // Node ids are joined with no separator; for example, nodes 1, 5 and 9 give "159".
        StringBuilder tempPassword = new StringBuilder();

        for (int nodeId : selected) {
            tempPassword.append(nodeId);
        }

        String password = tempPassword.toString();
        // An empty or missing tmp_password marks this gesture as the first draw.
        String lastPass = setSafeUI.preferences.getString("tmp_password", "");

        if (lastPass.isEmpty()) {
            if (selected.length < 4) {
                setSafeUI.tipText.setTextColor(Color.RED);
                setSafeUI.tipText.setText("至少链接4个点,请重新绘制");

                if (setSafeUI.linkageGroup.getVisibility() == View.VISIBLE) {
                    setSafeUI.linkageGroup.clearLinkage();
                }

                return true;
            } else {
                setSafeUI.hintText.setText("再次绘制");
                setSafeUI.tipText.setTextColor(Color.GRAY);
                setSafeUI.tipText.setText("请再次绘制解锁图案");
                setSafeUI.pending = true;
                setSafeUI.preferences.edit().putString("tmp_password", password).commit();
            }
        } else {
            // A too-short confirming draw also clears tmp_password, so the next gesture starts
            // over as a first draw.
            if (selected.length < 4) {
                setSafeUI.preferences.edit().putString("tmp_password", "").commit();
                setSafeUI.tipText.setTextColor(Color.RED);
                setSafeUI.tipText.setText("至少链接4个点,请重新绘制");

                return true;
            } else if (!lastPass.equals(password)) {
                // A mismatch keeps tmp_password, so only the confirming draw has to be redone.
                setSafeUI.tipText.setText("两次绘制不一致,请重新绘制");
                setSafeUI.tipText.setTextColor(Color.RED);

                return true;
            } else {
                setSafeUI.tipText.setText("设置手势密码成功");
                setSafeUI.tipText.setTextColor(Color.GRAY);
                // Each commit writes synchronously, so all three keys are saved before finish()
                // runs.
                setSafeUI.preferences.edit().putString("tmp_password", "").commit();
                setSafeUI.preferences.edit().putString("password", password).commit();
                setSafeUI.preferences.edit().putString("isVerification", "1").commit();

                if (setSafeUI.linkageGroup.getVisibility() == View.VISIBLE) {
                    setSafeUI.linkageGroup.clearLinkage();
                }

                setSafeUI.finish();

                if (setSafeUI.mode.equals("update")) {
                    ToastUtil.INSTANCE.showToast(" 修改手势密码成功！");
                } else if (setSafeUI.mode.equals("set")) {
                    ToastUtil.INSTANCE.showToast(" 手势密码设置成功！");
                }

                EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
            }
        }

        // Reached by an accepted first draw or a successful confirmation; every rejected draw has
        // already returned true.
        return false;
    }

    @Override
    public void onNodeConnected(@NonNull int[] selected) {
        if (setSafeUI.linkageGroup.getVisibility() == View.VISIBLE
                && !setSafeUI.pending) {
            setSafeUI.linkageGroup.autoLinkage(selected, setSafeUI.lockView.lineColor);
        }
    }
}
