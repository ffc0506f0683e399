/*
 * Runs the login and account flows against the AppRun server: phone login, registration, forgotten
 * password, password change with logout, WeChat sign-in, binding a phone, and the gesture lock.
 * open() launches the app and then starts the screen under test. type() fills the EditText nested
 * inside a form row. The draw() and findLock() helpers turn node numbers into touch events on the
 * Lock9View. Server requests are checked with server.last(path), which returns the latest request
 * to that path. SMS codes come from the server's own record, so the tests can fill them in.
 * Several helpers are package-visible so that SecurityTest can reuse them.
 */
package com.obdeno.bookkeeping.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.Lock9View;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.longin.BindPhoneUI;
import com.obdeno.bookkeeping.ui.activity.longin.ForgetPasswordUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.UpdateLoginPwdUI;
import com.obdeno.bookkeeping.util.LogoutHelper;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByWeChatUI;
import com.obdeno.bookkeeping.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.obdeno.bookkeeping.ui.activity.longin.RegisterPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.SetSafeUI;
import com.obdeno.bookkeeping.ui.activity.mine.VerificationUI;
import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24, 26, 31: phone login, register with the SMS code, gesture lock set and verified. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Launches the app, lets the launch work settle, then starts cls with one string extra;
     * callers pass "x" and "" when the screen needs none.
     */
    static Activity open(Class<? extends Activity> cls, String key, String value) throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value));
    }

    /**
     * Each form row is a layout whose inner input has the id et_input, so the row id picks the
     * field.
     */
    static void type(Activity a, int field, String text) {
        ((EditText) a.findViewById(field).findViewById(R.id.et_input)).setText(text);
    }

    /**
     * Opens phone login with the phone passed as the "phone" extra, types the password and waits
     * for the network round trip; the result is checked by the caller.
     */
    static Activity login(String phone, String password) throws Exception {
        Activity a = open(LoginByPhoneUI.class, "phone", phone);
        type(a, R.id.ll_password, password);
        a.findViewById(R.id.bt_login).performClick();
        AppRun.idle(4000);
        return a;
    }

    @Test
    public void loginSavesTokenAndOpensHome() throws Exception {
        AppRun.server.addUser("13800000001", "abc123");
        login("13800000001", "abc123");
        // A successful login sends the mobile number to auth/login, then calls auth/me; the token
        // used on auth/me is the one stored in UserSettings.
        assertEquals("13800000001", AppRun.server.last("auth/login").get("mobile"));
        assertNotNull(AppRun.server.last("auth/me"));
        assertEquals(AppRun.server.last("auth/me").token, UserSettings.getToken());
        assertEquals("13800000001", UserSettings.getLoginPhone());
        assertEquals(HomeUI.class.getName(), shadowNext());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        AppRun.server.addUser("13800000002", "abc123");
        login("13800000002", "wrong1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPhoneRefused() throws Exception {
        // The number of login requests is counted before and after, so an equal count shows that
        // the empty phone was refused before any request was sent.
        long before = AppRun.server.requests().stream().filter(r -> r.path.endsWith("auth/login")).count();
        login("", "abc123");
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRun.server.requests().stream().filter(r -> r.path.endsWith("auth/login")).count());
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        Activity a = open(RegisterPhoneUI.class, "x", "");
        type(a, R.id.ll_phone, "13800000003");
        // The countdown button asks the server for a code; the 1.5 s idle lets the request finish
        // before smsCode() reads it.
        a.findViewById(R.id.countdownButton).performClick();
        AppRun.idle(1500);
        type(a, R.id.ll_code, AppRun.server.smsCode("13800000003"));
        type(a, R.id.ll_password, "pass1234");
        a.findViewById(R.id.bt_register).performClick();
        AppRun.idle(4000);
        // Registration sends the password to auth/bind_guest rather than to a separate sign-up
        // path.
        assertEquals("pass1234", AppRun.server.last("auth/bind_guest").get("password"));
        assertEquals("13800000003", UserSettings.getLoginPhone());
        assertEquals(HomeUI.class.getName(), shadowNext());
    }

    @Test
    public void gestureSetThenVerifiedAndClosed() throws Exception {
        Activity set = open(SetSafeUI.class, "type", "set");
        set.findViewById(R.id.bt_next).performClick();
        AppRun.idle(200);
        // A gesture is drawn twice to confirm it; the stored password is the node numbers joined,
        // here "1236".
        draw(set, 1, 2, 3, 6);
        draw(set, 1, 2, 3, 6);
        assertEquals("1236", set.getSharedPreferences("spref", 0).getString("password", ""));
        assertTrue(set.isFinishing());
        Activity verify = AppRun.start(new Intent(set, VerificationUI.class).putExtra("type", "close"));
        draw(verify, 1, 2, 3);
        // error_count starts from 5 when unset, and one wrong gesture lowers it to 4.
        assertEquals(4, verify.getSharedPreferences("spref", 0).getInt("error_count", 5));
        draw(verify, 1, 2, 3, 6);
        // In "close" mode the right gesture clears the stored gesture password and finishes the
        // screen.
        assertEquals("", verify.getSharedPreferences("spref", 0).getString("password", ""));
        assertTrue(verify.isFinishing());
    }

    @Test
    public void weChatAuthResponseBindsAndLogsIn() throws Exception {
        // Clears EventBus state left by earlier tests before LoginByWeChatUI subscribes.
        new SecurityTest().freshBus();
        open(LoginByWeChatUI.class, "x", "");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode1";
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        // Delivers a SendAuth response to WXEntryActivity with the extras the WeChat SDK reads,
        // including content, SDK version, package and a checksum built from those three values.
        AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg)));
        AppRun.idle(4000);
        assertEquals("wxcode1", AppRun.server.last("auth/bind_wx").get("code"));
        // The server replies with an open id of "o" plus the code, which is stored under
        // "wxOpenId".
        assertEquals("owxcode1", com.obdeno.bookkeeping.util.AppPreferences.getInstance().getString3("wxOpenId"));
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "注册为新账号").performClick();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && !i.getComponent().getClassName().equals(BindPhoneUI.class.getName())) ;
        bind(AppRun.start(i), "13800000007");
        // Choosing "注册为新账号" makes the bind request carry is_new "1".
        assertEquals("1", AppRun.server.last("auth/bind").get("is_new"));
        assertEquals("13800000007", UserSettings.getLoginPhone());
    }

    @Test
    public void forgottenPasswordResetsAndLogsIn() throws Exception {
        AppRun.server.addUser("13800000004", "old123");
        Activity a = open(ForgetPasswordUI.class, "x", "");
        type(a, R.id.ll_phone, "13800000004");
        a.findViewById(R.id.countdownButton).performClick();
        AppRun.idle(1500);
        type(a, R.id.ll_code, AppRun.server.smsCode("13800000004"));
        type(a, R.id.ll_password, "new456");
        a.findViewById(R.id.bt_forget).performClick();
        AppRun.idle(4000);
        // After the reset the app logs in by itself with the new password, so both requests carry
        // "new456".
        assertEquals("new456", AppRun.server.last("auth/password/forget").get("password"));
        assertEquals("new456", AppRun.server.last("auth/login").get("password"));
        assertEquals("13800000004", UserSettings.getLoginPhone());
    }

    @Test
    public void changePasswordThenLogOut() throws Exception {
        AppRun.server.addUser("13800000005", "abc123");
        login("13800000005", "abc123");
        Activity a = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), UpdateLoginPwdUI.class));
        ((EditText) a.findViewById(0x7f080127)).setText("abc123");
        ((EditText) a.findViewById(0x7f080126)).setText("xyz789abcdef1234");
        ((EditText) a.findViewById(0x7f080122)).setText("xyz789abcdef1234");
        a.findViewById(R.id.btn_confirm).performClick();
        AppRun.idle(2000);
        assertEquals("xyz789abcdef1234", AppRun.server.last("auth/password").get("new_password"));
        assertTrue(a.isFinishing());
        // A gesture password is stored first so that the logout can be seen to clear it.
        a.getSharedPreferences("spref", 0).edit().putString("password", "1236").commit();
        String token = UserSettings.getToken();
        // LogoutHelper runs on the Home activity that login opened; the old token must be the one
        // sent to auth/logout, and afterwards the bills, phone and gesture are cleared and a
        // different token is held.
        new LogoutHelper(shadowHome()).logout();
        AppRun.idle(4000);
        assertEquals(token, AppRun.server.last("auth/logout").token);
        assertEquals("", a.getSharedPreferences("spref", 0).getString("password", ""));
        assertEquals(0, DBManager.INSTANCE.getBookkeepingDao().count());
        assertEquals("", UserSettings.getLoginPhone());
        assertNotEquals(token, UserSettings.getToken());
    }

    @Test
    public void bindExistingAccountToGuest() throws Exception {
        AppRun.server.addUser("13800000006", "bind123");
        bind(open(BindPhoneUI.class, "is_new", "0"), "13800000006");
        // Binding with is_new "0" links an existing phone account.
        assertEquals("0", AppRun.server.last("auth/bind").get("is_new"));
        assertEquals("13800000006", UserSettings.getLoginPhone());
        assertNotNull(shadowHome());
    }

    /**
     * Fills phone, SMS code and a fixed password "bind123", then submits; the SMS code is read
     * from the server after the request idle.
     */
    private static void bind(Activity a, String phone) throws Exception {
        type(a, R.id.ll_phone, phone);
        a.findViewById(R.id.countdownButton).performClick();
        AppRun.idle(1500);
        type(a, R.id.ll_code, AppRun.server.smsCode(phone));
        type(a, R.id.ll_password, "bind123");
        a.findViewById(R.id.bt_bind).performClick();
        AppRun.idle(4000);
    }

    /**
     * Takes started activities from AppRun.next() until it finds a HomeUI, and returns null when
     * none is left; the activities it passes over are used up.
     */
    static Activity shadowHome() throws Exception {
        for (Activity a; (a = AppRun.next()) != null; ) if (a instanceof HomeUI) return a;
        return null;
    }

    /**
     * Works like shadowHome but returns the class name, so the test can compare it as a string.
     */
    private static String shadowNext() throws Exception {
        for (Activity a; (a = AppRun.next()) != null; ) if (a instanceof HomeUI) return HomeUI.class.getName();
        return null;
    }

    static void draw(Activity a, int... nodes) {
        Lock9View v = findLock(a.getWindow().getDecorView());
        // The cell size c is a third of the shorter side, and the 3×3 grid is centred; node n sits
        // in column (n - 1) % 3 and row (n - 1) / 3. For a 900×1200 view, c = 300, so node 6 is at
        // x = 0 + 300 × 2.5 = 750 and y = 150 + 300 × 1.5 = 600.
        float c = Math.min(v.getWidth(), v.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < nodes.length; i++) {
            int n = nodes[i];
            float x = (v.getWidth() - c * 3) / 2f + c * ((n - 1) % 3 + 0.5f), y = (v.getHeight() - c * 3) / 2f + c * ((n - 1) / 3 + 0.5f);
            // The first node gets ACTION_DOWN and the later nodes get ACTION_MOVE, and ACTION_UP
            // is sent at the last node; all events share one timestamp, and a single node gives
            // DOWN followed by UP.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == nodes.length - 1) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * Searches the view tree depth first and returns the first Lock9View, or null if there is
     * none.
     */
    private static Lock9View findLock(View v) {
        if (v instanceof Lock9View) return (Lock9View) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                Lock9View l = findLock(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}
