/*
 * Tests WaitingAccountBillUI, the list of bills in the current ledger that have no account. The
 * bills are inserted directly through DBManager with the bill() helper, so no screen is used to
 * create them. One test only checks that such a bill is listed. The other follows the Home banner
 * into the list, narrows it by month and by type, files one chosen bill into an account, and
 * checks the sync request the server received. The "(共N笔)" totals and the "-7.00" versus "7.00"
 * texts are what tell the filters apart.
 */
package com.obdeno.bookkeeping.bill;

import android.app.Activity;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.account.WaitingAccountBillUI;
import com.obdeno.bookkeeping.util.UserSettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StandInServer;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;

/** Job 10: WaitingAccountBillUI lists the current ledger's bills that have no account, filters them and files chosen ones into an account. */
@RunWith(RobolectricTestRunner.class)
public class WaitingBillTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void billWithoutAccountIsListed() throws Exception {
        BillTest.home();
        bill(1);
        Activity waiting = Robolectric.buildActivity(WaitingAccountBillUI.class).setup().get();
        AppRun.idle(500);
        // AppRun.texts gathers the texts shown under the pull-to-refresh list; a 7.00 expense is
        // shown with a minus sign.
        List<String> shown = AppRun.texts(waiting.findViewById(R.id.ptrLayout));
        assertTrue(shown.toString(), shown.contains("-7.00"));
    }

    @Test
    public void bannerLeadsToMonthTabAndChosenBillMovesToAccountAndSyncs() throws Exception {
        BillTest.home();
        // A login phone is set so that filing the bill sends the setBillData request checked at
        // the end.
        UserSettings.setLoginPhone("13800000000");
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // There are three unfiled bills: old is moved back one month, earned becomes type 2, which
        // is shown unsigned as "7.00", and spent stays a current-month expense. updateInTx writes
        // both changes in one transaction.
        Bookkeeping old = bill(1), spent = bill(1), earned = bill(1);
        old.setTargetTime(before.getTimeInMillis());
        earned.setType(2);
        DBManager.INSTANCE.getBookkeepingDao().updateInTx(old, earned);
        Activity home = Robolectric.buildActivity(HomeUI.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_0);
        AppRun.idle(300);
        TextView banner = home.findViewById(R.id.tv_waiting_account_bill);
        // The banner counts all three bills, whatever their month or type.
        assertEquals("您有3笔记账流水待入账，请尽快处理~", banner.getText().toString());
        banner.performClick();
        Activity waiting = AppRun.next();
        View list = waiting.findViewById(R.id.ptrLayout);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).toString().contains("(共3笔)"));
        waiting.findViewById(R.id.tv_date_selection).performClick();
        // Picking the current month drops old, leaving 2 bills; the "支出" tab then drops earned,
        // leaving only spent's "-7.00".
        BillListTest.pickMonth(Calendar.getInstance(), R.id.tv_finish);
        assertTrue(AppRun.texts(list).toString(), AppRun.texts(list).toString().contains("(共2笔)") && AppRun.texts(list).contains("7.00"));
        AppRun.find(waiting.findViewById(R.id.xTablayout), "支出").performClick();
        AppRun.idle(300);
        List<String> shown = AppRun.texts(list);
        assertTrue(shown.toString(), shown.toString().contains("(共1笔)") && shown.contains("-7.00") && !shown.contains("7.00"));
        waiting.findViewById(R.id.ll_next).performClick();
        // Pressing next with nothing selected only shows a toast.
        assertEquals("请选择需要迁移的账单流水！", ShadowToast.getTextOfLatestToast());
        // tv_amend enters selection mode; findViewById on the list returns the first ll_selector,
        // which is spent's row because it is the only row left.
        waiting.findViewById(R.id.tv_amend).performClick();
        list.findViewById(R.id.ll_selector).performClick();
        waiting.findViewById(R.id.ll_next).performClick();
        // Two dialogs must be accepted in turn, "确定" and then "确认", before the bill is moved.
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "确定").performClick();
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "确认").performClick();
        AppRun.idle(1000);
        String account = DBManager.INSTANCE.getBookkeepingDao().load(spent.getId()).getAccountId();
        assertNotNull(account);
        // earned was hidden by the type filter, so it was not selected and stays without an
        // account.
        assertNull(DBManager.INSTANCE.getBookkeepingDao().load(earned.getId()).getAccountId());
        assertFalse(AppRun.texts(list).contains("-7.00"));
        StandInServer.Request sent = AppRun.server.last("App/Category/setBillData");
        // The sync request must be of type "2", and its recordData JSON must carry the account id
        // that was just set on the bill.
        assertEquals("2", sent.get("type"));
        assertTrue(sent.get("recordData"), sent.get("recordData").contains("\"accountId\":\"" + account + "\""));
    }

    /** Inserts a live 7.00 expense in category 101 with no account into ledger booksType. */
    static Bookkeeping bill(long booksType) {
        Bookkeeping bill = new Bookkeeping();
        bill.setType(1);
        bill.setMoney(7.0);
        bill.setClassify("101");
        bill.setClassifyParent("101");
        bill.setBooksType(booksType);
        // In this app a true isDelete marks a live row; DatabaseTest's query for listed bills
        // filters on IsDelete equal to true.
        bill.setIsDelete(true);
        bill.setTargetTime(System.currentTimeMillis());
        bill.setCreateTime(System.currentTimeMillis());
        bill.setUpdateTime(System.currentTimeMillis());
        // greenDAO writes the generated key back into the entity on insert, so callers can load
        // the row again by bill.getId().
        DBManager.INSTANCE.getBookkeepingDao().insert(bill);
        return bill;
    }
}
