package com.obdeno.bookkeeping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.bean.event.WeixinLoginReturnEvent;
import com.obdeno.bookkeeping.ui.activity.GameUI;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.fragment.TaskFragment;
import com.obdeno.bookkeeping.util.UserSettings;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 46–50: task centre, reward dialogs, wallet with exchange and withdrawal, history, game centre. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once before any test, so request history and seeded users carry over from one
        // test to the next.
        AppRun.startServer();
    }

    /** First run up to HomeUI (optionally logged in with coins credited), opened with the deep link if given. */
    private static HomeUI home(String phone, int coins, String link) throws Exception {
        // Follows the same first-run path as a fresh install: the launcher runs, then the consent
        // dialog must be accepted before HomeUI is started by hand.
        AppRun.launch();
        AppRun.idle(3000);
        // Throws if no dialog is showing, so a first run that skips the consent dialog fails here
        // rather than later.
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(2000);
        if (phone != null) {
            // Seeds the account with password abc123 and credits the coin balance that the wallet
            // and game tests later read back, for example 2500 or 70.
            AppRun.server.addUser(phone, "abc123");
            AppRun.server.addCoins(phone, coins);
            // The phone arrives as an intent extra, so only the password field has to be filled
            // in.
            Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginByPhoneUI.class).putExtra("phone", phone));
            ((EditText) login.findViewById(R.id.ll_password).findViewById(R.id.et_input)).setText("abc123");
            login.findViewById(R.id.bt_login).performClick();
            AppRun.idle(4000);
            // Empties Robolectric's queue of started activities left by the login, so the next
            // AppRun.next() call sees only screens opened after this point.
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeUI.class);
        HomeUI home = (HomeUI) AppRun.start(link == null ? i : i.setData(Uri.parse(link)));
        AppRun.idle(2000);
        return home;
    }

    /**
     * Switches to the navigation_3 tab first, because the entry views clicked here live on that
     * tab; the returned activity is whatever the click started.
     */
    private static Activity mine(HomeUI home, int entry) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_3);
        AppRun.idle(2000);
        home.findViewById(entry).performClick();
        Activity a = AppRun.next();
        AppRun.idle(2000);
        return a;
    }

    /**
     * Returns what the pager's FragmentPagerAdapter yields from getItem for the current position.
     */
    private static Fragment page(HomeUI home) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the views currently attached under the wallet's rv_list, so a row must be
     * bound to be found.
     */
    private static View row(Activity a, int id) {
        return ((RecyclerView) a.findViewById(R.id.rv_list)).findViewById(id);
    }

    @Test
    public void taskCentreOpensFromDeepLinkAndRunsTheH5Bridge() throws Exception {
        HomeUI home = home(null, 0, "bk://app/task");
        assertTrue(page(home) instanceof TaskFragment);
        assertNotNull(AppRun.server.last("App/Task/newGift"));
        android.webkit.WebView web = page(home).getView().findViewById(R.id.wvWeb);
        // Builds the bridge object directly and calls its methods as page script would, without
        // running any JavaScript in the web view.
        TaskFragment.JSObject js = ((TaskFragment) page(home)).new JSObject();
        js.showGetRedBagDialog();
        AppRun.idle(1500);
        // A red-bag claim is recorded as a coin order of type 8, and the dialog shows the 50 coins
        // credited.
        assertEquals("8", AppRun.server.last("App/CoinOrder/add").get("type"));
        assertEquals("50", text(AppRun.dialog(), R.id.tv_coin));
        js.showCountDownDialog(30);
        AppRun.idle(1500);
        assertNotNull(AppRun.dialog().findViewById(R.id.sign_coin));
        js.showRecommendDialog();
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("App/Task/recommend"));
        assertTrue(page(home) instanceof TaskFragment);
        js.showChangeCashDialog();
        AppRun.idle(1000);
        // With no login done in this test, asking for cash conversion leads to the WeChat login
        // screen.
        assertEquals("LoginByWeChatUI", AppRun.next().getClass().getSimpleName());
        js.jumpAppPage("bk://app/game");
        AppRun.idle(1000);
        assertEquals("GameUI", AppRun.next().getClass().getSimpleName());
        home.toggleCalendarFragment(); // the task page's view is dropped: its web view is destroyed with it
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void newUserGiftThenDailySignIn() throws Exception {
        HomeUI home = home(null, 0, null);
        // Uses the same URI as the deep-link test, but this time through the scheme redirect on an
        // already open HomeUI.
        WebSchemeRedirect.Companion.handleUriString(home, "bk://app/task", true, R.color.colorPrimary);
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("App/Task/newGift"));
        Dialog gift = AppRun.dialog();
        assertEquals("100", text(gift, R.id.tv_coin));
        gift.findViewById(R.id.bt_confirm).performClick();
        Dialog sign = AppRun.dialog();
        // Confirming the 100-coin new-user gift closes it and opens a separate sign-in dialog.
        assertNotSame(gift, sign);
        sign.findViewById(R.id.coin_video).performClick();
        AppRun.idle(2000);
        // The video option loads a TaskVideo ad, after which the same dialog shows 200 coins.
        assertEquals("TaskVideo", AppRun.server.last("App/Adv/getInfoByCateTag").get("cateTag"));
        assertEquals("200", text(sign, R.id.tv_coin));
        sign.findViewById(R.id.btnConfirm).performClick();
        AppRun.dialog().findViewById(R.id.btnConfirm).performClick();
        AppRun.idle(1500);
        assertEquals("TaskBanner", AppRun.server.last("App/Adv/getInfoByCateTag").get("cateTag"));
        // Leaving the task page and coming back opens it again, which brings up the daily sign-in
        // dialog for 10 coins with a one-day count.
        home.toggleCalendarFragment();
        home.toggleTaskFragment();
        AppRun.idle(2000);
        Dialog daily = AppRun.dialog();
        assertEquals("10", text(daily, R.id.tv_coin));
        assertTrue(text(daily, R.id.tv_sign_desc).contains("已累计签到1天"));
        // Counts every recorded request, not only coin orders, so the check after the second
        // return to the task page only proves that something new was sent.
        int adds = AppRun.server.requests().size();
        home.toggleCalendarFragment();
        home.toggleTaskFragment();
        AppRun.idle(2000);
        assertEquals("8", AppRun.server.last("App/CoinOrder/add").get("type"));
        assertTrue(AppRun.server.requests().size() > adds);
    }

    @Test
    public void walletExchangesCoinsWithdrawsAfterWeChatBindAndListsHistory() throws Exception {
        // 2500 coins at the 1000-coin-per-yuan rate below allow 2000 coins to be exchanged,
        // leaving 500 coins and 2.00 yuan of cash.
        HomeUI home = home("13900000001", 2500, null);
        Activity wallet = mine(home, R.id.rl_my_walle);
        assertEquals("2500", ((TextView) row(wallet, R.id.my_wallet_item_bcoin_txt)).getText().toString());
        row(wallet, R.id.my_wallet_item_wallet_txt_layout).performClick();
        AppRun.idle(1500);
        Dialog exchange = AppRun.dialog();
        assertEquals("1000金币=1元", text(exchange, R.id.ratio));
        exchange.findViewById(R.id.btnConfirm).performClick();
        AppRun.idle(2500);
        assertNotNull(AppRun.server.last("App/CashLog/exchangeCash"));
        assertEquals("500", ((TextView) row(wallet, R.id.my_wallet_item_bcoin_txt)).getText().toString());
        assertEquals("2.00", ((TextView) row(wallet, R.id.my_wallet_item_withdraw_cash_txt)).getText().toString());
        row(wallet, R.id.my_wallet_item_way_txt).performClick();
        // The bind item starts a WeChat authorization, so the SDK's answer is faked by posting a
        // WeixinLoginReturnEvent with code wallet1 on the default EventBus.
        AppRun.dialog().findViewById(R.id.tv_morerighticonContentMenu).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wallet1";
        WeixinLoginReturnEvent event = new WeixinLoginReturnEvent();
        event.setResp(resp);
        EventBus.getDefault().post(event);
        AppRun.idle(3000);
        assertEquals("wallet1", AppRun.server.last("auth/bind_wx").get("code"));
        // Once the bind request carries that code, the wallet goes on to CashOutUI, which shows
        // the 2.00 yuan balance and three amounts to choose from.
        Activity cashOut = AppRun.next();
        AppRun.idle(2000);
        assertEquals("CashOutUI", cashOut.getClass().getSimpleName());
        assertEquals("可提现余额 ¥ 2.00", ((TextView) cashOut.findViewById(R.id.cash_out_balance)).getText().toString());
        RecyclerView prices = cashOut.findViewById(R.id.cash_out_price_recycler);
        assertEquals(3, prices.getAdapter().getItemCount());
        StandInServer.Request before = AppRun.server.last("App/CashLog/withdrawalCash");
        cashOut.findViewById(R.id.withdraw_deposit_btn).performClick(); // no amount chosen yet: nothing is sent
        AppRun.idle(1000);
        // last() returns the same recorded request object, which shows that no new withdrawal was
        // sent.
        assertSame(before, AppRun.server.last("App/CashLog/withdrawalCash"));
        prices.getChildAt(0).findViewById(R.id.dic_option_layout).performClick();
        cashOut.findViewById(R.id.withdraw_deposit_btn).performClick();
        AppRun.idle(2000);
        // Picking the first amount and withdrawing sends withdrawType 1, closes CashOutUI and
        // lowers the wallet's cash from 2.00 to 1.70. The history screen later lists this as
        // -0.30, pending review.
        assertEquals("1", AppRun.server.last("App/CashLog/withdrawalCash").get("withdrawType"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(cashOut.isFinishing());
        assertEquals("1.70", ((TextView) row(wallet, R.id.my_wallet_item_withdraw_cash_txt)).getText().toString());
        row(wallet, R.id.my_wallet_item_detail_txt).performClick();
        Activity history = AppRun.next();
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("App/CashLog/getExchangeList"));
        assertNotNull(AppRun.server.last("App/CashLog/getPageList"));
        String shown = AppRun.texts(history.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("金币兑换") && shown.contains("+2.00") && shown.contains("-0.30") && shown.contains("待审核"));
    }

    @Test
    public void withdrawalNeedsWeChatAndEnoughCash() throws Exception {
        // 300 coins fall short of one exchange unit, so the exchange dialog's confirm button stays
        // disabled.
        HomeUI home = home("13900000002", 300, null);
        Activity wallet = mine(home, R.id.rl_my_walle);
        row(wallet, R.id.my_wallet_item_wallet_txt_layout).performClick();
        AppRun.idle(1500);
        assertFalse(AppRun.dialog().findViewById(R.id.btnConfirm).isEnabled());
        AppRun.dialog().dismiss();
        row(wallet, R.id.my_wallet_item_way_txt).performClick();
        assertEquals("请先绑定微信号", text(AppRun.dialog(), R.id.tv_morecentericonContentMenu));
        // Without a bound WeChat account, the withdraw entry shows a prompt and starts no
        // activity.
        assertNull(AppRun.next());
        // Sets the open id only in local settings; nothing was bound on the server for this phone.
        UserSettings.setWxOpenId("oLocalOnly");
        row(wallet, R.id.my_wallet_item_way_txt).performClick();
        Activity cashOut = AppRun.next();
        AppRun.idle(2000);
        RecyclerView prices = cashOut.findViewById(R.id.cash_out_price_recycler);
        prices.getChildAt(1).findViewById(R.id.dic_option_layout).performClick();
        // The second amount is more than the zero cash balance, so a balance-too-low dialog
        // appears and must be closed before the first amount is picked.
        assertEquals("余额不足", text(AppRun.dialog(), R.id.dialog_title));
        AppRun.dialog().findViewById(R.id.dialog_confirm_button).performClick();
        prices.getChildAt(0).findViewById(R.id.dic_option_layout).performClick();
        cashOut.findViewById(R.id.withdraw_deposit_btn).performClick();
        AppRun.idle(2000);
        // The withdrawal with only the locally stored open id ends on BandingVXUI.
        assertEquals("BandingVXUI", AppRun.next().getClass().getSimpleName());
    }

    @Test
    public void gameCentreShowsCoinsAndRewardsPlayTime() throws Exception {
        HomeUI home = home("13900000003", 70, null);
        GameUI game = (GameUI) mine(home, R.id.rl_play_center);
        assertEquals("GameTopBanner", AppRun.server.last("App/Adv/getInfoByCateTag").get("cateTag"));
        assertEquals("70", ((TextView) game.findViewById(R.id.right_top_coin_layout).findViewById(R.id.tv_coin)).getText().toString());
        AppRun.find(game.findViewById(R.id.gameView), "小游戏").performClick();
        // Moves the main looper's clock forward by 90 seconds of play, which is the value later
        // reported as second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "关闭").performClick();
        AppRun.idle(2000);
        assertEquals("90", AppRun.server.last("App/CoinOrder/getGameCoin").get("second"));
        assertNotNull(AppRun.server.last("App/Adv/gameCoin"));
        Dialog reward = AppRun.dialog();
        // The game reward shows +15; tapping it sends a coin order of type 10, and the coin
        // counter goes from 70 to 85.
        assertEquals("+ 15", text(reward, R.id.tv_coin_num));
        reward.findViewById(R.id.rl_coin).performClick();
        AppRun.idle(2000);
        assertEquals("10", AppRun.server.last("App/CoinOrder/add").get("type"));
        assertEquals("85", ((TextView) game.findViewById(R.id.right_top_coin_layout).findViewById(R.id.tv_coin)).getText().toString());
        // After this call with g1 and 10, the test expects a taskCoin request and a dialog whose
        // button reads 我知道了.
        game.a("g1", 10);
        AppRun.idle(2000);
        assertNotNull(AppRun.server.last("App/Adv/taskCoin"));
        assertEquals("我知道了", text(AppRun.dialog(), R.id.dilog_bt));
    }
}
