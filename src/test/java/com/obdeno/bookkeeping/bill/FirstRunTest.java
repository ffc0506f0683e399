/*
 * Drives a first launch of the app under Robolectric against the AppRun server. It taps "同意" in
 * the privacy dialog, then checks that categories were requested and that the category, ledger and
 * account tables and the icon directory were filled before GuideUI opens. Each check reads the
 * shared DBManager and AppConfig singletons only after the looper has been idled long enough for
 * the consent work to finish.
 */
package com.obdeno.bookkeeping.bill;

import android.app.Activity;
import android.app.Dialog;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.ui.activity.GuideUI;
import com.obdeno.bookkeeping.util.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.*;

/** Job 2: "同意" in the privacy dialog provisions categories, icons, the default ledger and accounts, then GuideUI. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void consentProvisionsDataThenGuide() throws Exception {
        AppRun.launch();
        // The idle lets the launch screen post its privacy dialog, so AppRun.dialog() has a window
        // to search for the consent button.
        AppRun.idle(3000);
        Dialog privacy = AppRun.dialog();
        AppRun.find(privacy.getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(4000);
        assertNotNull(AppRun.server.last("App/Category/getAll"));
        assertFalse(DBManager.INSTANCE.getClassifiedInfomationDao().loadAll().isEmpty());
        // Ledger id 1 is expected to be the default ledger that consent created, named "日常账本".
        assertEquals("日常账本", DBManager.INSTANCE.getBooksSceneDao().load(1L).getName());
        assertFalse(DBManager.INSTANCE.getAccountManagementDao().loadAll().isEmpty());
        // File.list() returns null for a missing directory, so the null test must come before the
        // length test.
        String[] icons = new File(AppConfig.INSTANCE.getIconDirectory()).list();
        assertTrue(icons != null && icons.length > 0);
        Activity next = AppRun.next();
        // The activity is put in the failure message so a wrong next screen shows which screen
        // opened instead.
        assertTrue(String.valueOf(next), next instanceof GuideUI);
    }
}
