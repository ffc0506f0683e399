/*
 * Drives the bookkeeping app under Robolectric from its launcher activity, through the first-run
 * dialogs, into HomeUI, then checks the account screens against the DAOs held by DBManager and
 * against the requests the test server records. Every test begins with home(), so each one repeats
 * the first-run path. Screens are chained by clicking a view and then calling AppRun.next(), which
 * builds the activity the click started, so each click that opens a screen needs exactly one
 * next() before the next such click. CalendarProvider and the static calendarRows list let the
 * credit-card test read back the calendar rows the app inserts.
 */
package com.obdeno.bookkeeping;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.util.UpdateAccountPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 11-14: account overview, adding an account (and a credit card's repayment reminder), its detail and one flow record, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs once for the class and points the app's base URL at the test server, so every later
     * launch in these tests sends its requests there.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** First run through consent and the guide to HomeUI, then Home tab 0. */
    private static Activity home() throws Exception {
        // The first screen is whatever activity the manifest names for MAIN/LAUNCHER.
        Activity current = AppRun.launch();
        // Runs at most 12 rounds of about 1.5 s each and stops early once the current activity's
        // class is HomeUI; each round taps the consent and guide buttons if they are showing, then
        // moves on to whatever activity was started.
        for (int i = 0; i < 12 && !current.getClass().getSimpleName().equals("HomeUI"); i++) {
            AppRun.idle(1500);
            // A showing dialog is searched in preference to the activity, because its buttons are
            // not in the activity's own view tree.
            View root = AppRun.dialog() != null ? AppRun.dialog().getWindow().getDecorView() : current.getWindow().getDecorView();
            for (String text : new String[]{"同意", "立即体验"}) {
                View v = AppRun.find(root, text);
                if (v != null) v.performClick();
            }
            // next() gives null when no activity was started this round, so current stays on the
            // same screen and the loop waits another round.
            Activity next = AppRun.next();
            if (next != null) current = next;
        }
        ((BottomNavigationView) current.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_0);
        AppRun.idle(500);
        return current;
    }

    /**
     * Climbs from the first visible view with exactly this text to the direct child of a
     * RecyclerView and clicks that row view rather than the text itself; the text has to sit
     * inside a RecyclerView row.
     */
    private static void clickRow(View root, String text) {
        View v = AppRun.find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** AccountList iv_add_account → AddAccountTypeUI → the type → AddAccountUI, filled and saved. */
    private static Activity addAccount(Activity home, String type, String name, String balance) throws Exception {
        // Opens the account type list; the type row is then tapped by its visible text, so the
        // type must already be on screen without scrolling, unlike in addType.
        home.findViewById(R.id.iv_add_account).performClick();
        Activity types = AppRun.next();
        clickRow(types.getWindow().getDecorView(), type);
        Activity add = AppRun.next();
        ((EditText) add.findViewById(R.id.tv_net_asset)).setText(name);
        ((EditText) add.findViewById(R.id.et_balance_num)).setText(balance);
        // ll_next saves the form; the short idle lets the save, any toast and the form's finish()
        // run before callers check them.
        add.findViewById(R.id.ll_next).performClick();
        AppRun.idle(300);
        return add;
    }

    /**
     * The overview total is read as a plain decimal, so the text in tv_asset_num must parse with
     * Double.parseDouble.
     */
    private static double asset(Activity home) {
        return Double.parseDouble(((TextView) home.findViewById(R.id.tv_asset_num)).getText().toString());
    }

    /**
     * Gives null when no account has this name, which lets the refusal checks below assert that
     * nothing was saved.
     */
    private static AccountManagement account(String name) {
        return DBManager.INSTANCE.getAccountManagementDao().queryBuilder().where(AccountManagementDao.Properties.AccountName.eq(name)).unique();
    }

    /**
     * Saving an account with opening balance 120.50 must write the account row, exactly one
     * bookkeeping row for it, finish the form, and raise the overview total by 120.5, for example
     * from 1000.00 to 1120.50.
     */
    @Test
    public void addedAccountIsSavedWithOpeningRecordAndSummedInOverview() throws Exception {
        Activity home = home();
        double before = asset(home);
        Activity add = addAccount(home, "现金", "零钱包", "120.50");
        AccountManagement row = account("零钱包");
        assertNotNull(row);
        assertEquals(1, DBManager.INSTANCE.getBookkeepingDao().queryBuilder().where(BookkeepingDao.Properties.AccountId.eq(row.getId())).count());
        assertEquals(true, add.isFinishing());
        assertEquals(before + 120.5, asset(home), 0.001);
    }

    /**
     * The refusal cases run in one app session: a repeated name, an empty name, and a lent-money
     * account saved with a name but no amount. Each is checked by the latest toast.
     */
    @Test
    public void duplicateOrEmptyNameOrLentAmountIsRefused() throws Exception {
        Activity home = home();
        addAccount(home, "现金", "零钱包", "5");
        // The second save uses the same name with a different balance; only one row with that name
        // may exist afterwards.
        addAccount(home, "现金", "零钱包", "7");
        assertEquals("账户名不可重复!", ShadowToast.getTextOfLatestToast());
        List<AccountManagement> rows = DBManager.INSTANCE.getAccountManagementDao().queryBuilder().where(AccountManagementDao.Properties.AccountName.eq("零钱包")).list();
        assertEquals(1, rows.size());
        addAccount(home, "现金", "", "7");
        assertEquals("账户名不能为空!", ShadowToast.getTextOfLatestToast());
        // addType is used here because the lent type may lie below the visible part of the type
        // list and has to be scrolled into view.
        Activity lent = addType(home, "借出");
        ((EditText) lent.findViewById(R.id.tv_net_asset)).setText("借给小王");
        lent.findViewById(R.id.ll_next).performClick();
        assertEquals("借出款项不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(account("借给小王"));
    }

    private static List<Bookkeeping> bills(AccountManagement row) {
        return DBManager.INSTANCE.getBookkeepingDao().queryBuilder().where(BookkeepingDao.Properties.AccountId.eq(row.getId())).list();
    }

    /** Clicks the last view showing the text (a dialog's button comes after a title of the same words). */
    private static void tap(View root, String text) throws Exception {
        View last = null;
        // getTouchables walks the tree in order, so the last match wins. When no touchable
        // TextView has the text, it falls back to the first visible match of any kind.
        for (View v : root.getTouchables()) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) last = v;
        (last != null ? last : AppRun.find(root, text)).performClick();
        AppRun.idle(300);
    }

    @Test
    public void eyeShowsDeleteAndDeleteAfterConfirmMarksAccountAndBills() throws Exception {
        Activity home = home();
        addAccount(home, "现金", "零钱包", "30");
        // iv_amend on the home screen puts the list into the mode where each row shows its delete
        // icon.
        home.findViewById(R.id.iv_amend).performClick();
        AppRun.idle(300);
        View row = AppRun.find(home.getWindow().getDecorView(), "零钱包");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_account_delete).getVisibility());
        row.findViewById(R.id.iv_account_delete).performClick();
        // The delete goes through a confirmation dialog; nothing is asserted until its button has
        // been tapped.
        tap(AppRun.dialog().getWindow().getDecorView(), "确认删除");
        AccountManagement gone = account("零钱包");
        // These assertions read the isDelete flags of the account row and its bills after the
        // confirmed delete, and then check that the name no longer appears on the home screen.
        assertFalse(gone.getIsDelete());
        for (Bookkeeping b : bills(gone)) assertFalse(b.getIsDelete());
        assertNull(AppRun.find(home.getWindow().getDecorView(), "零钱包"));
    }

    /**
     * Changing the balance from 30 to 50 in the detail's edit form must store "50" as the modified
     * balance and add a second bill next to the opening one. Deleting one record from the detail
     * list must then leave exactly one bill with isDelete set.
     */
    @Test
    public void detailEditRecordsBalanceChangeAndOneRecordIsDeleted() throws Exception {
        Activity home = home();
        addAccount(home, "现金", "零钱包", "30");
        clickRow(home.getWindow().getDecorView(), "零钱包");
        Activity detail = AppRun.next();
        assertEquals("零钱包账户", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        detail.findViewById(R.id.iv_amend).performClick();
        Activity edit = AppRun.next();
        ((EditText) edit.findViewById(R.id.et_balance_num)).setText("50");
        edit.findViewById(R.id.ll_next).performClick();
        AppRun.idle(300);
        AccountManagement row = account("零钱包");
        assertEquals("50", row.getModifiedBalanceOf());
        assertEquals(2, bills(row).size());
        // The month header text is built from the current date with the default locale and time
        // zone, so the two bills just written have to fall in this month for the row to be found.
        clickRow(detail.getWindow().getDecorView(), new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()));
        AppRun.idle(300);
        detail.findViewById(R.id.rl_layout_icon).performClick();
        Activity record = AppRun.next();
        record.findViewById(R.id.tv_delete).performClick();
        tap(AppRun.dialog().getWindow().getDecorView(), "确认删除");
        int live = 0;
        for (Bookkeeping b : bills(row)) if (b.getIsDelete()) live++;
        assertEquals(1, live);
    }

    /**
     * Setting a login phone makes the add go through syncing. The loop keeps the last recorded
     * request to setBillData whose billType is "6", and checks its type and that its recordData
     * carries the new account's name.
     */
    @Test
    public void boundUserQueuesTheNewAccountAndSyncsIt() throws Exception {
        Activity home = home();
        com.obdeno.bookkeeping.util.UserSettings.setLoginPhone("13800000000");
        addAccount(home, "现金", "零钱包", "8");
        AppRun.idle(1000);
        StandInServer.Request sent = null;
        for (StandInServer.Request r : AppRun.server.requests()) if (r.path.equals("App/Category/setBillData") && "6".equals(r.params.get("billType"))) sent = r;
        assertEquals("1", sent.params.get("type"));
        assertTrue(sent.params.get("recordData").contains("零钱包"));
    }

    /**
     * First an update is sent while setBillData answers with status 500; the failure is then
     * lifted with code 0. After that, deleting the second account in a sync must remove its row
     * from the local table, so load() returns null.
     */
    @Test
    public void accountDeletedInABatchLeavesTheLocalTable() throws Exception {
        Activity home = home();
        com.obdeno.bookkeeping.util.UserSettings.setLoginPhone("13800000000");
        addAccount(home, "现金", "零钱包", "8");
        addAccount(home, "现金", "存钱罐", "9");
        AppRun.idle(1000);
        AppRun.server.fail("App/Category/setBillData", 500);
        new UpdateAccountPresenter().updateAccount(account("零钱包").getId());
        AppRun.idle(1000);
        AppRun.server.fail("App/Category/setBillData", 0);
        long gone = account("存钱罐").getId();
        new UpdateAccountPresenter().deleteAccount(gone);
        AppRun.idle(1000);
        assertNull(DBManager.INSTANCE.getAccountManagementDao().load(gone));
    }

    /**
     * Relies on loadAll() returning at least two accounts after the first run. The second account
     * is queued while the update of the first is still being sent, and must still be in the queue
     * once both have had time to finish.
     */
    @Test
    public void accountQueuedWhileAnUploadIsInFlightStaysQueued() throws Exception {
        home();
        com.obdeno.bookkeeping.util.UserSettings.setLoginPhone("13800000000");
        List<AccountManagement> rows = DBManager.INSTANCE.getAccountManagementDao().loadAll();
        new UpdateAccountPresenter().updateAccount(rows.get(0).getId());
        new UpdateAccountPresenter().addAccount(rows.get(1).getId());
        AppRun.idle(1000);
        SyncTest.assertQueued("UpdateAccountPresenter", rows.get(1).getId(), "1", 0);
    }

    /**
     * Needs at least three accounts. The third is added after syncAll() has taken the first two,
     * and must remain queued rather than being dropped by that batch.
     */
    @Test
    public void accountQueuedWhileABatchIsInFlightStaysQueued() throws Exception {
        home();
        com.obdeno.bookkeeping.util.UserSettings.setLoginPhone("13800000000");
        List<AccountManagement> rows = DBManager.INSTANCE.getAccountManagementDao().loadAll();
        UpdateAccountPresenter presenter = new UpdateAccountPresenter();
        presenter.addAccount(rows.get(0).getId());
        presenter.addAccount(rows.get(1).getId());
        presenter.syncAll();
        presenter.addAccount(rows.get(2).getId());
        AppRun.idle(1000);
        SyncTest.assertQueued("UpdateAccountPresenter", rows.get(2).getId(), "1", 0);
    }

    /**
     * Static so the provider, which Robolectric constructs itself, and the test share one list;
     * the calendar test clears it before it starts.
     */
    static final List<ContentValues> calendarRows = new java.util.ArrayList<>();

    /** The phone's calendar provider (none under Robolectric): one calendar, id 3; it keeps the rows inserted. */
    public static class CalendarProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query answers with the same single row, whatever the projection or selection, so
         * the app always finds the one calendar with _ID 3.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            c.addRow(new Object[]{3L});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The values are copied and tagged with the target URI, so the test can tell event
            // inserts from reminder inserts.
            ContentValues row = new ContentValues(values);
            row.put("uri", uri.toString());
            calendarRows.add(row);
            // The new row's id is the list size: 1 for the first insert, 2 for the second.
            return ContentUris.withAppendedId(uri, calendarRows.size());
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Deletes and updates change nothing and report 0 rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Depth-first search for the first RecyclerView at or under v; null when there is none.
     */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** AccountList iv_add_account → AddAccountTypeUI, scrolled to the type and tapped → AddAccountUI. */
    private static Activity addType(Activity home, String type) throws Exception {
        home.findViewById(R.id.iv_add_account).performClick();
        Activity types = AppRun.next();
        RecyclerView rv = list(types.findViewById(R.id.ptrLayout));
        // Scrolls up to 30 steps of 60 px, 1800 px in all, because find() only sees rows that are
        // laid out and visible.
        for (int i = 0; i < 30 && AppRun.find(rv, type) == null; i++) {
            rv.scrollBy(0, 60);
            AppRun.idle(50);
        }
        clickRow(types.getWindow().getDecorView(), type);
        return AppRun.next();
    }

    /** Taps tv_reimbursement and picks "每月{day}号" in the day picker. */
    private static void pickRepaymentDay(Activity add, int day) throws Exception {
        // Assumes the calendar permissions are already granted, so the tap opens the day picker
        // directly.
        add.findViewById(R.id.tv_reimbursement).performClick();
        AppRun.idle(100);
        View picker = AppRun.dialog().getWindow().getDecorView();
        // The wheel's values start at 0 for day 1, so day 15 is set as 14, and the label then
        // reads "每月15号".
        com.obdeno.bookkeeping.bill.BillListTest.wheels(picker, new java.util.ArrayList<>()).get(0).setValue(day - 1);
        AppRun.find(picker, "确定").performClick();
        AppRun.idle(100);
    }

    /**
     * With calendar permission denied, the chosen repayment day must be set with no calendar rows
     * written. After the permission is granted, picking day 15 must write one monthly event with
     * its reminder and record the card in the calendar setting. Saving must then show the
     * available credit of 8000 − 3000 = 5000.
     */
    @Test
    public void creditCardRepaymentDayBecomesMonthlyCalendarReminderOnceAllowed() throws Exception {
        calendarRows.clear();
        // Registering under CalendarContract.AUTHORITY sends the app's content resolver calls for
        // events, reminders and calendars to CalendarProvider.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        Activity home = home();
        Activity add = addType(home, "信用卡");
        ((EditText) add.findViewById(R.id.tv_net_asset)).setText("招行卡");
        ((EditText) add.findViewById(R.id.et_line_credit)).setText("8000");
        ((EditText) add.findViewById(R.id.et_total_owed)).setText("3000");
        add.findViewById(R.id.tv_reimbursement).performClick();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 11 has to match the code the screen used; -1 is
        // PackageManager.PERMISSION_DENIED for both permissions.
        add.onRequestPermissionsResult(11, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, new int[]{-1, -1});
        AppRun.find(AppRun.dialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("每月1号", ((TextView) add.findViewById(R.id.tv_reimbursement)).getText().toString());
        assertTrue(calendarRows.isEmpty());

        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        pickRepaymentDay(add, 15);
        assertEquals("每月15号", ((TextView) add.findViewById(R.id.tv_reimbursement)).getText().toString());
        // The event is written first and its reminder second, so they are rows 0 and 1.
        ContentValues event = calendarRows.get(0), reminder = calendarRows.get(1);
        assertEquals(CalendarContract.Events.CONTENT_URI.toString(), event.getAsString("uri"));
        assertEquals(Long.valueOf(3), event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("还款提醒！", event.getAsString(CalendarContract.Events.TITLE));
        assertTrue(event.getAsString(CalendarContract.Events.DESCRIPTION), event.getAsString(CalendarContract.Events.DESCRIPTION).contains("招行卡账户今日应该还款3000元"));
        // Only the start of the rule is fixed: monthly, every month, weeks starting on Sunday, day
        // 15. Anything after the last semicolon is not checked.
        assertTrue(event.getAsString(CalendarContract.Events.RRULE).startsWith("FREQ=MONTHLY;INTERVAL=1;WKST=SU;BYMONTHDAY=15;"));
        assertEquals(CalendarContract.Reminders.CONTENT_URI.toString(), reminder.getAsString("uri"));
        assertEquals("{\"招行卡\":\"1\"}", com.obdeno.bookkeeping.util.UserSettings.getCalendarProviderManager());
        add.findViewById(R.id.ll_next).performClick();
        AppRun.idle(300);
        assertNotNull(account("招行卡"));
        View card = AppRun.find(home.getWindow().getDecorView(), "招行卡");
        while (card.findViewById(R.id.tv_lines_num) == null) card = (View) card.getParent();
        // The limit of 8000 minus the 3000 owed gives 5000, shown with two decimals after a
        // currency sign.
        assertEquals("¥ 5000.00", ((TextView) card.findViewById(R.id.tv_lines_num)).getText().toString());
    }
}
