/*
 * Drives the bill entry and bill details screens under Robolectric, with the server that
 * AppRun.startServer starts once per class recording the requests. Each test opens the entry
 * screen from BillTest.home and feeds keys through press, which returns the expression and its
 * running result as one string. It then checks the rows the Bookkeeping DAO holds and, in places,
 * the details screen or the server's last request. tapRow and wheels walk the view tree to reach
 * list rows and NumberPicker wheels inside dialogs.
 */
package com.obdeno.bookkeeping.bill;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.BillingDetailsUI;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;
import com.obdeno.bookkeeping.ui.activity.mine.PhotoPickActivity;
import com.obdeno.bookkeeping.util.BookkeepingStats;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.PersistentList;
import com.obdeno.bookkeeping.util.UserSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 6 (keypad, subcategory, date, account, remark, photo, editing) and job 8 (details shown, edit). */
@RunWith(RobolectricTestRunner.class)
public class BillEditTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    static Activity open(Activity home) throws Exception {
        home.findViewById(R.id.iv_center).performClick();
        Activity keep = AppRun.next();
        assertTrue(String.valueOf(keep), keep instanceof KeepAccountsUI);
        return keep;
    }

    /**
     * Returns tv_record and tv_result joined by '=', so "5-8=-3.00" means the expression 5-8 with
     * a running result of -3.00.
     */
    static String press(Activity keep, int... keys) {
        for (int k : keys) keep.findViewById(k).performClick();
        return ((TextView) keep.findViewById(R.id.tv_record)).getText() + "=" + ((TextView) keep.findViewById(R.id.tv_result)).getText();
    }

    /** Taps the list row that shows the text, as the user taps a category cell. */
    static void tapRow(View root, String text) throws Exception {
        // Climbs from the matching view to the child of the RecyclerView, so the click lands on
        // the row item; the text must sit inside a RecyclerView row.
        View v = AppRun.find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppRun.idle(300);
    }

    /**
     * Collects depth-first in child order, so index 0 is the first wheel of a picker dialog.
     */
    static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void keypadAddsSubtractsAndKeepsTwoDecimals() throws Exception {
        Activity keep = open(BillTest.home());
        // The leading minus is dropped and a minus pressed right after plus replaces it, so the
        // record reads 5-8; confirming that negative result only raises the toast.
        assertEquals("5-8=-3.00", press(keep, R.id.tv_jian, R.id.tv_five, R.id.tv_jia, R.id.tv_jian, R.id.tv_eight));
        press(keep, R.id.tv_equal);
        assertEquals("输入的金额有误", ShadowToast.getTextOfLatestToast());
        // Three backspaces remove 8, - and 5, leaving 0.00.
        assertEquals("=0.00", press(keep, R.id.rl_back, R.id.rl_back, R.id.rl_back));
        // The second dot is ignored because 12.5 already has one.
        assertEquals("12.55=12.55", press(keep, R.id.tv_one, R.id.tv_two, R.id.tv_dot, R.id.tv_five, R.id.tv_dot, R.id.tv_five, R.id.tv_five));
        // Backspace trims to 12.5 and plus replaces the new minus; with an operator trailing, the
        // result stays at 12.50.
        assertEquals("12.5+=12.50", press(keep, R.id.rl_back, R.id.tv_jian, R.id.tv_jia));
        assertEquals("12.5+3=15.50", press(keep, R.id.tv_three));
        // A dot right after an operator starts 0.5, so the sum comes to 13.00.
        assertEquals("12.5+3-0.5-2=13.00", press(keep, R.id.tv_jian, R.id.tv_dot, R.id.tv_five, R.id.tv_jian, R.id.tv_two));
        // The first confirm on a pending expression stores nothing, as the empty DAO shows.
        press(keep, R.id.tv_equal);
        assertTrue(DBManager.INSTANCE.getBookkeepingDao().loadAll().isEmpty());
        // Waiting past the one-second guard noted in BillTest.keep lets the second confirm store
        // the 13.0 bill.
        Thread.sleep(1000);
        press(keep, R.id.tv_equal);
        AppRun.idle(300);
        List<Bookkeeping> bills = DBManager.INSTANCE.getBookkeepingDao().loadAll();
        assertEquals(1, bills.size());
        assertEquals(13.0, bills.get(0).getMoney(), 0.001);
    }

    @Test
    public void dotAfterAnOperandOfASumStaysInThatOperand() throws Exception {
        Activity keep = open(BillTest.home());
        // The dot after 3 joins the second operand, so 1+3.5 gives 4.50, and the two confirms
        // store 4.5.
        assertEquals("1+3.5=4.50", press(keep, R.id.tv_one, R.id.tv_jia, R.id.tv_three, R.id.tv_dot, R.id.tv_five));
        press(keep, R.id.tv_equal);
        Thread.sleep(1000);
        press(keep, R.id.tv_equal);
        AppRun.idle(300);
        assertEquals(4.5, DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0).getMoney(), 0.001);
    }

    @Test
    public void subcategoryDateAccountRemarkAndPhotoAreStored() throws Exception {
        Activity keep = open(BillTest.home());
        // The category row opens a popup listing the category and then its subcategories; picking
        // one shows its name in tv_systematic_name.
        tapRow(keep.getWindow().getDecorView(), "餐饮");
        Dialog popup = AppRun.dialog();
        assertEquals("[餐饮, 早餐, 午餐, 晚餐]", AppRun.texts(popup.findViewById(R.id.classify_select_recyclerview)).toString());
        tapRow(popup.getWindow().getDecorView(), "午餐");
        assertEquals("午餐", ((TextView) keep.findViewById(R.id.tv_systematic_name)).getText().toString());

        // Read before the picker opens so that entry 1 can be matched with what wheel value 1
        // selects.
        List<AccountManagement> accounts = BookkeepingStats.INSTANCE.getAccountManagements(true);
        keep.findViewById(R.id.tv_account).performClick();
        Dialog picker = AppRun.dialog();
        wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0).setValue(1);
        AppRun.find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals(accounts.get(1).getAccountName(), ((TextView) keep.findViewById(R.id.tv_account)).getText().toString());

        keep.findViewById(R.id.rl_calendar).performClick();
        Dialog date = AppRun.dialog();
        List<NumberPicker> w = wheels(date.getWindow().getDecorView(), new ArrayList<>());
        // Year, month and day wheels come in that order; month 3 is March.
        w.get(0).setValue(2020);
        w.get(1).setValue(3);
        w.get(2).setValue(15);
        AppRun.find(date.getWindow().getDecorView(), "确定").performClick();
        assertEquals("2020.03.15", ((TextView) keep.findViewById(R.id.tv_calendar)).getText().toString());

        keep.findViewById(R.id.tv_remark).performClick();
        EditText remark = AppRun.dialog().findViewById(R.id.mTitle);
        // The surrounding spaces check that the stored remark is trimmed.
        remark.setText(" 午饭 ");
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.idle(200);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Captured first so that assertNotSame proves the pick result sent a new upload of the
        // written file.
        Object before = AppRun.server.last("App/Category/upload");
        keep.findViewById(R.id.ll_camera).performClick();
        AppRun.dialog().findViewById(R.id.bottom_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(keep).getNextStartedActivityForResult();
        assertEquals(PhotoPickActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Hands back result code 333 with the file path under data_return as PhotoPickActivity's
        // result.
        shadowOf(keep).receiveResult(pick.intent, 333, new Intent().putExtra("data_return", photo.getPath()));
        AppRun.idle(1000);
        assertNotSame(before, AppRun.server.last("App/Category/upload"));

        // With no operator pending, one confirm stores the bill.
        press(keep, R.id.tv_eight, R.id.tv_equal);
        AppRun.idle(300);
        Bookkeeping bill = DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0);
        assertTrue(bill.getPic(), bill.getPic().contains("_bill.png"));
        // The subcategory and its parent category are stored as the codes 1012 and 101.
        assertEquals("1012", bill.getClassify());
        assertEquals("101", bill.getClassifyParent());
        assertEquals("午饭", bill.getRemark());
        assertEquals(String.valueOf(accounts.get(1).getId()), bill.getAccountId());
        assertEquals(DateUtil.parseMillis("2020-03-15", false), (long) bill.getTargetTime());
        BillingDetailsUI.start(keep, bill.getClassify(), bill.getCreateTime());
        Activity details = AppRun.next();
        List<String> shown = AppRun.texts(details.getWindow().getDecorView());
        // The details screen shows the money as -8.00 and the date with its weekday.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("午餐", "-8.00", "03月15日  周日", "午饭", "账户：" + accounts.get(1).getAccountName())));
        details.findViewById(R.id.sd_pic).performClick();
        assertNotNull(AppRun.dialog().findViewById(R.id.ad_image));
    }

    @Test
    public void detailsEditUpdatesTheSameRow() throws Exception {
        Activity home = BillTest.home();
        UserSettings.setLoginPhone("13800000000");
        BillTest.keep(home, R.id.tv_one, R.id.tv_two);
        AppRun.idle(1000);
        Bookkeeping kept = DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0);
        home.findViewById(R.id.bill_detail_item_bj).performClick();
        Activity details = AppRun.next();
        List<String> shown = AppRun.texts(details.getWindow().getDecorView());
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the weekday
        // characters; for example, Wednesday is 4, which gives index 3. The bill kept without a
        // chosen date is expected on today's date.
        String weekday = "周" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("餐饮", "-12.00", DateUtil.formatMonthDay(kept.getTargetTime()) + "  " + weekday, "账户：现金")));
        details.findViewById(R.id.options).performClick();
        Activity edit = AppRun.next();
        assertTrue(String.valueOf(edit), edit instanceof KeepAccountsUI);
        // Edit reopens the entry screen prefilled with 12.0.
        assertEquals("12.0", ((TextView) edit.findViewById(R.id.tv_result)).getText().toString());
        press(edit, R.id.ll_income, R.id.tv_three, R.id.tv_zero, R.id.tv_equal);
        AppRun.idle(1000);
        // Editing updates the row in place: there is still one row with the same id and create
        // time, now holding money 30.0, type 2 and classify 107.
        List<Bookkeeping> bills = DBManager.INSTANCE.getBookkeepingDao().loadAll();
        assertEquals(1, bills.size());
        assertEquals(kept.getId(), bills.get(0).getId());
        assertEquals(30.0, bills.get(0).getMoney(), 0.001);
        assertEquals("2 107 " + kept.getCreateTime(), bills.get(0).getType() + " " + bills.get(0).getClassify() + " " + bills.get(0).getCreateTime());
        assertTrue(edit.isFinishing());
        // The server's last setBillData request carries type 2 and money 30.0, and the
        // UpdateBillPresenter queue is left empty.
        assertEquals("2", AppRun.server.last("App/Category/setBillData").get("type"));
        assertTrue(AppRun.server.last("App/Category/setBillData").get("recordData").contains("\"money\":30.0"));
        assertTrue(new PersistentList("UpdateBillPresenter").loadList().isEmpty());
        // The details and home screens both refresh to show the edited bill.
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("工资", "30.00")));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("工资"));
    }
}
