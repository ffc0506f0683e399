/*
 * Checks the home screen's month bill list and the search screen under Robolectric. Bills are kept
 * through BillTest.keep, and then the list rows, month totals and budget views are read back as
 * text. pickMonth and wheels move a year/month picker dialog to another month. The search test
 * walks through the empty, unmatched and cleared-history states and checks the stored search
 * records through RecordsDao.
 */
package com.obdeno.bookkeeping.bill;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obdeno.bookkeeping.AppRun;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.RecordsDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;

/** Jobs 7 and 9: MonthBillFragment's day groups, month totals, budget and month picker; SearchUI's no-match and history clearing. */
@RunWith(RobolectricTestRunner.class)
public class BillListTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** The NumberPickers (wheels) of a picker dialog, in order. */
    public static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Sets a year/month picker dialog to the calendar's month and taps its confirm view. */
    static void pickMonth(Calendar month, int confirmId) throws Exception {
        Dialog d = AppRun.dialog();
        List<NumberPicker> w = wheels(d.getWindow().getDecorView(), new ArrayList<>());
        w.get(0).setValue(month.get(Calendar.YEAR));
        // Calendar months start at 0, so March (2) is set on the month wheel as 3.
        w.get(1).setValue(month.get(Calendar.MONTH) + 1);
        d.findViewById(confirmId).performClick();
        AppRun.idle(300);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void monthShowsDayTotalsBudgetAndPickerSwitchesMonth() throws Exception {
        Activity home = BillTest.home();
        // The budget icon opens a budget screen; entering 100 and tapping next sets the budget
        // shown below.
        home.findViewById(R.id.search_lay_icon).performClick();
        Activity budget = AppRun.next();
        ((EditText) budget.findViewById(R.id.ed_money)).setText("100");
        budget.findViewById(R.id.bt_next).performClick();
        BillTest.keep(home, R.id.tv_one, R.id.tv_two);
        BillTest.keep(home, R.id.tv_five);
        // Both bills are kept today, so they share one day group whose header sums them as
        // 支出:17.00 above the rows -12.00 and -5.00.
        List<String> shown = AppRun.texts(home.findViewById(R.id.month_bill_recycler));
        assertTrue(shown.toString(), shown.contains("支出:17.00") && shown.contains("-12.00") && shown.contains("-5.00"));
        assertEquals("17.00", text(home, R.id.text_expenditure));
        assertEquals("0.00", text(home, R.id.text_income));
        assertEquals("100.00", text(home, R.id.text_budget_amout));
        assertEquals("距离目标", text(home, R.id.text_distance_money_title));
        // The distance to target is the budget minus spending, 100 - 17 = 83.00, and the progress
        // bar shows 17 of 100.
        assertEquals("83.00", text(home, R.id.text_distance_money_amout));
        ProgressBar bar = home.findViewById(R.id.budget_progressBar);
        assertEquals(100, bar.getMax());
        assertEquals(17, bar.getProgress());

        // Rewriting a bill's target time to one month back and picking that month lists -7.00 but
        // not -12.00, with expenditure 7.00 and budget 0.00.
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        Bookkeeping old = WaitingBillTest.bill(1);
        old.setTargetTime(before.getTimeInMillis());
        DBManager.INSTANCE.getBookkeepingDao().update(old);
        home.findViewById(R.id.date_picker_layout).performClick();
        pickMonth(before, R.id.timepicker_confirm);
        shown = AppRun.texts(home.findViewById(R.id.month_bill_recycler));
        assertTrue(shown.toString(), shown.contains("-7.00") && !shown.contains("-12.00"));
        assertEquals("7.00", text(home, R.id.text_expenditure));
        assertEquals("0.00", text(home, R.id.text_budget_amout));
        home.findViewById(R.id.search_lay_icon).performClick();
        // Opening the budget while a past month is selected is refused with this toast.
        assertEquals("不可设置以往月份预算!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void largeMonthTotalReadsPlain() throws Exception {
        Activity home = BillTest.home();
        // A one followed by seven zeros, 10000000, must show as 10000000.00 in plain digits.
        BillTest.keep(home, R.id.tv_one, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero, R.id.tv_zero);
        assertEquals("10000000.00", text(home, R.id.text_expenditure));
    }

    @Test
    public void searchWithoutMatchShowsEmptyAndHistoryClears() throws Exception {
        Activity home = BillTest.home();
        BillTest.keep(home, R.id.tv_five);
        home.findViewById(R.id.search_layout).performClick();
        Activity search = AppRun.next();
        EditText input = search.findViewById(R.id.search_input);
        // Searching with empty input raises a toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // No bill matches this text, so the empty layout shows and the record list is gone.
        input.setText("旅游");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(300);
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.record_list).getVisibility());
        // After cancelling, reopening search lists the earlier term in its history; clearing the
        // history hides that layout and empties the stored records.
        search.findViewById(R.id.search_record_cancel).performClick();
        home.findViewById(R.id.search_layout).performClick();
        Activity again = AppRun.next();
        AppRun.idle(300);
        assertTrue(AppRun.texts(again.findViewById(R.id.history_layout)).contains("旅游"));
        again.findViewById(R.id.clear_history).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.history_layout).getVisibility());
        assertTrue(new RecordsDao(again).getRecordsList().isEmpty());
    }
}
