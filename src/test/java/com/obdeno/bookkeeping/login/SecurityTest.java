/*
 * Covers the profile and security screens and checks each result through requests to the AppRun
 * server, SharedPreferences "spref" and UserSettings. Those screens are the profile edit, account
 * safety, WeChat binding behind a password check, the gesture lock drawn over HomeUI, and leaving
 * phone binding. freshBus runs before every test and empties the default EventBus, so subscribers
 * left by earlier tests are not called. loggedIn builds on LoginTest.login to reach Home before it
 * opens the screen under test. wx delivers a WeChat auth response the same way as LoginTest.
 */
package com.obdeno.bookkeeping.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.longin.BindPhoneUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.activity.longin.RegisterPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.BandingVXUI;
import com.obdeno.bookkeeping.ui.activity.mine.SafeUI;
import com.obdeno.bookkeeping.ui.activity.mine.UserInfoUI;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 26, 28-30, 32-34: profile edit, account security, WeChat re-bind, gesture unlock over Home, leaving phone binding. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    /**
     * A shorthand for the Robolectric application.
     */
    private static Application app() { return RuntimeEnvironment.getApplication(); }

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** A new app process starts with no subscribers: screens left open by earlier tests (e.g. LoginByWeChatUI, which cancels WeChat events) are dropped from the bus. */
    @Before
    public void freshBus() throws Exception {
        // The default EventBus is cleared through three private maps: subscriptions by event type,
        // types by subscriber, and sticky events.
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(EventBus.getDefault())).clear();
        }
    }

    /**
     * Registers the phone with password "abc123", logs in, uses up the started activities up to
     * Home, and then starts cls on top.
     */
    private static Activity loggedIn(String phone, Class<? extends Activity> cls) throws Exception {
        AppRun.server.addUser(phone, "abc123");
        LoginTest.login(phone, "abc123");
        LoginTest.shadowHome();
        return AppRun.start(new Intent(app(), cls));
    }

    /**
     * Clicks the view with the given text in the dialog that is currently shown.
     */
    private static void click(String text) {
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), text).performClick();
    }

    /**
     * Delivers a WeChat SendAuth response carrying the given code, then waits for the bind request
     * to finish.
     */
    private static void wx(String code) throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        AppRun.start(new Intent(app(), WXEntryActivity.class).putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg)));
        AppRun.idle(4000);
    }

    private static File png(File file) throws Exception {
        // Creates any missing parent directories, then writes an 8×8 PNG so the picker result
        // points at a real image file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void editProfileUploadsAvatarAndSavesNameAndGender() throws Exception {
        Activity a = loggedIn("13800000029", UserInfoUI.class);
        ShadowActivity sa = shadowOf(a);
        // The permissions are granted first so that choosing "从相册中选择" goes on to start the picker.
        shadowOf(app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        a.findViewById(R.id.rl_head).performClick();
        click("从相册中选择");
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        String path = png(new File(app().getCacheDir(), "album.png")).getPath();
        // The picker answers with request code 200, result code 333 and the path under
        // "data_return"; the avatar that is uploaded must end with "_album.png".
        sa.receiveResult(pick.intent, 333, new Intent().putExtra("data_return", path));
        AppRun.idle(3000);
        assertTrue(AppRun.server.last("auth/edit").get("avatar").endsWith("_album.png"));
        a.findViewById(R.id.rl_name).performClick();
        ((EditText) AppRun.dialog().findViewById(R.id.et_name)).setText("小红");
        AppRun.dialog().findViewById(R.id.tv_confim).performClick();
        AppRun.idle(2000);
        assertEquals("小红", AppRun.server.last("auth/edit").get("realname"));
        a.findViewById(R.id.rl_sex).performClick();
        // Choosing "女" is sent as gender "0"; reopening the screen shows the saved name and
        // gender.
        click("女");
        AppRun.idle(2000);
        assertEquals("0", AppRun.server.last("auth/edit").get("gender"));
        Activity again = AppRun.start(new Intent(app(), UserInfoUI.class));
        assertEquals("小红", ((TextView) again.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
        assertTrue(UserSettings.getAvatarUrl().endsWith("album.png"));
    }

    @Test
    public void safeScreenShowsMaskedPhoneAndBindsWeChat() throws Exception {
        Activity a = loggedIn("13800000030", SafeUI.class);
        // The phone number is shown with its middle four digits masked, as in 138****0030.
        assertEquals("138****0030", ((TextView) a.findViewById(R.id.tv_change_phone)).getText().toString());
        assertEquals("暂未绑定", ((TextView) a.findViewById(R.id.tv_wechat_id)).getText().toString());
        a.findViewById(R.id.rl_wechat_id).performClick();
        wx("wxcode30");
        AppRun.idle(4000);
        assertEquals("wxcode30", AppRun.server.last("auth/bind_wx").get("code"));
        assertEquals("owxcode30", UserSettings.getWxOpenId());
        // After binding, the WeChat row shows the user name and is disabled.
        assertEquals(UserSettings.getUserName(), ((TextView) a.findViewById(R.id.tv_wechat_id)).getText().toString());
        assertFalse(a.findViewById(R.id.rl_wechat_id).isEnabled());
    }

    @Test
    public void bindWeChatAfterPasswordCheckAndFiveWrongPasswordsLogOut() throws Exception {
        Activity a = loggedIn("13800000033", BandingVXUI.class);
        EditText pw = a.findViewById(R.id.password);
        pw.setText("bad111");
        a.findViewById(R.id.dialog_confirm_button).performClick();
        AppRun.idle(1500);
        // One wrong password leaves 4 tries, as the toast says.
        assertEquals("密码错误！请重新输入，还剩4次机会", ShadowToast.getTextOfLatestToast());
        pw.setText("abc123");
        a.findViewById(R.id.dialog_confirm_button).performClick();
        AppRun.idle(1500);
        assertEquals("abc123", AppRun.server.last("auth/password/check").get("password"));
        // The server is told to answer auth/bind_wx with 500; it is set back to 0 before the next
        // bind, which succeeds and finishes the screen.
        AppRun.server.fail("auth/bind_wx", 500); // a bind the server refuses: no success, the screen stays
        wx("wxcode32");
        AppRun.server.fail("auth/bind_wx", 0);
        assertFalse(ShadowToast.showedToast("绑定成功"));
        assertFalse(a.isFinishing());
        wx("wxcode33");
        assertEquals("wxcode33", AppRun.server.last("auth/bind_wx").get("code"));
        assertTrue(a.isFinishing());
        Activity b = AppRun.start(new Intent(app(), BandingVXUI.class));
        String token = UserSettings.getToken();
        ((EditText) b.findViewById(R.id.password)).setText("bad111");
        // Five wrong passwords lead to the "安全验证失败" dialog; confirming it logs out with the token
        // that was held before.
        for (int i = 0; i < 5; i++) {
            b.findViewById(R.id.dialog_confirm_button).performClick();
            AppRun.idle(800);
        }
        assertEquals("安全验证失败", ((TextView) AppRun.dialog().findViewById(R.id.dialog_title)).getText().toString());
        AppRun.dialog().findViewById(R.id.dialog_confirm_button).performClick();
        AppRun.idle(2000);
        assertEquals(token, AppRun.server.last("auth/logout").token);
        assertTrue(b.isFinishing());
    }

    @Test
    public void gestureLockOverHomeUnlocksRoutesAndLogsOutOnForgetOrFiveMisses() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        click("同意");
        AppRun.idle(2000);
        SharedPreferences sp = app().getSharedPreferences("spref", 0);
        // A gesture "1236" with isVerification "2" makes HomeUI show the lock when it opens.
        sp.edit().putString("password", "1236").putString("isVerification", "2").commit();
        HomeUI home = (HomeUI) AppRun.start(new Intent(app(), HomeUI.class));
        ViewPager pager = home.findViewById(R.id.viewpager);
        // While the lock is up the home fragment is visible; the right gesture sets isVerification
        // to "1", hides it, and leaves the pager on item 2.
        assertFalse(HomeUI.getHomeFragment(home).isHidden());
        LoginTest.draw(home, 1, 2, 3);
        assertEquals(4, sp.getInt("error_count", 5));
        LoginTest.draw(home, 1, 2, 3, 6);
        AppRun.idle(500);
        assertEquals("1", sp.getString("isVerification", ""));
        assertTrue(HomeUI.getHomeFragment(home).isHidden());
        assertEquals(2, pager.getCurrentItem());
        sp.edit().putString("isVerification", "2").commit();
        // The lock is raised again through the preference and a REFRESH_VERIFICATION event; the
        // tab chosen while locked only takes effect after unlocking, when the pager moves to item
        // 1.
        EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_1);
        AppRun.idle(500);
        assertFalse(HomeUI.getHomeFragment(home).isHidden());
        assertEquals(2, pager.getCurrentItem());
        LoginTest.draw(home, 1, 2, 3, 6);
        AppRun.idle(500);
        assertEquals(1, pager.getCurrentItem());
        // Confirming "forget gesture" logs out and clears the stored gesture.
        home.findViewById(R.id.forget_button).performClick();
        click("确认");
        AppRun.idle(4000);
        assertNotNull(AppRun.server.last("auth/logout"));
        assertEquals("", sp.getString("password", "x"));
        sp.edit().putString("password", "1236").commit();
        EventBus.getDefault().post(CmdEvent.REFRESH_VERIFICATION);
        String token = UserSettings.getToken();
        // After locking again, five wrong gestures log out with the token that was current.
        for (int i = 0; i < 5; i++) LoginTest.draw(home, 1, 2, 3);
        AppRun.idle(4000);
        assertEquals(token, AppRun.server.last("auth/logout").token);
        assertEquals("", sp.getString("password", "x"));
    }

    @Test
    public void leavingPhoneBindingLogsOutToAFreshGuest() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        click("同意");
        AppRun.idle(3000);
        DBManager db = DBManager.INSTANCE;
        // Consent has filled the ledger, category and account tables, so emptying them later shows
        // the logout took effect.
        assertTrue(db.getBooksSceneDao().count() > 0 && db.getClassifiedInfomationDao().count() > 0 && db.getAccountManagementDao().count() > 0);
        app().getSharedPreferences("spref", 0).edit().putString("password", "1236").commit();
        String token = UserSettings.getToken();
        Activity a = AppRun.start(new Intent(app(), BindPhoneUI.class).putExtra("is_new", "0"));
        a.findViewById(R.id.iv_back).performClick();
        click("确认退出");
        // Polls for up to 100 × 50 ms = 5 s until the token changes.
        for (int i = 0; i < 100 && token.equals(UserSettings.getToken()); i++) AppRun.idle(50);
        assertEquals(token, AppRun.server.last("auth/logout").token);
        // The logout empties all five tables and the gesture password; after a further idle a
        // guest login runs, categories are filled again and a new token is held.
        assertEquals(0, db.getBooksSceneDao().count() + db.getBookkeepingDao().count() + db.getClassifiedInfomationDao().count()
                + db.getBudgetDataDao().count() + db.getAccountManagementDao().count());
        assertEquals("", app().getSharedPreferences("spref", 0).getString("password", "x"));
        AppRun.idle(3000);
        assertTrue(db.getClassifiedInfomationDao().count() > 0);
        assertNotNull(AppRun.server.last("auth/guest"));
        assertNotEquals(token, UserSettings.getToken());
    }

    @Test
    public void registeringAnExistingPhoneOffersLogin() throws Exception {
        AppRun.server.addUser("13800000026", "abc123");
        Activity a = LoginTest.open(RegisterPhoneUI.class, "x", "");
        LoginTest.type(a, R.id.ll_phone, "13800000026");
        a.findViewById(R.id.countdownButton).performClick();
        AppRun.idle(1500);
        LoginTest.type(a, R.id.ll_code, AppRun.server.smsCode("13800000026"));
        LoginTest.type(a, R.id.ll_password, "pass1234");
        a.findViewById(R.id.bt_register).performClick();
        AppRun.idle(3000);
        // Registering a phone that already has an account offers login; answering "是" opens
        // LoginByPhoneUI with that phone as its "phone" extra.
        click("是");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginByPhoneUI.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000026", next.getStringExtra("phone"));
    }
}
