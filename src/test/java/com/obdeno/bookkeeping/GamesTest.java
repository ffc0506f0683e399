package com.obdeno.bookkeeping;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.customview.wheelsruf.view.WheelSurfView;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.WheelSurfUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51–55: idiom quiz, lucky wheel, coin PK contest, offer wall, invites, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the whole class in @BeforeClass rather than once per test.
        AppRun.startServer();
    }

    @Before
    public void start() throws Exception {
        // Launches the app and gives it 3000 ms so the consent dialog has time to show before it
        // is looked for.
        AppRun.launch();
        AppRun.idle(3000);
        // agree stays null when no dialog shows or the dialog has no 同意 text, and setup then goes
        // on without a click.
        View agree = AppRun.dialog() == null ? null : AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意");
        if (agree != null) {
            agree.performClick();
            AppRun.idle(2000);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity of the next started intent of class name (earlier ones skipped), created and resumed. */
    private static Activity next(String name) throws Exception {
        // Each getNextStartedActivity call removes that intent from the queue, so intents for
        // other classes are dropped here for good, not kept for a later call.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            // The "." prefix makes the match exact on the simple name: HomeUI matches
            // ui.activity.HomeUI but not a class named MyHomeUI.
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + name)) {
                Activity a = AppRun.start(i);
                AppRun.idle(1500);
                return a;
            }
        }
        // Null once the queue is empty; callers then fail on their first use of the result.
        return null;
    }

    /** Opens bk://app/PATH through BlankActivity as a link from outside would. */
    private static void link(String path) throws Exception {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // Runs after the queue has been emptied, so a following next() sees only what this link
        // starts; setClass makes the VIEW intent explicit to BlankActivity.
        AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("bk://app/" + path)).setClass(app(), BlankActivity.class));
    }

    private static Activity login(String phone) throws Exception {
        // The phone goes in as an extra, and the password abc123 is the one the tests give addUser
        // when registering users.
        Activity a = AppRun.start(new Intent(app(), LoginByPhoneUI.class).putExtra("phone", phone));
        ((EditText) a.findViewById(R.id.ll_password).findViewById(R.id.et_input)).setText("abc123");
        a.findViewById(R.id.bt_login).performClick();
        // Gives the login 4000 ms before HomeUI is taken from the intent queue; the result is null
        // if no HomeUI start was queued.
        AppRun.idle(4000);
        return next("HomeUI");
    }

    /** Clicks the list row (or grid cell) showing text. */
    private static void row(View root, String text) {
        // Climbs from the matching text view up to the child of the RecyclerView, the item view
        // that carries the row's click listener.
        View v = AppRun.find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Dialog rewardDialog() {
        // Finds the reward dialog by its btnCanelConfirm button among the dialogs that are still
        // showing; null when none is.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btnCanelConfirm) != null) return d;
        return null;
    }

    private static int count(String path) {
        // Counts every recorded request with exactly this path, whatever its parameters.
        return (int) AppRun.server.requests().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void idiomQuizRightAnswerEarnsCoinsWrongOneIsRefused() throws Exception {
        // The quiz opens on the index request, and its grid holds 20 character cells.
        link("guess");
        Activity a = next("GuessIdiomActivity");
        assertNotNull(AppRun.server.last("App/Idiom/index"));
        RecyclerView grid = a.findViewById(R.id.rcyView);
        assertEquals(20, grid.getAdapter().getItemCount());
        // The four characters in a wrong order get the "答错啦" toast, and no submit request is sent.
        for (String c : new String[]{"意", "一", "心", "一"}) row(grid, c);
        AppRun.idle(500);
        assertEquals("答错啦，再想想吧~", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.server.last("App/Idiom/submit"));
        // The right order sends submit with answer 一心一意; the page then shows gold 10 and count 19.
        for (String c : new String[]{"一", "心", "一", "意"}) row(grid, c);
        AppRun.idle(1500);
        assertEquals("一心一意", AppRun.server.last("App/Idiom/submit").get("answer"));
        assertEquals("10", text(a, R.id.txtGold));
        assertEquals("19", text(a, R.id.txtFre));
        Dialog d = rewardDialog();
        assertEquals("10", ((TextView) d.findViewById(R.id.tv_coin)).getText().toString());
        // Confirming the reward dialog requests a restart, and the new grid contains 蛇.
        d.findViewById(R.id.btnCanelConfirm).performClick();
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("App/Idiom/restart"));
        assertNotNull(AppRun.find(grid, "蛇"));
        // Tapping txtPrompt sends a prompt request.
        a.findViewById(R.id.txtPrompt).performClick();
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("App/Idiom/prompt"));
    }

    @Test
    public void wheelSpinShowsPrizeCoinsAndAutoSpinGoesOn() throws Exception {
        link("wheelSurf");
        Activity a = next("WheelSurfUI");
        // A fresh user starts with 10 spins.
        assertEquals("剩余次数：10次", text(a, R.id.tv_rest_count));
        int coins = Integer.parseInt(text(a, R.id.tv_balance_coin));
        // A second click while the first spin runs only shows the "正在抽奖中" toast, so after 4000 ms
        // exactly 1 clickTurntable request is recorded.
        a.findViewById(R.id.wheelSurfView).performClick();
        a.findViewById(R.id.wheelSurfView).performClick();
        assertEquals("正在抽奖中，请稍后", ShadowToast.getTextOfLatestToast());
        AppRun.idle(4000);
        assertEquals(1, count("App/Turntable/clickTurntable"));
        assertEquals("剩余次数：9次", text(a, R.id.tv_rest_count));
        // The balance rises by the 10-coin prize, e.g. from 50 to 60.
        assertEquals(String.valueOf(coins + 10), text(a, R.id.tv_balance_coin));
        Dialog d = rewardDialog();
        assertEquals("10", ((TextView) d.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("继续抽奖", ((TextView) d.findViewById(R.id.btnCanelConfirm)).getText().toString());
        // The 继续抽奖 button starts the next spin at once, so the count reaches 2 within 500 ms.
        d.findViewById(R.id.btnCanelConfirm).performClick();
        AppRun.idle(500);
        assertEquals(2, count("App/Turntable/clickTurntable"));
    }

    @Test
    public void wheelLeftWhileTurningOpensNoPrizeDialog() throws Exception {
        // setup() creates, starts and resumes the activity directly, without a link.
        ActivityController<WheelSurfUI> c = Robolectric.buildActivity(WheelSurfUI.class).setup();
        AppRun.idle(1500);
        // Baseline number of getInfo requests, taken before the spin.
        int info = count("App/Turntable/getInfo");
        ((WheelSurfView) c.get().findViewById(R.id.wheelSurfView)).startRotate(1); // the wheel turns to a coin prize ...
        // Leaving during the spin must lead to no further getInfo request and no reward dialog
        // once the spin's 4000 ms have passed.
        c.pause().stop().destroy(); // ... when the page is left
        AppRun.idle(4000);
        assertEquals(info, count("App/Turntable/getInfo"));
        assertNull(rewardDialog());
    }

    @Test
    public void coinPkShowsTodayAndPastRankingsAndSendsNewUsersToSignIn() throws Exception {
        // LocalDate.toString gives ISO dates such as 2024-05-01, the form in which entries are
        // seeded and activitieDate is sent.
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        AppRun.server.addPk(today, "小红", 80);
        AppRun.server.addPk(yesterday, "小蓝", 120);
        link("coinPk");
        Activity a = next("GoldPKUI");
        assertEquals("10000", text(a, R.id.tv_bonus_pools_number));
        assertEquals("观看视频立即报名 + 10", text(a, R.id.tv_apply));
        // Applying first asks isNewUser, and for this user a dialog says a first sign-in must be
        // completed.
        a.findViewById(R.id.ll_apply).performClick();
        AppRun.idle(1000);
        assertNotNull(AppRun.server.last("App/Activitie/isNewUser"));
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).toString().contains("新用户需完成首次签到"));
        AppRun.dialog().dismiss();
        // contentLayout opens the live ranking, which lists today's entry 小红.
        a.findViewById(R.id.contentLayout).performClick();
        Activity live = next("RealTimePKListUI");
        assertTrue(AppRun.texts(live.getWindow().getDecorView()).toString().contains("小红"));
        // tv_clear_one opens past contests, whose rows read the date followed by 金币PK赛.
        a.findViewById(R.id.tv_clear_one).performClick();
        Activity past = next("ToPhaseOutUI");
        row(past.getWindow().getDecorView(), yesterday + "金币PK赛");
        Activity detail = next("ToPhaseOutDetailUI");
        // The detail screen asks showActivitie for yesterday's date and lists 小蓝.
        assertEquals(yesterday, AppRun.server.last("App/Activitie/showActivitie").get("activitieDate"));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).toString().contains("小蓝"));
    }

    @Test
    public void offerWallOpensRevenueBreakdownAndSendsPhoneUsersToWeChatLogin() throws Exception {
        // Seeds an offer-wall record for the current token with title 试玩消消乐 and amount 1.50.
        AppRun.server.addXianWan(UserSettings.getToken(), "试玩消消乐", "1.50", 2);
        AppRun.start(new Intent(app(), HomeUI.class));
        link("xianwan");
        // The link starts XwGameActivity and then XwNewListActivity, taken from the queue in that
        // order.
        assertNotNull(next("XwGameActivity"));
        Activity wall = next("XwNewListActivity");
        AppRun.find(wall.getWindow().getDecorView(), "收益明细").performClick();
        Activity b = next("XwRevenueBreakdownActivity");
        // The revenue breakdown asks getPageList for page 1 and shows the seeded total 1.50 in its
        // header.
        assertEquals("1", AppRun.server.last("App/XianWan/getPageList").get("page"));
        assertEquals("1.50", text(b, R.id.headerStatusView));
        assertTrue(AppRun.texts(b.getWindow().getDecorView()).contains("试玩消消乐"));
        // Once the user has logged in by phone, the same link leads to LoginByWeChatUI instead.
        AppRun.server.addUser("13900000054", "abc123");
        login("13900000054");
        link("xianwan");
        assertNotNull(next("LoginByWeChatUI"));
    }

    @Test
    public void inviteCodeOwnAndWrongRefusedFriendsAcceptedAndShareTextCopied() throws Exception {
        // addUser's result is used as that user's invite code.
        String friend = AppRun.server.addUser("13900000551", "abc123");
        AppRun.server.addUser("13900000552", "abc123");
        Activity home = login("13900000552");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_3);
        AppRun.idle(1500);
        home.findViewById(R.id.rl_invite_code).performClick();
        Activity a = next("InvitefriendsUI");
        assertNotNull(AppRun.server.last("App/Invite/myInvites"));
        String own = text(a, R.id.tv_code);
        // The user's own code starts with BK, and a new user has 0 invites.
        assertTrue(own.startsWith("BK"));
        assertEquals("我的邀请（0）", text(a, R.id.invited_count));
        Dialog d = AppRun.dialog();
        EditText code = d.findViewById(R.id.dialog_customer_palet_input);
        // The own code and BK0 are each refused with their own toast, and the input dialog stays
        // open for another try.
        for (String[] c : new String[][]{{own, "不能填写自己的邀请码"}, {"BK0", "邀请码无效"}}) {
            code.setText(c[0]);
            d.findViewById(R.id.confirm_button).performClick();
            AppRun.idle(1000);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
        }
        // The friend's code is sent as code; the dialog closes and a reward of 100 coins shows.
        code.setText(friend);
        d.findViewById(R.id.confirm_button).performClick();
        AppRun.idle(1500);
        assertEquals(friend, AppRun.server.last("App/Invite/invite").get("code"));
        assertFalse(d.isShowing());
        assertEquals("100", ((TextView) rewardDialog().findViewById(R.id.tv_coin)).getText().toString());
        rewardDialog().dismiss();
        // share_text copies a fixed text that embeds the user's own code to the clipboard.
        a.findViewById(R.id.share_text).performClick();
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("记账本邀请码：" + own + "，填写即得金币", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
