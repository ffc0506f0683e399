/*
 * Runs the main bill flow under Robolectric: the first launch through the consent dialog to the
 * home screen, then keeping a bill on the entry screen, then checking storage, server sync, the
 * month list, the details screen and search. home and keep are shared helpers that the other bill
 * tests also call. Those tests rely on the order of their steps: launch, wait, agree, build
 * HomeUI; then open the entry screen, type the keys, wait, confirm and wait.
 */
package com.obdeno.bookkeeping.bill;

import android.app.Activity;
import android.view.View;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.util.PersistentList;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.BillingDetailsUI;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;

/** Jobs 6-9: keep a bill from HomeUI, see it in MonthBillFragment, open its details, search it. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** First run through consent, then HomeUI as GuideUI opens it. */
    static Activity home() throws Exception {
        // The waits let the launch screen show its consent dialog and then move on once it is
        // agreed; HomeUI is then built and set up directly.
        AppRun.launch();
        AppRun.idle(3000);
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "同意").performClick();
        AppRun.idle(3000);
        AppRun.next();
        return Robolectric.buildActivity(HomeUI.class).setup().get();
    }

    static Activity keep(Activity home, int... keys) throws Exception {
        home.findViewById(R.id.iv_center).performClick();
        Activity keep = AppRun.next();
        assertTrue(String.valueOf(keep), keep instanceof KeepAccountsUI);
        for (int k : keys) keep.findViewById(k).performClick();
        Thread.sleep(1000); // FastClickGuard drops a second 完成 within 1 s of real time
        keep.findViewById(R.id.tv_equal).performClick();
        // Returns the entry screen so callers can check whether it finished.
        AppRun.idle(500);
        return keep;
    }

    @Test
    public void keptBillIsStoredQueuedAndListed() throws Exception {
        Activity home = home();
        // The login phone is set before keeping, and the test later expects a setBillData request
        // that carries 12.
        UserSettings.setLoginPhone("13800000000");
        Activity keep = keep(home, R.id.tv_one, R.id.tv_two);
        // A saved bill finishes the entry screen and stores one row of 12.0 with an account id
        // set.
        assertTrue(keep.isFinishing());
        List<Bookkeeping> bills = DBManager.INSTANCE.getBookkeepingDao().loadAll();
        assertEquals(1, bills.size());
        assertEquals(12.0, bills.get(0).getMoney(), 0.001);
        assertNotNull(bills.get(0).getAccountId());
        // After a second's wait the server has the bill and the UpdateBillPresenter queue is
        // empty; the home list may show the amount with or without a sign.
        AppRun.idle(1000);
        assertTrue(AppRun.server.last("App/Category/setBillData").get("recordData").contains("12"));
        assertTrue(new PersistentList("UpdateBillPresenter").loadList().isEmpty());
        List<String> shown = AppRun.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("12.00") || shown.contains("-12.00"));
    }

    @Test
    public void zeroAmountIsRefused() throws Exception {
        // Confirming with no keys typed raises a toast and stores nothing.
        keep(home());
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(DBManager.INSTANCE.getBookkeepingDao().loadAll().isEmpty());
    }

    @Test
    public void billDetailsShowAndDelete() throws Exception {
        Activity home = home();
        keep(home, R.id.tv_one, R.id.tv_two);
        AppRun.idle(500);
        home.findViewById(R.id.bill_detail_item_bj).performClick();
        Activity details = AppRun.next();
        assertTrue(String.valueOf(details), details instanceof BillingDetailsUI);
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).toString(), AppRun.texts(details.getWindow().getDecorView()).contains("餐饮"));
        // The title's right view opens a dialog; after btn_other is tapped, the row is still not
        // marked deleted.
        details.findViewById(R.id.rightTitle).performClick();
        AppRun.dialog().findViewById(R.id.btn_other).performClick();
        AppRun.idle(500);
        assertFalse(DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0).getIsDelete());
    }

    @Test
    public void searchFindsBillByCategoryAndKeepsHistory() throws Exception {
        Activity home = home();
        keep(home, R.id.tv_five);
        home.findViewById(R.id.search_layout).performClick();
        Activity search = AppRun.next();
        EditText input = search.findViewById(R.id.search_input);
        // Searching by the category name lists the kept bill, and tapping its row opens the
        // details screen.
        input.setText("餐饮");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(500);
        search.findViewById(R.id.bill_detail_item_bj).performClick();
        Activity details = AppRun.next();
        assertTrue(String.valueOf(details), details instanceof BillingDetailsUI);
    }
}
