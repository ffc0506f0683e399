package com.obdeno.bookkeeping.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Jobs 57–61: messages, feedback, help, settings and reminders, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void start() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
    }

    private static Activity open(Class<? extends Activity> cls) throws Exception {
        Activity a = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), cls));
        AppRun.idle(1500);
        return a;
    }

    @Test
    public void mineTabShowsMessageBadgeAppGridAndSendsGuestsToLogin() throws Exception {
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(2000);
        UserSettings.setNickname("小明");
        UserSettings.setSynchronizationTime(1700000000L);
        Activity home = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), com.obdeno.bookkeeping.ui.activity.HomeUI.class));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_3);
        AppRun.idle(2000);
        View mine = home.findViewById(R.id.rv_app).getRootView();
        assertEquals("小明", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_sysdata).getVisibility());
        assertNotNull(AppRun.server.last("App/Notify/index"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_messige).getVisibility());
        assertNotNull(AppRun.server.last("Financial/Index/getCalculator"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) mine.findViewById(R.id.rv_app)).getAdapter().getItemCount());
        mine.findViewById(R.id.rl_feedback).performClick();
        assertEquals("LoginByPhoneUI", AppRun.next().getClass().getSimpleName());
        // Accounts tab: the mine page's view is gone (beyond the pager's reach) when a login and a sync are reported.
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_0);
        org.greenrobot.eventbus.EventBus.getDefault().post(com.obdeno.bookkeeping.bean.event.CmdEvent.LOGIN);
        org.greenrobot.eventbus.EventBus.getDefault().post(com.obdeno.bookkeeping.bean.event.CmdEvent.REFRESH_DATA_ONE);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.msg.contains("MineFragment")));
    }

    @Test
    public void aboutShowsVersionAndUpgradeNotes() throws Exception {
        Activity a = open(AboutMineUI.class);
        assertEquals("UpgradeText", AppRun.server.last("App/Currency/getInfoByTag").get("tag"));
        assertTrue(((TextView) a.findViewById(R.id.dialog_content)).getText().toString().contains("修复已知问题"));
    }

    @Test
    public void agreementLoadsTheProtocolIntoTheWebView() throws Exception {
        Activity a = open(com.obdeno.bookkeeping.ui.activity.longin.AgreementUI.class);
        assertNotNull(AppRun.server.last("App/Currency/protocol"));
        String html = org.robolectric.Shadows.shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("用户协议与隐私政策"));
    }

    @Test
    public void feedbackIsSentWithThePhoneAndShowsInMessages() throws Exception {
        UserSettings.setLoginPhone("13800000000");
        Activity a = open(FeedBackUI.class);
        ((TextView) a.findViewById(R.id.et_feedContent)).setText("图表太小");
        a.findViewById(R.id.tv_feedSumit).performClick();
        AppRun.idle(1500);
        assertEquals("图表太小", AppRun.server.last("App/Feedback/mQuestion").get("Content"));
        assertEquals("13800000000", AppRun.server.last("App/Feedback/mQuestion").get("Mobile"));
        assertTrue(a.isFinishing());
        Activity m = open(MessageUI.class);
        assertTrue(AppRun.texts(m.getWindow().getDecorView()).toString().contains("反馈已收到"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Activity a = open(FeedBackUI.class);
        int sent = AppRun.server.requests().size();
        a.findViewById(R.id.tv_feedSumit).performClick();
        AppRun.idle(500);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppRun.server.requests().size());
    }

    @Test
    public void helpListsTheFaq() throws Exception {
        HelpCenterUI a = (HelpCenterUI) open(HelpCenterUI.class);
        assertNotNull(AppRun.server.last("App/Currency/problem"));
        assertFalse(a.problems.isEmpty());
        assertEquals(a.problems.size(), a.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void reminderAddedShowsInListAndIsDeleted() throws Exception {
        ClockUI a = (ClockUI) open(ClockUI.class);
        a.findViewById(R.id.notifyBackLayout).performClick();
        AppRun.dialog().findViewById(R.id.finish).performClick();
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("App/Notify/addNotify").get("time"));
        assertEquals(1, a.notifyList.size());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        a.findViewById(R.id.notifyBackLayout).performClick();
        AppRun.dialog().findViewById(R.id.finish).performClick();
        AppRun.idle(1500);
        assertEquals("该提醒时间已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.notifyList.size());
        a.showDeleteDialog(a.notifyList.get(0).getId());
        AppRun.dialog().findViewById(R.id.tv_askdialog_clearbutton).performClick();
        AppRun.idle(1500);
        assertNotNull(AppRun.server.last("App/Notify/delete"));
        assertEquals(0, a.notifyList.size());
        assertEquals(View.VISIBLE, a.notifyEmptyLayout.getVisibility());
    }

    @Test
    public void setHidesLogoutForGuestAndShowsItWhenLoggedIn() throws Exception {
        assertEquals(View.GONE, open(SetUI.class).findViewById(R.id.tv_set_logout).getVisibility());
        UserSettings.setLoginPhone("13800000000");
        Activity set = open(SetUI.class);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_set_logout).getVisibility());
        set.findViewById(R.id.tv_set_logout).performClick();
        AppRun.dialog().findViewById(R.id.tv_logout_cancel).performClick();
        AppRun.idle(1500);
        assertEquals("13800000000", UserSettings.getLoginPhone());
        set.findViewById(R.id.tv_set_logout).performClick();
        AppRun.dialog().findViewById(R.id.tv_logout_comfirm).performClick();
        AppRun.idle(1500);
        assertEquals("", UserSettings.getLoginPhone());
    }
}
