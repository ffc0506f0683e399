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
        a.findViewById(R.id.tv_feedSumit).performClick();
        AppRun.idle(500);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.server.last("App/Feedback/mQuestion"));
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
        assertEquals(View.VISIBLE, open(SetUI.class).findViewById(R.id.tv_set_logout).getVisibility());
    }
}
