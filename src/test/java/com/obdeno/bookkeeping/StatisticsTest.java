/*
 * Drives the home screen's statistics tab under Robolectric, with the server AppRun starts, and
 * checks the figures it derives from bills. Each test builds a small ledger, partly through the
 * real keypad and budget screens and partly through bill(), which writes rows straight into the
 * Bookkeeping table, then posts CmdEvent.REFRESH_DATA_ONE on EventBus so the screens reload.
 * stats() switches to the tab and returns its fragment, and text() reads labels from that
 * fragment's view. The assertions follow one set of totals from the month view into the pie and
 * legend, the budget panel, the line chart, the year view and the detail screens.
 */
package com.obdeno.bookkeeping;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.chart.charts.LineChart;
import com.github.mikephil.chart.charts.PieChart;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.data.LineData;
import com.github.mikephil.chart.data.LineDataSet;
import com.github.mikephil.chart.data.PieEntry;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.BillingDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.ChartDetailsUI;
import com.obdeno.bookkeeping.ui.fragment.BillStatisticsFragment;
import com.obdeno.bookkeeping.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 22-23 (and 15's display): statistics tab figures, budget line and drill-down to the bills. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Started once for the whole class, before any test launches the app.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    /** A bill as KeepAccountsUI stores it (day start as TargetTime), in a top-level category of the type. */
    static ClassifiedInfomation bill(String type, int skip, double money, Calendar day) {
        // Picks the category by position among top-level rows (empty Parent) of book 1 and the
        // given type: skip 3 gives the fourth such row. greenDAO's unique() returns null when no
        // row is left, and c.getId() then throws.
        ClassifiedInfomation c = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L),
                ClassifiedInfomationDao.Properties.Type.eq(type), ClassifiedInfomationDao.Properties.Parent.eq("")).offset(skip).limit(1).unique();
        Bookkeeping b = new Bookkeeping();
        b.setType(Integer.parseInt(type));
        b.setMoney(money);
        // Classify and ClassifyParent both hold the top-level id, so the bill counts under that
        // category in the pie and its legend.
        b.setClassify(String.valueOf(c.getId()));
        b.setClassifyParent(String.valueOf(c.getId()));
        b.setBooksType(1L);
        b.setIsDelete(true);
        // Calendar.MONTH is zero-based, hence the + 1: month index 2 is written as 3 in the
        // year-month-day string that parseMillis reads.
        b.setTargetTime(DateUtil.parseMillis(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH), false));
        // Adding the amount in milliseconds gives bills of different amounts distinct creation
        // times, even when they are inserted within the same millisecond.
        b.setCreateTime(System.currentTimeMillis() + (long) money);
        b.setUpdateTime(System.currentTimeMillis());
        DBManager.INSTANCE.getBookkeepingDao().insert(b);
        return c;
    }

    /**
     * Selecting navigation_1 must leave the view pager on page 1. The fragment is then found by
     * type among the activity's fragments, and get() throws if none is attached.
     */
    static BillStatisticsFragment stats(HomeUI home) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_1);
        AppRun.idle(500);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        return (BillStatisticsFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BillStatisticsFragment).findFirst().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsShowTotalsSharesBudgetAndOpenDetails() throws Exception {
        HomeUI home = LedgerTest.home();
        // The icon opens the budget screen. The 40 entered there is the monthly spending target
        // that the later over-budget figures are measured against.
        home.findViewById(R.id.search_lay_icon).performClick();
        Activity budget = AppRun.next();
        ((EditText) budget.findViewById(R.id.ed_money)).setText("40");
        budget.findViewById(R.id.bt_next).performClick();
        home.findViewById(R.id.iv_center).performClick();
        Activity keep = AppRun.next();
        // Keys 1, 2 and = on the keypad screen enter and save a 12.00 expense in whatever category
        // that screen preselects.
        for (int k : new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_equal}) keep.findViewById(k).performClick();
        AppRun.idle(500);
        // other is set to day 1 before the shift, so the month change cannot clamp the day. It
        // lands in the next month, or in the previous month in December, so it stays in the
        // current year but never in the current month.
        Calendar now = Calendar.getInstance(), other = Calendar.getInstance();
        other.set(Calendar.DAY_OF_MONTH, 1);
        other.add(Calendar.MONTH, now.get(Calendar.MONTH) == 11 ? -1 : 1);
        int month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
        // At this point the keypad bill is the only row, so the first loaded bill's ClassifyParent
        // names the category its 12.00 went into.
        String food = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(1L),
                ClassifiedInfomationDao.Properties.Id.eq(DBManager.INSTANCE.getBookkeepingDao().loadAll().get(0).getClassifyParent())).unique().getName();
        // The ledger now holds expenses of 12 (food) and 36 (fourth top-level expense category)
        // this month, income of 100 this month, and an expense of 20 in other's month.
        String home2 = bill("1", 3, 36, now).getName();
        bill("2", 0, 100, now);
        bill("1", 0, 20, other);
        // Rows written by bill() bypass the screens, so the refresh event is what makes the tabs
        // reload them.
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        AppRun.idle(500);
        List<String> monthBill = AppRun.texts(home.findViewById(R.id.viewpager));
        // Month view: 12 + 36 = 48 spent against the 40 target, so 8.00 over.
        assertTrue(monthBill.toString(), monthBill.containsAll(Arrays.asList("支出目标", "40.00", "超出目标", "8.00")));
        View root = stats(home).getView();
        // Expense 48, income 100, balance 100 - 48 = 52. The 20 in the other month is left out.
        assertEquals(Arrays.asList("48.00", "100.00", "52.00"), Arrays.asList(text(root, R.id.pay_text), text(root, R.id.Income_text), text(root, R.id.Balance_text)));
        List<PieEntry> slices = ((PieChart) root.findViewById(R.id.pie_chart)).getData().getDataSet().getEntries();
        // There are two slices, food 12 and home2 36 out of 48, which the legend shows as 25.0%
        // and 75.0%.
        assertEquals(2, slices.size());
        for (PieEntry e : slices) assertEquals(e.getLabel().equals(food) ? 12f : 36f, e.getY(), 0.001f);
        List<String> legend = AppRun.texts(root.findViewById(R.id.pie_legend_list));
        assertTrue(legend.toString(), legend.containsAll(Arrays.asList(food, "25.0%", "￥12.00", home2, "75.0%", "￥36.00")));
        assertEquals("超出本月支出预算", text(root, R.id.budget_title_text));
        assertEquals("8.00", text(root, R.id.budget_amount_text));
        // On the income tab the only slice is the 100 income, and the budget panel is hidden.
        root.findViewById(R.id.income_tab).performClick();
        assertEquals(100f, ((PieChart) root.findViewById(R.id.pie_chart)).getData().getDataSet().getEntries().get(0).getY(), 0.001f);
        assertEquals(View.GONE, root.findViewById(R.id.budget_panel).getVisibility());
        // The balance tab puts total income first and total expense (48) second.
        root.findViewById(R.id.balance_tab).performClick();
        slices = ((PieChart) root.findViewById(R.id.pie_chart)).getData().getDataSet().getEntries();
        assertEquals(Arrays.asList("总收入", "总支出"), Arrays.asList(slices.get(0).getLabel(), slices.get(1).getLabel()));
        assertEquals(48f, slices.get(1).getY(), 0.001f);
        root.findViewById(R.id.expense_tab).performClick();
        AppRun.idle(300);
        // Back on the expense tab, tapping the food legend row opens its month detail, which shows
        // the year-month heading, the 12.00 total and the single -12.00 bill.
        LedgerTest.click(root.findViewById(R.id.pie_legend_list), food);
        Activity details = AppRun.next();
        assertTrue(String.valueOf(details), details instanceof ChartDetailsUI);
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(now.get(Calendar.YEAR) + "年" + month + "月", "支出:12.00", "-12.00")));
        details.findViewById(R.id.bill_detail_item_bj).performClick();
        assertTrue(AppRun.next() instanceof BillingDetailsUI);

        // Line chart entries are indexed by day of month from 0, so today's values sit at day - 1.
        // Expenses are plotted negative (-48) in data set 0, and income (100) in set 1.
        root.findViewById(R.id.chart_tab_text).performClick();
        root.findViewById(R.id.income_chart_button).performClick();
        AppRun.idle(300);
        LineData lines = ((LineChart) root.findViewById(R.id.lineChart)).getLineData();
        assertEquals(-48f, ((LineDataSet) lines.getDataSetByIndex(0)).getEntries().get(day - 1).getY(), 0.001f);
        assertEquals(100f, ((LineDataSet) lines.getDataSetByIndex(1)).getEntries().get(day - 1).getY(), 0.001f);
        // Tapping today's date row lists that day's bills, and tapping the home2 bill opens its
        // detail with the 36.00 expense.
        LedgerTest.click(root.findViewById(R.id.line_chart_list), DateUtil.formatMonthDay(DateUtil.parseMillis(now.get(Calendar.YEAR) + "-" + month + "-" + day, false)));
        AppRun.idle(300);
        LedgerTest.click(root.findViewById(R.id.line_chart_list), home2);
        details = AppRun.next();
        assertTrue(AppRun.texts(details.getWindow().getDecorView()).containsAll(Arrays.asList(home2, "支出:36.00", "-36.00")));

        // Choosing the current year widens every figure: expense becomes 48 + 20 = 68, and the
        // line chart holds one entry per month.
        LedgerTest.click(root.findViewById(R.id.date_tab_list), String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        assertEquals("68.00", text(root, R.id.pay_text));
        List<Entry> months = ((LineDataSet) ((LineChart) root.findViewById(R.id.lineChart)).getLineData().getDataSetByIndex(0)).getEntries();
        assertEquals(12, months.size());
        assertEquals(-48f, months.get(month - 1).getY(), 0.001f);
        // other.get(MONTH) is already zero-based, so it indexes directly, unlike month - 1 above.
        assertEquals(-20f, months.get(other.get(Calendar.MONTH)).getY(), 0.001f);
        root.findViewById(R.id.detail_tab_text).performClick();
        AppRun.idle(300);
        // The year's food detail must list both -12.00 and -20.00, so the 20 bill placed with skip
        // 0 is expected in the same category as the keypad bill.
        LedgerTest.click(root.findViewById(R.id.pie_legend_list), food);
        List<String> year = AppRun.texts(AppRun.next().getWindow().getDecorView());
        assertTrue(year.toString(), year.containsAll(Arrays.asList(Calendar.getInstance().get(Calendar.YEAR) + "年", "-12.00", "-20.00")));
    }

    @Test
    public void emptyLedgerShowsZeroTotalsAndDateRangeCoversAllBills() throws Exception {
        HomeUI home = LedgerTest.home();
        View root = stats(home).getView();
        // With no bills, the empty layout shows and the totals read 0.00.
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_layout).getVisibility());
        assertEquals("0.00", text(root, R.id.pay_text));
        Calendar before = Calendar.getInstance();
        // Forty days back always falls in an earlier month than today, since no month has more
        // than 31 days.
        before.add(Calendar.DAY_OF_MONTH, -40);
        bill("1", 0, 15, Calendar.getInstance());
        bill("1", 1, 25, before);
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        // Confirming the date chooser unchanged shows the chart. A total of 40.00 = 15 + 25 shows
        // the chosen range takes in both bills, not only the current month's 15.
        root.findViewById(R.id.date_picker_button).performClick();
        AppRun.dialog().findViewById(R.id.chooser_finish).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.chart_layout).getVisibility());
        assertEquals("40.00", text(root, R.id.pay_text));
    }
}
