/*
 * Covers what happens after consent: the guide screen leading to HomeUI, a later launch through
 * the splash screen with and without a screen ad, and HomeUI's own behaviour. The static guide()
 * helper runs the consent path once and returns the activity it starts, and every test begins with
 * it or with AppRun.launch(). The AppRun server is shared by the whole class, so any flag a test
 * sets on it is reset in a finally block. Activities are reached through AppRun.next(), which
 * yields activities in the order they were started.
 */
package com.obdeno.bookkeeping.bill;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.ui.activity.GuideUI;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** Jobs 3-5: guide to HomeUI, splash (with or without a screen ad) on a later launch, the Home shell and its start-up data repair. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /**
     * Launches, accepts the privacy dialog and returns the next started activity, which later
     * tests expect to be GuideUI; it leaves consent recorded, so a later launch skips the dialog.
     */
    static Activity guide() throws Exception {
        AppRun.launch();
        AppRun.idle(3000);
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(3000);
        return AppRun.next();
    }

    @Test
    public void guideLeadsToHomeWithFiveTabsAndLedgerDrawer() throws Exception {
        Activity guide = guide();
        assertTrue(guide instanceof GuideUI);
        // The long idle lets the guide pages run; "立即体验" is clicked only if it is found, and
        // either way the next activity must be HomeUI.
        AppRun.idle(16000);
        View go = AppRun.find(guide.getWindow().getDecorView(), "立即体验");
        if (go != null) go.performClick();
        Activity home = AppRun.next();
        assertTrue(String.valueOf(home), home instanceof HomeUI);
        // The bottom navigation must hold exactly five items; the ledger drawer list rv_books must
        // already show the default ledger.
        assertEquals(5, ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu().size());
        assertTrue(AppRun.texts(home.findViewById(R.id.rv_books)).contains("日常账本"));
        // Accounts tab, then back to the bill page: the account page's view is gone (beyond the pager's reach) when the bill is kept.
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_0);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_center);
        // The keypad presses spell 2, 0, 0, 0, 0, 0, ".", 0, 1, which is 200000.01, and
        // BillTest.keep saves it as an expense, so the ledger list shows "支出: 200000.01".
        BillTest.keep(home, R.id.tv_two, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_dot, R.id.tv_zero, R.id.tv_one);
        assertTrue(AppRun.texts(home.findViewById(R.id.rv_books)).toString(), AppRun.texts(home.findViewById(R.id.rv_books)).contains("支出: 200000.01"));
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(l -> l.msg.contains("AccountListFragment")));
        // The first back press only shows the "press again" toast and leaves Home running; the
        // second one finishes it.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterLaunchGoesThroughSplashToHome() throws Exception {
        // guide() is run first so that consent is already stored; the second launch must then show
        // no privacy dialog and go to Home through the splash screen, which asks for ad info.
        guide();
        AppRun.launch();
        AppRun.idle(3000);
        assertNull(AppRun.dialog());
        Activity home = AppRun.next();
        assertTrue(String.valueOf(home), home instanceof HomeUI);
        assertNotNull(AppRun.server.last("App/Adv/getInfoByCateTag"));
    }

    @Test
    public void laterLaunchShowsScreenAdWithCountdownSkipAndTap() throws Exception {
        // The flag makes the server return a screen ad; the finally block clears it because the
        // server object is shared with the other tests.
        AppRun.server.screenAd = true;
        try {
            guide();
            // The ad list was stored in UserSettings during guide(); the test fetches the first
            // entry's image itself.
            String url = UserSettings.getScreenAdInfo().get(0).getImgUrl();
            byte[] png = new java.net.URL(url).openStream().readAllBytes();
            // Fresco's preload cannot store into its disk cache on the JVM (native memory chunks): put the fetched image there.
            ImagePipelineFactory.getInstance().getMainFileCache().insert(new SimpleCacheKey(url), out -> out.write(png));
            Activity welcome = AppRun.launch();
            AppRun.idle(1500);
            TextView count = welcome.findViewById(R.id.tv_ad_count_down);
            assertEquals(View.VISIBLE, count.getVisibility());
            // After 1.5 s the countdown label reads "跳过广告 " followed by 1 or 2 seconds remaining.
            assertTrue(count.getText().toString(), count.getText().toString().matches("跳过广告 [12]"));
            count.performClick();
            AppRun.idle(200);
            Activity home = AppRun.next();
            assertTrue(String.valueOf(home), home instanceof HomeUI);
            assertNull(home.getIntent().getData());
            Activity again = AppRun.launch();
            AppRun.idle(1000);
            again.findViewById(R.id.iv_ad).performClick();
            AppRun.idle(200);
            Activity mine = AppRun.next();
            assertEquals("bk://app/mine", String.valueOf(mine.getIntent().getData()));
            AppRun.idle(300);
            assertEquals(R.id.navigation_3, ((BottomNavigationView) mine.findViewById(R.id.navigation)).getSelectedItemId());
        } finally {
            AppRun.server.screenAd = false;
        }
    }

    @Test
    public void homeRemapsBillsOfBooksTypeZero() throws Exception {
        guide();
        // The bill is filed under ledger type 0; building HomeUI again runs its start-up repair,
        // after which the first stored bill must have booksType 1.
        WaitingBillTest.bill(0);
        Robolectric.buildActivity(HomeUI.class).setup();
        assertEquals(1L, DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0).getBooksType());
    }
}
