/*
 * Shows income and expense statistics for the checked book: a category pie chart, a per-day or
 * per-month summary list, a toggled line chart, a budget panel and a row of month tabs where each
 * year's months are followed by a year label. onViewCreated registers with EventBus, binds the
 * views, finds the checked book, then runs initDatePicker and refreshData; a REFRESH_DATA_ONE
 * event repeats those steps. refreshData builds the tabs, picks a month and calls loadPieData and
 * loadMonthLineData, whose results stay in shared fields that the line-chart toggles read.
 * lineDataSets and three 1-based index fields record which series are drawn. Every bookkeeping
 * query filters on book id, null WaterType and IsDelete equal to true.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.chart.animation.Easing;
import com.github.mikephil.chart.charts.PieChart;
import com.github.mikephil.chart.components.Description;
import com.github.mikephil.chart.components.Legend;
import com.github.mikephil.chart.components.XAxis;
import com.github.mikephil.chart.components.YAxis;
import com.github.mikephil.chart.data.Entry;
import com.github.mikephil.chart.data.LineData;
import com.github.mikephil.chart.data.LineDataSet;
import com.github.mikephil.chart.data.PieData;
import com.github.mikephil.chart.data.PieDataSet;
import com.github.mikephil.chart.data.PieEntry;
import com.github.mikephil.chart.formatter.IndexAxisValueFormatter;
import com.github.mikephil.chart.formatter.PercentFormatter;
import com.github.mikephil.chart.highlight.Highlight;
import com.github.mikephil.chart.interfaces.datasets.ILineDataSet;
import com.github.mikephil.chart.listener.OnChartValueSelectedListener;
import com.github.mikephil.chart.utils.ColorTemplate;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.BillZeroBean;
import com.obdeno.bookkeeping.bean.ChartBean;
import com.obdeno.bookkeeping.bean.ChartLineBean;
import com.obdeno.bookkeeping.bean.ChartPieBean;
import com.obdeno.bookkeeping.bean.ChartTimeBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.MyLineChart;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartLineAdapter;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartPieAdapter;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartTimeAdapter;
import com.obdeno.bookkeeping.ui.activity.mine.marker.DayMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.MonthMarkerView;
import com.obdeno.bookkeeping.ui.activity.mine.marker.WeekMarkerView;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.DecimalCalculator;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.PeriodPicker;
import com.obdeno.bookkeeping.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Implements View.OnClickListener for every clickable view wired in bindViews and
 * OnChartValueSelectedListener for the pie chart; both callbacks run on this one instance, so
 * every handler shares the fields below, and a loader called from a click overwrites whatever an
 * earlier load left in them.
 */
public class BillStatisticsFragment extends BaseFragment implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * The three chart buttons toggle the expense, balance and income line series through onClick;
     * the matching legend view gets a new background drawable each time its series is added to or
     * removed from lineChart.
     */
    private LinearLayout expenseChartButton;
    private View expenseLegendView;
    /**
     * Each indicator marks one statistics tab: a tab click makes its own indicator VISIBLE and the
     * other two INVISIBLE. The text views next to them show the expense, balance and income totals
     * of the latest pie load, or "0.00" when that load found nothing.
     */
    private ImageView expenseIndicator;
    private TextView expenseText;
    private LinearLayout balanceChartButton;
    private View balanceLegendView;
    private ImageView balanceIndicator;
    private TextView balanceText;
    private LinearLayout incomeChartButton;
    private View incomeLegendView;
    private ImageView incomeIndicator;
    private TextView incomeText;

    /**
     * Hidden together with pieLegendList when the pie shows the balance (mode 3) and made visible
     * again by modes 1 and 2.
     */
    private View pieLegendView;
    private PieChart pieChart;
    /**
     * Receives a new ChartLineAdapter from loadMonthLineData or loadYearLineData, with one row per
     * day of the month or per month of the year.
     */
    private RecyclerView summaryList;
    private RecyclerView pieLegendList;
    /**
     * Overwritten each time bindViews or refreshData gives a list its manager, so it refers only
     * to the manager created last; each list keeps the manager it was given.
     */
    private LinearLayoutManager layoutManager;
    private ChartPieAdapter pieLegendAdapter;
    /**
     * Formats every displayed amount with exactly two decimals, e.g. 12.5 becomes "12.50" and 3
     * becomes "3.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * After a load that found entries, holds exactly two beans, total income first and total
     * expense second; setPieData draws them as the two slices of mode 3.
     */
    private ArrayList<ChartPieBean> totalPieItems; // 总支出 总收入
    /**
     * One bean per category with at least one expense entry in the period, carrying the summed
     * money, the entry count, the category name and the icon id; incomePieItems holds the same for
     * income entries.
     */
    private ArrayList<ChartPieBean> expensePieItems; //支出
    private ArrayList<ChartPieBean> incomePieItems; //收入

    Date pickerStartDate;
    Date pickerEndDate;

    /**
     * Recomputed by loadPieData and loadPieDataRange from the category beans and read again by
     * configurePieChart for the centre text, so the pie must be configured after the totals are
     * summed.
     */
    private double expenseTotal = 0.0D;
    private double incomeTotal = 0.0D;
    NestedScrollView contentScroll;
    TextView titleText;
    TextView extraTitleText;
    TextView extraValueText;
    RecyclerView dateTabList;
    private TextView detailTabText;
    private TextView chartTabText;
    private LinearLayout tabBar;
    RelativeLayout chartLayout;
    MyLineChart lineChart;
    private LinearLayout detailPanel;
    private LinearLayout chartPanel;
    private LinearLayout budgetPanel;
    private TextView datePickerButton;
    private RelativeLayout expenseTab;
    private RelativeLayout incomeTab;
    private RelativeLayout balanceTab;
    private TextView budgetTitleText;
    private TextView budgetAmountText;
    /**
     * One ChartLineBean per day (loadMonthLineData) or per month (loadYearLineData). Both lists
     * carry the same pay, income and balance figures at each position, but payLineBeans holds the
     * expense items and incomeLineBeans the income items. loadDailyLineChart takes its day count
     * from payLineBeans.
     */
    private List<ChartLineBean> payLineBeans;
    private List<ChartLineBean> incomeLineBeans;
    /**
     * Rebuilt at the start of every day or month iteration, so after a loader finishes they hold
     * only the items of the last day of the month or of month 12.
     */
    private List<ChartLineBean.ListBean> dayExpenseItems;
    private List<ChartLineBean.ListBean> dayIncomeItems;
    private List<ChartLineBean.ListBean> dayExtraItems;

    /**
     * Entries of the day or month currently being grouped by category in the line loaders.
     */
    private List<Bookkeeping> dayBookkeepings;
    // 当前选中的账本
    private BooksScene currentBook;
    // 日期选择器
    com.bigkoo.pickerview.view.TimePickerView datePicker;

    /**
     * Filled by loadYearLineData with exactly twelve beans each, times 1 to 12, including zero
     * beans for months without entries; loadMonthlyLineChart plots them by list position.
     */
    private List<ChartBean> payMonthBeans;
    private List<ChartBean> incomeMonthBeans;
    private List<ChartBean> balanceMonthBeans;
    /**
     * Entries of the period read by the latest pie load, ordered by ClassifyParent descending;
     * once grouped into a HashMap that order no longer decides the order of slices or legend rows.
     */
    private List<Bookkeeping> periodBookkeepings;
    // 1 支出，2 收入，3 结余
    int chartType = 1;
    private int defaultMode = 1;
    private DayMarkerView detailsMarker;

    // 统计周期：1 按月，2 按年
    int viewMode = 1;
    /**
     * When true, the statistics tabs reload baseYear with currentMonth directly instead of working
     * out the month from the range of entries.
     */
    boolean yearView = false;
    /**
     * Series currently drawn on lineChart, in the order they were added. The data loaders never
     * rebuild this list; only the toggles in loadDailyLineChart and loadMonthlyLineChart add or
     * remove entries, so it outlives a change of month or year.
     */
    List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
    /**
     * Per-iteration sums in both line loaders: the totals of one day in loadMonthLineData and of
     * one month in loadYearLineData, reset to zero before each iteration and copied into that
     * iteration's ChartLineBeans.
     */
    private float monthPayTotal = 0F;
    private float monthIncomeTotal = 0F;

    /**
     * Zero means the series is not drawn; otherwise the series sits at this 1-based position in
     * lineDataSets. For example, expense added first gets 1 and income added next gets 2; removing
     * expense then moves income down to 1.
     */
    int expenseLineIndex = 0;
    int incomeLineIndex = 0;
    int balanceLineIndex = 0;

    /**
     * Sums of one month's per-time beans in loadYearLineData, reset at the start of each month and
     * stored in that month's bean.
     */
    private float periodPayTotal = 0F;
    private float periodIncomeTotal = 0F;
    private float periodBalanceTotal = 0F;
    /**
     * Extremes over the plotted bean lists; the two maxima set the left axis range, and expenseMax
     * also sets its lower limit.
     */
    private double incomeMax = 0.0D;
    private double expenseMax = 0.0D;
    private double balanceMin = 0.0D;
    /**
     * Days from 1 to daysInPeriod that have no bean yet in the matching day list;
     * loadDailyLineChart rebuilds all three on every call.
     */
    private List<Integer> expenseGapDays = new ArrayList<Integer>();
    private List<Integer> balanceGapDays = new ArrayList<Integer>();
    private List<Integer> incomeGapDays = new ArrayList<Integer>();
    /**
     * Flags that say which series are on; a series is removed only while another flag is set, so
     * the chart never loses its last line. The expense flag starts true although nothing is drawn
     * until the first toggle adds the expense line.
     */
    boolean expenseSelected = true;
    boolean incomeSelected = false;
    boolean balanceSelected = false;
    /**
     * Built by loadMonthLineData with one bean per distinct TargetTime that has entries, keyed by
     * day of month. loadYearLineData rebuilds them for each month, leaving only month 12's beans
     * at the end. The three lists always gain beans together with the same time key.
     */
    private List<ChartBean> payDayBeans;
    private List<ChartBean> incomeDayBeans;
    private List<ChartBean> balanceDayBeans;
    /**
     * Number of days to plot, taken by loadDailyLineChart from the size of payLineBeans, which is
     * the month's day count.
     */
    private int daysInPeriod = 0;
    private ChartLineAdapter summaryAdapter;
    /**
     * All entries of the book in ascending TargetTime, read by refreshData to find the first and
     * last month with data.
     */
    private List<Bookkeeping> allBookkeepings;
    private ChartTimeAdapter dateTabAdapter;
    /**
     * Tab labels: month numbers as strings, each year's run followed by the year itself, so every
     * label parses as an int in the scroll logic of refreshData.
     */
    private List<ChartTimeBean> dateTabItems;
    /**
     * Year and 1-based month of the first and last entry, set by refreshData and read again by the
     * statistics tabs in onClick to pick a month.
     */
    int startYear;
    int endYear;
    int startMonth;
    private int endMonth;
    /**
     * Loop state of refreshData's two passes over the years and months that hold data.
     */
    private int loopYear;
    private int loopStartMonth;
    private int loopEndMonth;
    /**
     * Today's 1-based month in the GMT+8 zone, set by refreshData and passed to the loaders
     * whenever the data range reaches today.
     */
    int currentMonth;
    private int currentYear;
    /**
     * Incremented once per label in refreshData's second pass, which leaves each year's inner loop
     * at the current month's label.
     */
    private int dataCount;
    /**
     * Set to today's year by refreshData; used in place of the data range when yearView is true.
     */
    int baseYear;
    private int nowYear;
    private int nowMonth;
    boolean shouldRefresh = true;

    /**
     * Day-level bounds of the date picker, set by initDatePicker from the earliest and latest
     * entry.
     */
    int firstYear;
    int firstMonth;
    int firstDay;
    int lastYear;
    int lastMonth;
    int lastDay;

    private ImageView helpButton;

    private List<Bookkeeping> monthBookkeepings;

    private TextView monthTabText;

    private TextView yearTabText;

    private ImageView closeChartButton;
    /**
     * Entries read by initDatePicker; a non-empty list also tells onClick that datePicker has been
     * built.
     */
    List<Bookkeeping> rangeBookkeepings;

    private LinearLayout emptyLayout;
    private TextView emptyHintText;

    /**
     * Raw list of BillOneBean rows, one per entry whose category is found, built by the two line
     * loaders.
     */
    private ArrayList billItems;

    /**
     * Loaded in configurePieChart just before setPieData applies it to the pie's value labels.
     */
    private Typeface chartTypeface;//图表字体

    /**
     * Create time of the entry currently turned into a BillOneBean; copied into that bean right
     * after being read.
     */
    private Long createTime;
    /**
     * Scratch references to the beans most recently appended to the day or month chart lists.
     */
    private ChartBean balanceChartBean;
    private ChartBean incomeChartBean;
    private ChartBean payChartBean;
    private ChartLineBean payLineBean;
    private ChartLineBean incomeLineBean;

    // 按账单的时间范围初始化日期选择器
    private void initDatePicker() {

        // Same filters and ascending TargetTime order as refreshData, so element 0 is the earliest
        // entry and the last element the latest.
        QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
        queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
        queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true));
        queryBuilder.orderAsc(BookkeepingDao.Properties.TargetTime);
        this.rangeBookkeepings = queryBuilder.list();
        // With no entries no picker is built; datePicker keeps whatever it held and the size check
        // in onClick keeps it from being shown.
        if (this.rangeBookkeepings.size() != 0) {
            this.dateTabList.setVisibility(View.VISIBLE);

            Calendar firstEntryDate = Calendar.getInstance();
            firstEntryDate.setTime(TimeUtil.reformatDate(this.rangeBookkeepings.get(0).getTargetTime().longValue(), "yyyy-MM-dd"));
            // Calendar.MONTH is 0-based, so
            // firstMonth and lastMonth are 0-based, unlike startMonth in refreshData.
            firstYear = firstEntryDate.get(Calendar.YEAR);
            firstMonth = firstEntryDate.get(Calendar.MONTH);
            firstDay = firstEntryDate.get(Calendar.DAY_OF_MONTH);

            Calendar lastEntryDate = Calendar.getInstance();
            lastEntryDate.setTime(TimeUtil.reformatDate(this.rangeBookkeepings.get(this.rangeBookkeepings.size() - 1).getTargetTime().longValue(), "yyyy-MM-dd"));
            lastYear = lastEntryDate.get(Calendar.YEAR);
            lastMonth = lastEntryDate.get(Calendar.MONTH);
            lastDay = lastEntryDate.get(Calendar.DAY_OF_MONTH);

            // The picker opens on the current moment, while setRangDate below passes the first and
            // last entry days as its range.
            Calendar selectedDate = Calendar.getInstance();
            Calendar rangeStart = Calendar.getInstance();
            // set() takes the 0-based month, so the values from get(Calendar.MONTH) go back unchanged. The
            // range runs from the first entry's day to the last entry's day.
            rangeStart.set(firstYear, firstMonth, firstDay);
            Calendar rangeEnd = Calendar.getInstance();
            rangeEnd.set(lastYear, lastMonth, lastDay);
            // The listener objects receive this fragment so picker callbacks can reach its fields;
            // every call builds a new picker that replaces the previous one.
            com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new DateRangeListener(this));
            builder.setDate(selectedDate);
            builder.setRangDate(rangeStart, rangeEnd);

            builder.setLayoutRes(2131427659, new DatePickerViewBinder(this));
            builder.isDialog(true);
            builder.setTimeSelectChangeListener(new DatePickListener(this));
            // Only the year, month and day wheels are shown; the hour, minute and second flags are
            // false.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.isCenterLabel(false);
            builder.setDividerColor(getResources().getColor(2131034116));
            this.datePicker = builder.build();
        }
    }

    /**
     * Rebuilds the month tab row and chooses the month loaded first. When the book has entries it
     * derives the first and last data month and today's month, lists the tab labels, loads pie and
     * line data for the chosen month, scrolls the tabs towards today and attaches the tab adapter.
     * Without entries it hides the tabs and content and shows zero totals.
     */
    private void refreshData() {

        // A new label list on every call, so a refresh after data changes does not append to the
        // old tabs.
        this.dateTabItems = new ArrayList<ChartTimeBean>();
        QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
        queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
        queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true));
        queryBuilder.orderAsc(BookkeepingDao.Properties.TargetTime);
        this.allBookkeepings = queryBuilder.list();
        // Non-empty book: tabs and content are shown and a month is chosen below; an empty book
        // falls through to the zero display at the end.
        if (this.allBookkeepings.size() != 0) {
            this.emptyHintText.setVisibility(View.GONE);
            this.dateTabList.setVisibility(View.VISIBLE);
            this.emptyLayout.setVisibility(View.GONE);
            this.contentScroll.setVisibility(View.VISIBLE);
            Calendar firstEntryDate = Calendar.getInstance();
            firstEntryDate.setTime(TimeUtil.reformatDate(this.allBookkeepings.get(0).getTargetTime().longValue(), "yyyy-MM-dd"));
            startYear = firstEntryDate.get(Calendar.YEAR);
            // Unlike initDatePicker, the months stored here are 1-based, e.g. Calendar.MONTH 0 is
            // stored as 1 for January.
            startMonth = firstEntryDate.get(Calendar.MONTH) + 1;
            Calendar lastEntryDate = Calendar.getInstance();
            lastEntryDate.setTime(TimeUtil.reformatDate(this.allBookkeepings.get(this.allBookkeepings.size() - 1).getTargetTime().longValue(), "yyyy-MM-dd"));
            endYear = lastEntryDate.get(Calendar.YEAR);
            endMonth = lastEntryDate.get(Calendar.MONTH) + 1;
            Calendar today = Calendar.getInstance();
            // The zone is set before the fields are read, so year and month are those of GMT+8; at
            // 20:00 UTC on a month's last day the fields already give the next month.
            today.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            this.currentYear = today.get(Calendar.YEAR);
            this.currentMonth = today.get(Calendar.MONTH) + 1;
            this.nowYear = today.get(Calendar.YEAR);
            this.nowMonth = today.get(Calendar.MONTH) + 1;
            // baseYear starts as the current year and is the year tab clicks load when yearView is
            // on.
            this.baseYear = this.currentYear;

            // 每年的月份标签后跟一个年份标签
            for (this.loopYear = startYear; this.loopYear <= endYear; this.loopYear++) {
                if (loopYear == startYear) {
                    this.loopStartMonth = startMonth;
                } else {
                    this.loopStartMonth = 1;
                }

                if (loopYear == endYear) {
                    this.loopEndMonth = endMonth;
                } else {
                    this.loopEndMonth = 12;
                }

                // Runs one step past the last month so that extra step becomes the year label. For
                // entries from month 11 of year Y to month 2 of year Y+1 the labels are 11, 12, Y,
                // 1, 2, Y+1.
                for (int i = this.loopStartMonth; i <= this.loopEndMonth + 1; i++) {
                    ChartTimeBean chartTimeBean = new ChartTimeBean();
                    chartTimeBean.setTime(i + "");
                    if (i == this.loopEndMonth + 1) {
                        chartTimeBean.setTime("" + this.loopYear);
                    }
                    this.dateTabItems.add(chartTimeBean);
                }
            }

            // Second pass over the same ranges, counting labels into dataCount. The break leaves
            // only the inner loop at the current month's label, so later years still add all their
            // labels.
            for (this.loopYear = startYear; this.loopYear <= endYear; this.loopYear++) {
                if (loopYear == startYear) {
                    this.loopStartMonth = startMonth;
                } else {
                    this.loopStartMonth = 1;
                }

                if (loopYear == endYear) {
                    this.loopEndMonth = endMonth;
                } else {
                    this.loopEndMonth = 12;
                }

                for (int i = this.loopStartMonth; i <= this.loopEndMonth + 1; i++) {
                    this.dataCount += 1;
                    if (this.currentYear == this.loopYear && this.currentMonth == i) {
                        break;
                    }
                }
            }

            // A new horizontal manager on every call, so the month tabs scroll sideways.
            this.layoutManager = new LinearLayoutManager(getActivity());
            this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.dateTabList.setLayoutManager(this.layoutManager);
            // Chooses the month shown first when the data starts this year. If today's month lies
            // between the first data month and the end of the data, today's month is loaded and
            // the adapter gets 1 as its last argument; otherwise it gets 0. Data that stops before
            // today in this year loads its end month; data that starts after today loads its start
            // month.
            if (startYear == this.currentYear) {
                if (this.currentMonth >= startMonth) {
                    if (endYear > this.currentYear || endMonth >= this.currentMonth) {
                        this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, this.currentYear, this.currentMonth, 1);
                        loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                        loadMonthLineData(this.currentMonth, this.currentYear);
                    } else {
                        this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, endYear, endMonth, 0);
                        loadPieData(this.chartType, endMonth, endYear, this.viewMode);
                        loadMonthLineData(endMonth, endYear);
                    }
                } else {
                    this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, startYear, startMonth, 0);
                    loadPieData(this.chartType, startMonth, startYear, this.viewMode);
                    loadMonthLineData(startMonth, startYear);
                }
            }
            // Data starting in a later year: the first month with data is loaded.
            if (startYear > this.currentYear) {
                this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, startYear, startMonth, 0);
                loadPieData(this.chartType, startMonth, startYear, this.viewMode);
                loadMonthLineData(startMonth, startYear);
            }
            // Data starting in an earlier year: today's month when the data reaches it, otherwise
            // the first month with data. Entries from month 5 of one earlier year to month 3 of
            // the next earlier year load that month 5.
            if (startYear < this.currentYear) {
                if (endYear >= this.currentYear) {
                    if (endYear > this.currentYear || endMonth >= this.currentMonth) {
                        this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, this.currentYear, this.currentMonth, 1);
                        loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                        loadMonthLineData(this.currentMonth, this.currentYear);
                    } else {
                        this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, startYear, startMonth, 0);
                        loadPieData(this.chartType, startMonth, startYear, this.viewMode);
                        loadMonthLineData(startMonth, startYear);
                    }
                } else {
                    this.dateTabAdapter = new ChartTimeAdapter(getActivity(), this.dateTabItems, startYear, startMonth, 0);
                    loadPieData(this.chartType, startMonth, startYear, this.viewMode);
                    loadMonthLineData(startMonth, startYear);
                }
            }
            // Scrolls the tab row so today's month comes into view. The loop keeps the last index
            // whose label equals the current year; month labels stay at 13 or below, so the match
            // is the year label that follows the current year's months.
            if (startYear == this.currentYear) {
                if (this.currentMonth >= startMonth && (endYear > this.currentYear || endMonth >= this.currentMonth)) {
                    int scrollToPosition = 1;
                    int i = 0;
                    while (i < this.dateTabItems.size()) {
                        if (Integer.parseInt(this.dateTabItems.get(i).getTime()) == this.currentYear) {
                            scrollToPosition = i;
                        }
                        i++;
                    }
                    // Steps back from the year label: by 1 when the label just before it is
                    // today's month, otherwise by 2. For labels 5, 6, Y with today in month 6 the
                    // scroll goes to the 6; with today in month 5 it goes two back, to the 5.
                    int i2 = (startYear > this.currentYear || Integer.parseInt(this.dateTabItems.get(scrollToPosition - 1).getTime()) == this.currentMonth) ? 1 : 2;
                    this.dateTabList.scrollToPosition(scrollToPosition - i2);
                } else {
                    this.dateTabList.scrollToPosition(0);
                }
            }
            // Data only in later years: the row starts at the first tab.
            if (startYear > this.currentYear) {
                this.dateTabList.scrollToPosition(0);
            }
            // Same scroll rule for data that begins before this year and reaches today's month;
            // data ending earlier scrolls to the first tab.
            if (startYear < this.currentYear) {
                if (endYear > this.currentYear || endYear == this.currentYear && endMonth >= this.currentMonth) {
                    int scrollToPosition2 = 1;
                    for (int i3 = 0; i3 < this.dateTabItems.size(); i3++) {
                        if (Integer.parseInt(this.dateTabItems.get(i3).getTime()) == this.currentYear) {
                            scrollToPosition2 = i3;
                        }
                    }
                    int i4 = (startYear > this.currentYear || Integer.parseInt(this.dateTabItems.get(scrollToPosition2 - 1).getTime()) == this.currentMonth) ? 1 : 2;
                    this.dateTabList.scrollToPosition(scrollToPosition2 - i4);
                } else {
                    this.dateTabList.scrollToPosition(0);
                }
            }
            // The adapter is attached after the scroll call; a new ChartMonthSelectListener
            // holding this fragment is set on every refresh.
            this.dateTabList.setAdapter(this.dateTabAdapter);
            this.dateTabAdapter.setListener(new ChartMonthSelectListener(this));
            return;
        }
        // Empty book: tabs and content are hidden, the empty layout and hint are shown, the hint
        // text comes from TimeUtil.getCurrentYear, and all three totals read "0.00".
        this.dateTabList.setVisibility(View.GONE);
        this.emptyHintText.setVisibility(View.VISIBLE);
        this.emptyHintText.setText(TimeUtil.getCurrentYear());
        this.expenseText.setText("0.00");
        this.balanceText.setText("0.00");
        this.incomeText.setText("0.00");
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.contentScroll.setVisibility(View.GONE);
    }

    /**
     * Builds the category pie, the totals, the legend list and the budget panel for one month
     * (viewMode 1) or one year (viewMode 2), with month 1-based. mode picks the series: 1 expense,
     * 2 income, 3 balance from both totals. With another viewMode both bounds are 0 and
     * periodBookkeepings is not re-read, so the entries of the previous load are used.
     */
    void loadPieData(int mode, int month, int year, int viewMode) {
        this.expensePieItems = new ArrayList<ChartPieBean>();
        this.incomePieItems = new ArrayList<ChartPieBean>();
        this.totalPieItems = new ArrayList<ChartPieBean>();
        // 此处设置表格收支两项金额初始为0
        this.expenseTotal = 0.0D;
        this.incomeTotal = 0.0D;
        // Boxed true compared against IsDelete, the same filter used by every other bookkeeping
        // query in this fragment.
        Boolean queryAllClassifyFlag = true;
        // Declared outside the category loop and reset at the end of each category, while
        // incomeCount is fresh per category; both therefore start every category at zero.
        int expenseCount = 0;
        boolean monthView;
        long startMillis;
        long endMillis;

        // viewMode==1月，==2年view
        if (viewMode == 1) {
            // DateUtil.parseMillis receives text such as year-month-01 with an unpadded month; the
            // day count for the end bound comes from daysInMonth.
            startMillis = DateUtil.parseMillis(year + "-" + month + "-01", false);
            // The end bound is the last millisecond of the last day of the month. For example, month 2 of 2024 ends on the 29th plus that offset.
            endMillis = DateUtil.parseMillis(year + "-" + month + "-" + daysInMonth(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue()), false) + 86399999L;
            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            // greenDAO's between is inclusive at both ends, so an entry exactly at either bound is
            // counted.
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
            this.periodBookkeepings = queryBuilder.list();
            monthView = true;
        } else if (viewMode == 2) {
            // A year runs from the first of month 1 to the end of month 12's last day, 31 plus
            // 86399999 ms.
            startMillis = DateUtil.parseMillis(year + "-1-01", false);
            endMillis = DateUtil.parseMillis(year + "-12-" + daysInMonth(Integer.valueOf(year).intValue(), Integer.valueOf(12).intValue()), false) + 86399999L;
            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
            this.periodBookkeepings = queryBuilder.list();
            monthView = false;
        } else {
            // Any other viewMode leaves both bounds at 0, which the budget lookup and the legend
            // listener then receive.
            startMillis = 0L;
            monthView = true;
            endMillis = 0L;
        }

        // Categories of the book with an empty Parent column, read once and searched again for
        // every group below.
        QueryBuilder<ClassifiedInfomation> classifyQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.currentBook.getId()));
        classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
        // 分类信息列表
        List<ClassifiedInfomation> allClassifyList = classifyQueryBuilder.list();

        if (this.periodBookkeepings.size() != 0) {
            this.emptyLayout.setVisibility(View.GONE);
            this.contentScroll.setVisibility(View.VISIBLE);
            // 父分类：周期内账单列表
            Map<String, List<Bookkeeping>> tempMap = new HashMap<String, List<Bookkeeping>>();
            // Groups entries by their ClassifyParent string; entries sharing the same value end up
            // in one list.
            for (Bookkeeping bookkeeping : this.periodBookkeepings) {
                if (tempMap.containsKey(bookkeeping.getClassifyParent())) {
                    tempMap.get(bookkeeping.getClassifyParent()).add(bookkeeping);
                } else {
                    List<Bookkeeping> tempList = new ArrayList<>();
                    tempList.add(bookkeeping);
                    tempMap.put(bookkeeping.getClassifyParent(), tempList);
                }
            }

            // HashMap iteration order is not the query order, so slice and legend order follow the
            // map rather than ClassifyParent.
            for (Map.Entry<String, List<Bookkeeping>> entry : tempMap.entrySet()) {
                List<Bookkeeping> billItemList = entry.getValue();

                Logger.info("hhh---,m:" + billItemList);

                // Linear search comparing each category id, as text, with the group's
                // ClassifyParent; the last match wins. A group without a matching category yields
                // no bean, so its money is left out of every total and slice.
                ClassifiedInfomation classifiedInfo = null;
                for (ClassifiedInfomation classifyBean : allClassifyList) {
                    if (TextUtils.equals(String.valueOf(classifyBean.getId()), billItemList.get(0).getClassifyParent())) {
                        classifiedInfo = classifyBean;
                    }
                }
                Log.e("classify", "initPieDate: " + classifiedInfo);

                ChartPieBean expensePieItem = new ChartPieBean();
                ChartPieBean incomePieItem = new ChartPieBean();
                double incomeSum = 0.0D;
                double expenseSum = 0.0D;
                int incomeCount = 0;
                for (int k = 0; k < billItemList.size(); k++) {
                    Logger.info("hhh---,item:" + billItemList.get(k));

                    // Type 1 counts as expense and type 2 as income; entries of any other type add
                    // nothing to either sum.
                    if (billItemList.get(k).getType() == 1) {
                        expenseSum += billItemList.get(k).getMoney();
                        expenseCount++;
                    } else if (billItemList.get(k).getType() == 2) {
                        incomeSum += billItemList.get(k).getMoney();
                        incomeCount++;
                    }
                }

                // 向数据源添加分类
                if (classifiedInfo != null) {
                    // A category gets an expense bean, an income bean, both or neither, depending
                    // on which types its entries hold.
                    if (expenseCount > 0) {
                        expensePieItem.setMoney(expenseSum);
                        expensePieItem.setLength(expenseCount);
                        expensePieItem.setName(classifiedInfo.getName());
                        expensePieItem.setPic(classifiedInfo.getIconId());
                        this.expensePieItems.add(expensePieItem);
                    }
                    if (incomeCount > 0) {
                        incomePieItem.setMoney(incomeSum);
                        incomePieItem.setLength(incomeCount);
                        incomePieItem.setName(classifiedInfo.getName());
                        incomePieItem.setPic(classifiedInfo.getIconId());
                        this.incomePieItems.add(incomePieItem);
                    }
                }
                // Resets the outer expense counter so the next category starts from zero.
                expenseCount = 0;
            }

            // 统计周期内收支金额
            for (int k = 0; k < this.expensePieItems.size(); k++) {
                // Each category's money is cast to float before joining the double total, so
                // totals carry float rounding, e.g. 0.1 becomes about 0.10000000149; the
                // two-decimal format hides this on screen.
                this.expenseTotal += (float) this.expensePieItems.get(k).getMoney();
            }
            for (int k = 0; k < this.incomePieItems.size(); k++) {
                this.incomeTotal += (float) this.incomePieItems.get(k).getMoney();
            }

            // 生成总收入支出
            ChartPieBean totalIncome = new ChartPieBean();
            // Income is added first and expense second; the two mode 3 slices follow this order.
            totalIncome.setMoney(this.incomeTotal);
            totalIncome.setName("总收入");
            ChartPieBean totalExpenditure = new ChartPieBean();
            totalExpenditure.setMoney(this.expenseTotal);
            totalExpenditure.setName("总支出");
            this.totalPieItems.add(totalIncome);
            this.totalPieItems.add(totalExpenditure);
            // 收支结余
            if (this.expenseTotal == 0.0D) {
                // A total of exactly zero prints "0.00" directly; other totals go through
                // decimalFormat.
                this.expenseText.setText("0.00");
            } else {
                this.expenseText.setText(this.decimalFormat.format(this.expenseTotal));
            }

            if (this.incomeTotal == 0.0D) {
                this.incomeText.setText("0.00");
            } else {
                this.incomeText.setText(this.decimalFormat.format(this.incomeTotal));
            }

            if (this.expenseTotal == this.incomeTotal) {
                this.balanceText.setText("0.00");
            } else {
                // Balance is income minus expense, e.g. 300 and 120.5 show "179.50"; a period with
                // more expense than income shows a leading minus.
                this.balanceText.setText(this.decimalFormat.format(this.incomeTotal - this.expenseTotal));
            }

            // Modes 1 and 2 build a new legend adapter over their category list and total. Mode 3
            // builds none, so the listener and setAdapter below use whatever adapter the field
            // already holds.
            if (mode == 1) {
                this.pieLegendAdapter = new ChartPieAdapter(getActivity(), this.expensePieItems, this.expenseTotal);
                this.pieLegendList.setVisibility(View.VISIBLE);
                this.pieLegendView.setVisibility(View.VISIBLE);
                // The budget lookup gets the same period bounds and the total that matches the
                // mode.
                updateBudgetView(mode, startMillis, endMillis, this.expenseTotal);
            } else if (mode == 2) {
                this.pieLegendAdapter = new ChartPieAdapter(getActivity(), this.incomePieItems, this.incomeTotal);
                this.pieLegendList.setVisibility(View.VISIBLE);
                this.pieLegendView.setVisibility(View.VISIBLE);
                updateBudgetView(mode, startMillis, endMillis, this.incomeTotal);
            } else if (mode == 3) {
                this.pieLegendList.setVisibility(View.GONE);
                this.pieLegendView.setVisibility(View.GONE);
                updateBudgetView(mode, startMillis, endMillis, this.incomeTotal - this.expenseTotal);
            }

            // ChartItemClickListener receives this fragment, the period start and whether the
            // period is a month.
            this.pieLegendAdapter.setListener(new ChartItemClickListener(this, startMillis, monthView));
            this.pieLegendList.setAdapter(this.pieLegendAdapter);
            // Called last so the pie reads the totals and category lists filled above.
            configurePieChart(mode);
        } else {
            // No entries in the period: the empty layout replaces the content and the totals show
            // zero.
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.contentScroll.setVisibility(View.GONE);
            this.expenseText.setText("0.00");
            this.incomeText.setText("0.00");
            this.balanceText.setText("0.00");
        }
    }

    // 按选中的起止日期统计；起止颠倒时按相反顺序查询
    final void loadPieDataRange(int mode, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        this.expensePieItems = new ArrayList<ChartPieBean>();
        this.incomePieItems = new ArrayList<ChartPieBean>();
        this.totalPieItems = new ArrayList<ChartPieBean>();
        this.expenseTotal = 0.0D;
        this.incomeTotal = 0.0D;
        Boolean queryAllClassifyFlag = true;
        // Declared outside the category loop and reset at the end of each category, while
        // expenseCount is fresh per category; the reverse arrangement of loadPieData with the same
        // effect.
        int incomeCount = 0;
        long startMillis;
        long endMillis;
        QueryBuilder<Bookkeeping> queryBuilder;

        // The nested checks order the two dates by year, then month, then day. When the start is
        // later, the dates swap roles so startMillis is always the earlier day. For example, start
        // 2024-03-10 and end 2024-01-05 query from 2024-01-05 to 2024-03-10 plus 86399999 ms.
        if (startYear > endYear) {
            endMillis = DateUtil.parseMillis(startYear + "-" + startMonth + "-" + startDay, false) + 86399999L;
            startMillis = DateUtil.parseMillis(endYear + "-" + endMonth + "-" + endDay, false);
            queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
            queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
            this.periodBookkeepings = queryBuilder.list();
        } else if (startYear == endYear) {
            // Same year: the months decide, and for equal months the days; equal dates fall
            // through to the normal order and cover one full day.
            if (startMonth > endMonth) {
                endMillis = DateUtil.parseMillis(startYear + "-" + startMonth + "-" + startDay, false) + 86399999L;
                startMillis = DateUtil.parseMillis(endYear + "-" + endMonth + "-" + endDay, false);
                queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
                queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
                queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
                queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
                queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
                this.periodBookkeepings = queryBuilder.list();
            } else if (startMonth == endMonth) {
                if (startDay > endDay) {
                    endMillis = DateUtil.parseMillis(startYear + "-" + startMonth + "-" + startDay, false) + 86399999L;
                    startMillis = DateUtil.parseMillis(endYear + "-" + endMonth + "-" + endDay, false);
                    queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                    queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
                    queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
                    queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
                    queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
                    queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
                    this.periodBookkeepings = queryBuilder.list();
                } else {
                    startMillis = DateUtil.parseMillis(startYear + "-" + startMonth + "-" + startDay, false);
                    endMillis = DateUtil.parseMillis(endYear + "-" + endMonth + "-" + endDay, false) + 86399999L;
                    queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                    queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
                    queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
                    queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
                    queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
                    queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
                    this.periodBookkeepings = queryBuilder.list();
                }
            } else {
                startMillis = DateUtil.parseMillis(startYear + "-" + startMonth + "-" + startDay, false);
                endMillis = DateUtil.parseMillis(endYear + "-" + endMonth + "-" + endDay, false) + 86399999L;
                queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
                queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
                queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
                queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
                queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
                this.periodBookkeepings = queryBuilder.list();
            }
        } else {
            // End year later than start year: the dates are used in the order given.
            startMillis = DateUtil.parseMillis(startYear + "-" + startMonth + "-" + startDay, false);
            endMillis = DateUtil.parseMillis(endYear + "-" + endMonth + "-" + endDay, false) + 86399999L;
            queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMillis), Long.valueOf(endMillis)));
            queryBuilder.orderDesc(BookkeepingDao.Properties.ClassifyParent);
            this.periodBookkeepings = queryBuilder.list();
        }
        // Categories with an empty Parent, searched for every group as in loadPieData.
        QueryBuilder<ClassifiedInfomation> queryAllClassify = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        queryAllClassify.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.currentBook.getId()));
        queryAllClassify.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
        List<ClassifiedInfomation> allClassifyList = queryAllClassify.list();
        if (this.periodBookkeepings.size() != 0) {
            this.emptyLayout.setVisibility(View.GONE);

            this.contentScroll.setVisibility(View.VISIBLE);
            Map<String, List<Bookkeeping>> tempMap = new HashMap<>();
            for (Bookkeeping bookkeeping : this.periodBookkeepings) {
                if (tempMap.containsKey(bookkeeping.getClassifyParent())) {
                    tempMap.get(bookkeeping.getClassifyParent()).add(bookkeeping);
                } else {
                    List<Bookkeeping> tempList = new ArrayList<>();
                    tempList.add(bookkeeping);
                    tempMap.put(bookkeeping.getClassifyParent(), tempList);
                }
            }
            for (Map.Entry<String, List<Bookkeeping>> entry : tempMap.entrySet()) {
                List<Bookkeeping> billItemList = entry.getValue();
                Logger.info("hhh---,m:" + billItemList);
                ClassifiedInfomation classifiedInfo = null;
                for (ClassifiedInfomation classifyBean : allClassifyList) {
                    // Last matching category wins; groups without one add no bean and no money to
                    // the totals.
                    if (TextUtils.equals(String.valueOf(classifyBean.getId()), billItemList.get(0).getClassifyParent())) {
                        classifiedInfo = classifyBean;
                    }
                }
                ChartPieBean expensePieItem = new ChartPieBean();
                ChartPieBean incomePieItem = new ChartPieBean();
                double incomeSum = 0.0D;
                double expenseSum = 0.0D;
                int expenseCount = 0;

                for (int k = 0; k < billItemList.size(); k++) {
                    Logger.info("hhh---,item:" + billItemList.get(k));
                    if (billItemList.get(k).getType() == 1) {
                        expenseSum += billItemList.get(k).getMoney();
                        expenseCount++;
                    } else if (billItemList.get(k).getType() == 2) {
                        incomeSum += billItemList.get(k).getMoney();
                        incomeCount++;
                    }
                }
                if (classifiedInfo != null) {
                    if (expenseCount > 0) {
                        expensePieItem.setMoney(expenseSum);
                        expensePieItem.setLength(expenseCount);
                        expensePieItem.setName(classifiedInfo.getName());
                        expensePieItem.setPic(classifiedInfo.getIconId());
                        this.expensePieItems.add(expensePieItem);
                    }
                    if (incomeCount > 0) {
                        incomePieItem.setMoney(incomeSum);
                        incomePieItem.setLength(incomeCount);
                        incomePieItem.setName(classifiedInfo.getName());
                        incomePieItem.setPic(classifiedInfo.getIconId());
                        this.incomePieItems.add(incomePieItem);
                    }
                }
                // Resets the outer income counter so the next category starts from zero.
                incomeCount = 0;
            }
            for (int k = 0; k < this.expensePieItems.size(); k++) {
                this.expenseTotal += (float) this.expensePieItems.get(k).getMoney();
            }
            for (int k = 0; k < this.incomePieItems.size(); k++) {
                this.incomeTotal += (float) this.incomePieItems.get(k).getMoney();
            }

            ChartPieBean totalIncome = new ChartPieBean();
            totalIncome.setMoney(this.incomeTotal);
            totalIncome.setName("总收入");
            ChartPieBean totalExpenditure = new ChartPieBean();
            totalExpenditure.setMoney(this.expenseTotal);
            totalExpenditure.setName("总支出");
            this.totalPieItems.add(totalIncome);
            this.totalPieItems.add(totalExpenditure);
            if (this.expenseTotal == 0.0D) {
                this.expenseText.setText("0.00");
            } else {
                this.expenseText.setText(this.decimalFormat.format(this.expenseTotal));
            }
            if (this.incomeTotal == 0.0D) {
                this.incomeText.setText("0.00");
            } else {
                this.incomeText.setText(this.decimalFormat.format(this.incomeTotal));
            }
            if (this.expenseTotal == this.incomeTotal) {
                this.balanceText.setText("0.00");
            } else {
                this.balanceText.setText(this.decimalFormat.format(this.incomeTotal - this.expenseTotal));
            }
            // As in loadPieData, mode 3 leaves the field's current adapter in place for the
            // listener and setAdapter below.
            if (mode == 1) {
                this.pieLegendAdapter = new ChartPieAdapter(getActivity(), this.expensePieItems, this.expenseTotal);
                this.pieLegendList.setVisibility(View.VISIBLE);
                this.pieLegendView.setVisibility(View.VISIBLE);
            } else if (mode == 2) {
                this.pieLegendAdapter = new ChartPieAdapter(getActivity(), this.incomePieItems, this.incomeTotal);
                this.pieLegendList.setVisibility(View.VISIBLE);
                this.pieLegendView.setVisibility(View.VISIBLE);
            } else if (mode == 3) {
                this.pieLegendList.setVisibility(View.GONE);
                this.pieLegendView.setVisibility(View.GONE);
            }
            // ChartDetailsOpener receives this fragment and the earlier bound of the range.
            this.pieLegendAdapter.setListener(new ChartDetailsOpener(this, startMillis));
            this.pieLegendList.setAdapter(this.pieLegendAdapter);
            configurePieChart(mode);
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.contentScroll.setVisibility(View.GONE);
            this.expenseText.setText("0.00");
            this.incomeText.setText("0.00");
            this.balanceText.setText("0.00");
        }
    }

    /**
     * Shows how the period total stands against the budget of the matching category. Budgets are
     * found by book id, a Month timestamp inside the period bounds and the Chinese category label;
     * without a match, or with a mode outside 1 to 3, the panel hides.
     */
    private void updateBudgetView(int chartMode, long startTime, long endTime, double amount) {
        String categoryLabel = "";
        if (chartMode == 1) {
            categoryLabel = "支出";
        } else if (chartMode == 2) {
            categoryLabel = "收入";
        } else if (chartMode == 3) {
            categoryLabel = "结余";
        }
        // greenDAO's unique() returns null when nothing matches and throws when several rows
        // match, so the lookup relies on at most one budget per category and period.
        QueryBuilder<BudgetData> queryBuilderCategory = DBManager.INSTANCE.getBudgetDataDao().queryBuilder();
        queryBuilderCategory.where(BudgetDataDao.Properties.ParentId.eq(this.currentBook.getId()));
        queryBuilderCategory.where(BudgetDataDao.Properties.Month.between(Long.valueOf(startTime), Long.valueOf(endTime)));
        queryBuilderCategory.where(BudgetDataDao.Properties.Category.eq(categoryLabel));
        BudgetData budgetData = queryBuilderCategory.unique();
        if (budgetData == null) {
            this.budgetPanel.setVisibility(View.GONE);
            return;
        }
        this.budgetPanel.setVisibility(View.VISIBLE);
        // Amount and target each go through multiply2 with "100" and two decimals before
        // subtractAndScale; the resulting string both selects the title and is shown as the
        // amount.
        String subtractAndScale = DecimalCalculator.subtractAndScale(DecimalCalculator.multiply2(String.valueOf(amount), "100", 2), DecimalCalculator.multiply2(budgetData.getTarget(), "100", 2), 2);
        // A minus sign or exactly "0.00" selects the 距离 title and the minus is stripped for
        // display; any other result selects the 超出 title and is shown unchanged.
        if (subtractAndScale.contains("-") || subtractAndScale.equals("0.00")) {
            TextView textView = this.budgetTitleText;
            StringBuilder sb = new StringBuilder();
            sb.append("距离本月");
            sb.append(categoryLabel);
            sb.append("预算");
            textView.setText(sb.toString());
            subtractAndScale = subtractAndScale.replace("-", "");
        } else {
            TextView textView2 = this.budgetTitleText;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("超出本月");
            sb2.append(categoryLabel);
            sb2.append("预算");
            textView2.setText(sb2.toString());
        }
        this.budgetAmountText.setText(subtractAndScale);
    }

    // 静态访问入口，调用私有的 loadPieData
    static void access$1900(BillStatisticsFragment fragment, int mode, int month, int year, int viewMode) {
        // Arguments are passed through unchanged.
        fragment.loadPieData(mode, month, year, viewMode);
    }

    /**
     * Finds every view and registers this fragment as their click listener; it must run before any
     * loader, since the loaders write into these fields.
     */
    private void bindViews(View rootView) {

        this.contentScroll = rootView.findViewById(R.id.content_scroll);
        this.emptyLayout = rootView.findViewById(R.id.empty_layout);

        this.emptyHintText = rootView.findViewById(R.id.empty_hint);
        this.detailPanel = rootView.findViewById(R.id.detail_panel);
        this.chartPanel = rootView.findViewById(R.id.chart_panel);

        this.lineChart = rootView.findViewById(R.id.lineChart);

        this.expenseLegendView = rootView.findViewById(R.id.expense_legend);
        this.balanceLegendView = rootView.findViewById(R.id.balance_legend);
        this.incomeLegendView = rootView.findViewById(R.id.income_legend);

        this.expenseChartButton = rootView.findViewById(R.id.expense_chart_button);
        this.balanceChartButton = rootView.findViewById(R.id.balance_chart_button);
        this.incomeChartButton = rootView.findViewById(R.id.income_chart_button);
        this.expenseChartButton.setOnClickListener(this);
        this.balanceChartButton.setOnClickListener(this);
        this.incomeChartButton.setOnClickListener(this);
        this.dateTabList = rootView.findViewById(R.id.date_tab_list);
        this.datePickerButton = rootView.findViewById(R.id.date_picker_button);
        this.datePickerButton.setOnClickListener(this);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.closeChartButton = rootView.findViewById(R.id.close_chart_button);
        this.closeChartButton.setOnClickListener(this);
        this.chartLayout = rootView.findViewById(R.id.chart_layout);
        this.helpButton = rootView.findViewById(R.id.help_button);
        this.helpButton.setOnClickListener(this);
        this.expenseTab = rootView.findViewById(R.id.expense_tab);
        this.incomeTab = rootView.findViewById(R.id.income_tab);
        this.balanceTab = rootView.findViewById(R.id.balance_tab);
        this.balanceTab.setOnClickListener(this);
        this.expenseTab.setOnClickListener(this);
        this.incomeTab.setOnClickListener(this);

        this.expenseIndicator = rootView.findViewById(R.id.expense_indicator);
        this.incomeIndicator = rootView.findViewById(R.id.income_indicator);
        this.balanceIndicator = rootView.findViewById(R.id.balance_indicator);

        this.detailTabText = rootView.findViewById(R.id.detail_tab_text);
        this.chartTabText = rootView.findViewById(R.id.chart_tab_text);
        this.yearTabText = rootView.findViewById(R.id.year_tab_text);
        this.monthTabText = rootView.findViewById(R.id.month_tab_text);

        this.detailTabText.setOnClickListener(this);
        this.chartTabText.setOnClickListener(this);
        this.yearTabText.setOnClickListener(this);
        this.monthTabText.setOnClickListener(this);
        this.tabBar = rootView.findViewById(R.id.tab_bar);
        this.balanceText = rootView.findViewById(R.id.Balance_text);
        this.incomeText = rootView.findViewById(R.id.Income_text);
        this.expenseText = rootView.findViewById(R.id.pay_text);
        // All three totals use the DINMittelschrift asset font; createFromAsset loads a new
        // Typeface on each call.
        this.incomeText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "DINMittelschrift.otf"));
        this.balanceText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "DINMittelschrift.otf"));
        this.expenseText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "DINMittelschrift.otf"));
        this.pieLegendView = rootView.findViewById(R.id.ma);
        this.pieChart = rootView.findViewById(R.id.pie_chart);
        // summaryList is found and given a vertical manager twice; the second assignment replaces
        // the first, so the list ends with the second manager.
        this.summaryList = rootView.findViewById(R.id.line_chart_list);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.summaryList.setLayoutManager(this.layoutManager);
        this.summaryList = rootView.findViewById(R.id.line_chart_list);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.summaryList.setLayoutManager(this.layoutManager);

        // The legend list scrolls vertically; layoutManager now refers to this list's manager.
        this.pieLegendList = rootView.findViewById(R.id.pie_legend_list);
        this.layoutManager = new LinearLayoutManager(getActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.pieLegendList.setLayoutManager(this.layoutManager);
        this.budgetPanel = rootView.findViewById(R.id.budget_panel);
        this.budgetTitleText = rootView.findViewById(R.id.budget_title_text);
        this.budgetAmountText = rootView.findViewById(R.id.budget_amount_text);
        // The budget amount uses the Akrobat-Black asset font.
        this.budgetAmountText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Akrobat-Black.otf"));
    }

    /**
     * Days in a Gregorian month, month 1-based. A year is a leap year when divisible by 4 but not
     * by 100, or by 400: 2024 and 2000 give 29 for February, 1900 gives 28. Months outside 1 to 12
     * give 0, so day loops built on it run zero times.
     */
    public static int daysInMonth(int year, int month) {
        int daysLongMonth;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            daysLongMonth = 29;
        } else {
            daysLongMonth = 28;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return daysLongMonth;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 0;
        }
    }

    // 饼图初始化 (title,font,color...)
    private void configurePieChart(int mode) {
        // Percent values pair with the PercentFormatter in setPieData, so slices are labelled by
        // their share rather than by money.
        this.pieChart.setUsePercentValues(true);
        this.pieChart.getDescription().setEnabled(false);
        this.pieChart.setDragDecelerationFrictionCoef(0.95F);
        // Loaded before setPieData runs, which applies it to the value labels.
        this.chartTypeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        this.pieChart.setCenterTextTypeface(Typeface.createFromAsset(getActivity().getAssets(), "DINMittelschrift.otf"));
        // Modes 1 and 2 switch to the empty layout when their own total is zero, even if the
        // period holds entries of the other type; a month with only income entries shows the empty
        // layout in mode 1.
        if (mode == 1) {
            if (this.expenseTotal != 0.0D) {
                this.pieChart.setCenterText(this.decimalFormat.format(this.expenseTotal) + "\n总支出");
                this.emptyLayout.setVisibility(View.GONE);
                this.contentScroll.setVisibility(View.VISIBLE);
            } else {
                this.pieChart.setCenterText("0.00\n总支出");
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.contentScroll.setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            if (this.incomeTotal != 0.0D) {
                this.pieChart.setCenterText(this.decimalFormat.format(this.incomeTotal) + "\n总收入");
                this.emptyLayout.setVisibility(View.GONE);
                this.contentScroll.setVisibility(View.VISIBLE);
            } else {
                this.pieChart.setCenterText("0.00\n总收入");
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.contentScroll.setVisibility(View.GONE);
            }
        } else if (mode == 3) {
            // Mode 3 never changes which layout is visible; equal totals print "0.00".
            if (this.expenseTotal == this.incomeTotal) {
                this.pieChart.setCenterText("0.00\n总结余");
            } else {
                this.pieChart.setCenterText(this.decimalFormat.format(this.incomeTotal - this.expenseTotal) + "\n总结余");
            }
        }
        this.pieChart.setCenterTextSize(22.0F);
        this.pieChart.setExtraOffsets(10.0F, 10.0F, 10.0F, 10.0F);
        // A white hole at 65 percent of the radius holds the centre text; a transparent circle
        // radius of 0 leaves no ring around it.
        this.pieChart.setDrawHoleEnabled(true);
        this.pieChart.setHoleColor(Color.WHITE);
        this.pieChart.setTransparentCircleColor(Color.WHITE);
        this.pieChart.setTransparentCircleAlpha(100);
        this.pieChart.setHoleRadius(65.0F);
        this.pieChart.setTransparentCircleRadius(0.0F);
        this.pieChart.setDrawCenterText(true);
        this.pieChart.setRotationAngle(0.0F);
        this.pieChart.setRotationEnabled(true);
        this.pieChart.setHighlightPerTapEnabled(true);
        // Taps on slices reach onValueSelected and onNothingSelected, which only log.
        this.pieChart.setOnChartValueSelectedListener(this);
        // Data is set before animateY so the animation runs over the new slices.
        setPieData(mode);
        this.pieChart.animateY(1400, Easing.EaseInOutQuad);
        // The legend is aligned and then disabled, so no legend is drawn on the chart itself.
        Legend legend = this.pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);
    }

    /**
     * Turns the category list of the mode into pie entries, money cast to float and the category
     * name as label; mode 3 uses the two total beans, and any other mode gives an empty data set.
     */
    private void setPieData(int mode) {
        ArrayList<PieEntry> arrayList = new ArrayList<PieEntry>();

        if (mode == 1) {
            for (int i = 0; i < this.expensePieItems.size(); i++) {
                arrayList.add(new PieEntry((float) this.expensePieItems.get(i).getMoney(), this.expensePieItems.get(i).getName()));
            }
        } else if (mode == 2) {
            for (int i = 0; i < this.incomePieItems.size(); i++) {
                arrayList.add(new PieEntry((float) this.incomePieItems.get(i).getMoney(), this.incomePieItems.get(i).getName()));
            }
        } else if (mode == 3) {
            for (int i = 0; i < this.totalPieItems.size(); i++) {
                arrayList.add(new PieEntry((float) this.totalPieItems.get(i).getMoney(), this.totalPieItems.get(i).getName()));
            }
        }
        // The data-set label is not drawn, since configurePieChart disables the legend.
        PieDataSet pieDataSet = new PieDataSet(arrayList, "Election Results");
        pieDataSet.setSliceSpace(0.0F);
        pieDataSet.setSelectionShift(0.0F);

        // Colours are gathered from five ColorTemplate palettes plus holo blue and assigned to the
        // slices in list order.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(Integer.valueOf(i));
        }
        for (int i2 : ColorTemplate.JOYFUL_COLORS) {
            colors.add(Integer.valueOf(i2));
        }
        for (int i3 : ColorTemplate.COLORFUL_COLORS) {
            colors.add(Integer.valueOf(i3));
        }
        for (int i4 : ColorTemplate.LIBERTY_COLORS) {
            colors.add(Integer.valueOf(i4));
        }
        for (int i5 : ColorTemplate.PASTEL_COLORS) {
            colors.add(Integer.valueOf(i5));
        }
        colors.add(Integer.valueOf(ColorTemplate.getHoloBlue()));

        pieDataSet.setColors(colors);
        // Values sit outside their slices, joined to them by two-part leader lines.
        pieDataSet.setValueLinePart1OffsetPercentage(10.0F);
        pieDataSet.setValueLinePart1Length(0.3F);
        pieDataSet.setValueLinePart2Length(0.5F);
        pieDataSet.setDrawValues(true);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(pieDataSet);
        // PercentFormatter receives the chart so it can format the percentage values switched on
        // by setUsePercentValues.
        data.setValueFormatter(new PercentFormatter(this.pieChart));
        data.setValueTextSize(10.0F);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(this.chartTypeface);
        this.pieChart.setData(data);
        // Clears any highlight left from the previous data before the redraw.
        this.pieChart.highlightValues(null);
        this.pieChart.invalidate();

    }

    /**
     * Builds fresh markers on each call, after every added series. DayMarkerView is bound to
     * lineChart before MyLineChart receives it, and the week and month markers go through
     * MyLineChart's own setters.
     */
    public void initMarkerViews() {
        this.detailsMarker = new DayMarkerView(getActivity());
        this.detailsMarker.setChartView(this.lineChart);
        this.lineChart.setDetailsMarkerView(this.detailsMarker);
        this.lineChart.setPositionMarker(new WeekMarkerView(getActivity()));
        this.lineChart.setRoundMarker(new MonthMarkerView(getActivity()));
    }

    /**
     * Only logs; nothing on screen changes when a selection is cleared.
     */
    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selecte9d");
    }

    /**
     * Only logs the value, its x and the data set index of a selection; a null entry returns at
     * once.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        if (entry == null) {
            return;
        }
        Log.i("VAL SELECTED", "Value: " + entry.getY() + ", xIndex: " + entry.getX() + ", DataSet index: " + highlight.getDataSetIndex());
    }

    /**
     * Toggles one series of the daily line chart for the month held in the day beans. It reads
     * payLineBeans and the three day-bean lists, so loadMonthLineData must have run first. Missing
     * days get zero beans, the lists are sorted, the axes are set from the extremes, and the
     * chosen series is added or removed.
     */
    public void loadDailyLineChart(int mode, int month) {

        this.expenseGapDays = new ArrayList<Integer>();
        this.balanceGapDays = new ArrayList<Integer>();
        this.incomeGapDays = new ArrayList<Integer>();
        // The day count is the number of per-day summary beans built by loadMonthLineData, so it
        // follows the month and year that were loaded. A month outside 1 to 12 gives 0 days, and
        // nothing is padded.
        this.daysInPeriod = this.payLineBeans.size();
        // Starts each gap list with every day from 1 to daysInPeriod; a 30-day month gives 1 to
        // 30.
        for (int k = 1; k < this.daysInPeriod + 1; k++) {
            this.expenseGapDays.add(Integer.valueOf(k));
            this.balanceGapDays.add(Integer.valueOf(k));
            this.incomeGapDays.add(Integer.valueOf(k));
        }
        // 找出没有账单的日期
        for (int k = 1; k < this.daysInPeriod + 1; k++) {
            // Removes day k from the gap list whenever a bean in the matching list carries that
            // time.
            for (int n = 0; n < this.payDayBeans.size(); n++) {
                if (this.payDayBeans.get(n).getTime() == k) {
                    for (int i = 0; i < this.expenseGapDays.size(); i++) {
                        if (this.expenseGapDays.get(i).equals(Integer.valueOf(k))) {
                            this.expenseGapDays.remove(i);
                        }
                    }
                }
            }
            for (int n = 0; n < this.incomeDayBeans.size(); n++) {
                if (this.incomeDayBeans.get(n).getTime() == k) {
                    for (int i = 0; i < this.incomeGapDays.size(); i++) {
                        if (this.incomeGapDays.get(i).equals(Integer.valueOf(k))) {
                            this.incomeGapDays.remove(i);
                        }
                    }
                }
            }
            for (int n = 0; n < this.balanceDayBeans.size(); n++) {
                if (this.balanceDayBeans.get(n).getTime() == k) {
                    for (int i = 0; i < this.balanceGapDays.size(); i++) {
                        if (this.balanceGapDays.get(i).equals(Integer.valueOf(k))) {
                            this.balanceGapDays.remove(i);
                        }
                    }
                }
            }
        }

        // 没有账单的日期补 0
        for (int k = 0; k < this.expenseGapDays.size(); k++) {
            // Adds zero beans only while the list is shorter than the month, so a second call
            // finds nothing to pad. With entries on days 3 and 17 of a 30-day month, 28 zero beans
            // bring each list to 30.
            if (this.payDayBeans.size() < this.daysInPeriod) {
                ChartBean chartBean = new ChartBean();
                chartBean.setMoney(0.0D);
                chartBean.setTime(this.expenseGapDays.get(k).intValue());
                this.payDayBeans.add(chartBean);
            }
        }
        // incomeGapDays pads the balance list and balanceGapDays the income list; the three bean
        // lists always gain beans with the same time keys, so all three gap lists hold the same
        // days and the crossing gives the same result.
        for (int k = 0; k < this.incomeGapDays.size(); k++) {
            if (this.balanceDayBeans.size() < this.daysInPeriod) {
                ChartBean chartBean = new ChartBean();
                chartBean.setMoney(0.0D);
                chartBean.setTime(this.incomeGapDays.get(k).intValue());
                this.balanceDayBeans.add(chartBean);
            }
        }
        for (int k = 0; k < this.balanceGapDays.size(); k++) {
            if (this.incomeDayBeans.size() < this.daysInPeriod) {
                ChartBean chartBean = new ChartBean();
                chartBean.setMoney(0.0D);
                chartBean.setTime(this.balanceGapDays.get(k).intValue());
                this.incomeDayBeans.add(chartBean);
            }
        }
        // The three lists hold the same time keys, so after sorting with ChartBean's ordering,
        // position k names the same day in each list.
        Collections.sort(this.incomeDayBeans);
        Collections.sort(this.payDayBeans);
        Collections.sort(this.balanceDayBeans);
        List<Entry> lineDataY = new ArrayList<Entry>();
        // Each extreme is seeded from the first bean; a month with days always has beans after
        // padding.
        this.incomeMax = this.incomeDayBeans.get(0).getMoney();
        this.expenseMax = this.payDayBeans.get(0).getMoney();
        this.balanceMin = this.balanceDayBeans.get(0).getMoney();
        for (int k = 0; k < this.payDayBeans.size(); k++) {
            if (this.expenseMax < this.payDayBeans.get(k).getMoney()) {
                this.expenseMax = this.payDayBeans.get(k).getMoney();
            }
        }
        for (int k = 0; k < this.incomeDayBeans.size(); k++) {
            if (this.incomeMax < this.incomeDayBeans.get(k).getMoney()) {
                this.incomeMax = this.incomeDayBeans.get(k).getMoney();
            }
        }
        for (int k = 0; k < this.balanceDayBeans.size(); k++) {
            if (this.balanceMin > this.balanceDayBeans.get(k).getMoney()) {
                this.balanceMin = this.balanceDayBeans.get(k).getMoney();
            }
        }
        if (mode == 1) {
            // 支出画在横轴下方
            for (int k = 0; k < this.payDayBeans.size(); k++) {
                // The x value is the list position, not the day number; the axis formatter maps
                // each position back to its day label.
                lineDataY.add(new Entry(k, -(float) this.payDayBeans.get(k).getMoney()));
            }
        } else if (mode == 2) {
            for (int k = 0; k < this.incomeDayBeans.size(); k++) {
                lineDataY.add(new Entry(k, (float) this.incomeDayBeans.get(k).getMoney()));
            }
        } else if (mode == 3) {
            for (int k = 0; k < this.balanceDayBeans.size(); k++) {
                lineDataY.add(new Entry(k, (float) this.balanceDayBeans.get(k).getMoney()));
            }
        }
        // The label is "1" followed by the mode, e.g. "12" for income; the legend below draws no
        // form and uses white text.
        LineDataSet lineDataSet = new LineDataSet(lineDataY, "1" + mode);
        lineDataSet.setDrawValues(false);
        if (mode == 1) {
            lineDataSet.setColor(Color.parseColor("#FFBE0E"));
        } else if (mode == 2) {
            lineDataSet.setColor(Color.parseColor("#EA4B4B"));
        } else if (mode == 3) {
            lineDataSet.setColor(Color.parseColor("#07C42B"));
        }
        lineDataSet.setHighLightColor(Color.parseColor("#7d7d7d"));
        lineDataSet.setLineWidth(0.5F);
        this.lineChart.setScaleEnabled(false);
        this.lineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = this.lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(5.0F, 15.0F, 0.0F);
        // The axis runs 10 units beyond the extremes on both sides. With expenseMax 250 and
        // incomeMax 400 it spans -260 to 410. A day's balance is its income minus its expense, so
        // it lies between -expenseMax and incomeMax and fits as well.
        leftAxis.setAxisMaximum((this.expenseMax > this.incomeMax ? (float) this.expenseMax : (float) this.incomeMax) + 10.0F);
        leftAxis.setAxisMinimum(-(float) this.expenseMax - 10.0F);
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setTextSize(12.0F);
        leftAxis.setXOffset(10.0F);
        leftAxis.setYOffset(-10.0F);
        XAxis xAxis = this.lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11.0F);
        xAxis.setAxisMinimum(0.0F);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0F);
        // Labels are the income beans' times plus 日, e.g. 5 becomes "5日"; all padded lists share
        // these times, so label k fits every series.
        List<String> xVals = new ArrayList<String>();
        for (int k = 0; k < this.incomeDayBeans.size(); k++) {
            xVals.add(String.valueOf(this.incomeDayBeans.get(k).getTime()).concat("日"));
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        Legend legend = this.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        Description descriptionText = new Description();
        descriptionText.setEnabled(false);
        this.lineChart.setDescription(descriptionText);
        LineData lineData;
        // 再次点击已显示的折线时将其移除，至少保留一条
        if (mode == 1) {
            // Expense not drawn: add it and store its 1-based position, e.g. 2 when income is
            // already on the chart.
            if (this.expenseLineIndex == 0) {
                this.expenseSelected = true;
                this.expenseLegendView.setBackground(getResources().getDrawable(2131165480));
                this.lineDataSets.add(lineDataSet);
                this.expenseLineIndex = this.lineDataSets.size();
                lineData = new LineData(this.lineDataSets);
            } else if (this.incomeSelected || this.balanceSelected) {
                // Expense drawn while another series is on: remove it at its index minus one,
                // redraw the rest, and shift down every index that came after it. With expense 1,
                // income 2, balance 3, removing expense leaves income 1 and balance 2.
                this.expenseSelected = false;
                this.expenseLegendView.setBackground(getResources().getDrawable(2131165478));
                this.lineChart.clear();
                this.lineDataSets.remove(this.expenseLineIndex - 1);
                LineData remainingData = new LineData(this.lineDataSets);
                remainingData.setDrawValues(false);
                this.lineChart.setData(remainingData);
                this.lineChart.notifyDataSetChanged();
                this.lineChart.invalidate();
                if (this.expenseLineIndex < this.incomeLineIndex && this.incomeLineIndex > 1) {
                    this.incomeLineIndex--;
                }
                if (this.expenseLineIndex < this.balanceLineIndex && this.balanceLineIndex > 1) {
                    this.balanceLineIndex--;
                }
                this.expenseLineIndex = 0;
                return;
            } else {
                // Expense is the only series on: the click changes nothing.
                return;
            }
        } else if (mode == 2) {
            // The same add or remove rule for the income series, shifting expense and balance
            // indices after a removal.
            if (this.incomeLineIndex == 0) {
                this.incomeSelected = true;
                this.incomeLegendView.setBackground(getResources().getDrawable(2131165479));
                this.lineDataSets.add(lineDataSet);
                this.incomeLineIndex = this.lineDataSets.size();
                lineData = new LineData(this.lineDataSets);
            } else if (this.expenseSelected || this.balanceSelected) {
                this.incomeSelected = false;
                this.incomeLegendView.setBackground(getResources().getDrawable(2131165478));
                this.lineChart.clear();
                this.lineDataSets.remove(this.incomeLineIndex - 1);
                LineData remainingData = new LineData(this.lineDataSets);
                remainingData.setDrawValues(false);
                this.lineChart.setData(remainingData);
                this.lineChart.notifyDataSetChanged();
                this.lineChart.invalidate();
                if (this.incomeLineIndex < this.expenseLineIndex && this.expenseLineIndex > 1) {
                    this.expenseLineIndex--;
                }
                if (this.incomeLineIndex < this.balanceLineIndex && this.balanceLineIndex > 1) {
                    this.balanceLineIndex--;
                }
                this.incomeLineIndex = 0;
                return;
            } else {
                return;
            }
        } else if (mode != 3) {
            return;
        } else {
            // The same add or remove rule for the balance series, shifting expense and income
            // indices after a removal.
            if (this.balanceLineIndex == 0) {
                this.balanceSelected = true;
                this.balanceLegendView.setBackground(getResources().getDrawable(2131165476));
                this.lineDataSets.add(lineDataSet);
                this.balanceLineIndex = this.lineDataSets.size();
                lineData = new LineData(this.lineDataSets);
            } else if (this.incomeSelected || this.expenseSelected) {
                this.balanceSelected = false;
                this.balanceLegendView.setBackground(getResources().getDrawable(2131165478));
                this.lineChart.clear();
                this.lineDataSets.remove(this.balanceLineIndex - 1);
                LineData remainingData = new LineData(this.lineDataSets);
                remainingData.setDrawValues(false);
                this.lineChart.setData(remainingData);
                this.lineChart.notifyDataSetChanged();
                this.lineChart.invalidate();
                if (this.balanceLineIndex < this.expenseLineIndex && this.expenseLineIndex > 1) {
                    this.expenseLineIndex--;
                }
                if (this.balanceLineIndex < this.incomeLineIndex && this.incomeLineIndex > 1) {
                    this.incomeLineIndex--;
                }
                this.balanceLineIndex = 0;
                return;
            } else {
                return;
            }
        }
        // Only an added series reaches this point; removals return early after drawing the
        // remaining sets.
        lineData.setDrawValues(false);
        this.lineChart.setData(lineData);
        this.lineChart.invalidate();
        // Markers are rebuilt for the new data.
        initMarkerViews();
    }

    /**
     * Toggles one series of the monthly line chart for a year. It reads the twelve month beans
     * built by loadYearLineData, so that loader must have run first. Axis limits, colours and the
     * add or remove rule match loadDailyLineChart, but no padding is needed because every month
     * already has a bean.
     */
    public void loadMonthlyLineChart(int mode) {
        // Extremes restart at zero and are seeded from the first bean only when a list is not
        // empty.
        this.incomeMax = 0.0D;
        this.expenseMax = 0.0D;
        this.balanceMin = 0.0D;
        List<Entry> lineDataY = new ArrayList<Entry>();
        if (this.incomeMonthBeans.size() != 0) {
            this.incomeMax = this.incomeMonthBeans.get(0).getMoney();
        }
        if (this.payMonthBeans.size() != 0) {
            this.expenseMax = this.payMonthBeans.get(0).getMoney();
        }
        if (this.balanceMonthBeans.size() != 0) {
            this.balanceMin = this.balanceMonthBeans.get(0).getMoney();
        }
        for (int k = 0; k < this.payMonthBeans.size(); k++) {
            if (this.expenseMax < this.payMonthBeans.get(k).getMoney()) {
                this.expenseMax = this.payMonthBeans.get(k).getMoney();
            }
        }
        for (int k = 0; k < this.incomeMonthBeans.size(); k++) {
            if (this.incomeMax < this.incomeMonthBeans.get(k).getMoney()) {
                this.incomeMax = this.incomeMonthBeans.get(k).getMoney();
            }
        }
        for (int k = 0; k < this.balanceMonthBeans.size(); k++) {
            if (this.balanceMin > this.balanceMonthBeans.get(k).getMoney()) {
                this.balanceMin = this.balanceMonthBeans.get(k).getMoney();
            }
        }
        if (mode == 1) {
            // 支出画在横轴下方
            for (int k = 0; k < this.payMonthBeans.size(); k++) {
                lineDataY.add(new Entry(k, -(float) this.payMonthBeans.get(k).getMoney()));
            }
        } else if (mode == 2) {
            for (int k = 0; k < this.incomeMonthBeans.size(); k++) {
                lineDataY.add(new Entry(k, (float) this.incomeMonthBeans.get(k).getMoney()));
            }
        } else if (mode == 3) {
            for (int k = 0; k < this.balanceMonthBeans.size(); k++) {
                lineDataY.add(new Entry(k, (float) this.balanceMonthBeans.get(k).getMoney()));
            }
        }
        LineDataSet lineDataSet = new LineDataSet(lineDataY, "1" + mode);
        lineDataSet.setDrawValues(false);
        if (mode == 1) {
            lineDataSet.setColor(Color.parseColor("#FFBE0E"));
        } else if (mode == 2) {
            lineDataSet.setColor(Color.parseColor("#EA4B4B"));
        } else if (mode == 3) {
            lineDataSet.setColor(Color.parseColor("#07C42B"));
        }
        lineDataSet.setHighLightColor(Color.parseColor("#7d7d7d"));
        lineDataSet.setLineWidth(0.5F);
        this.lineChart.setScaleEnabled(false);
        this.lineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = this.lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(5.0F, 15.0F, 0.0F);
        // Same range rule as the daily chart: a month's balance is its income minus its expense,
        // so it lies between -expenseMax and incomeMax. expenseMax 900 and incomeMax 600 give -910
        // to 910.
        leftAxis.setAxisMaximum((this.expenseMax > this.incomeMax ? (float) this.expenseMax : (float) this.incomeMax) + 10.0F);
        leftAxis.setAxisMinimum(-(float) this.expenseMax - 10.0F);
        leftAxis.setTextColor(Color.parseColor("#333333"));
        leftAxis.setTextSize(12.0F);
        leftAxis.setXOffset(10.0F);
        leftAxis.setYOffset(-10.0F);
        XAxis xAxis = this.lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setTextSize(11.0F);
        xAxis.setAxisMinimum(0.0F);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0F);
        List<String> xVals = new ArrayList<String>();
        // Labels are month numbers with 月, e.g. "3月", at x positions 0 to 11.
        for (int k = 0; k < this.incomeMonthBeans.size(); k++) {
            xVals.add(String.valueOf(this.incomeMonthBeans.get(k).getTime()).concat("月"));
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        Legend legend = this.lineChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextColor(Color.WHITE);
        Description descriptionText = new Description();
        descriptionText.setEnabled(false);
        this.lineChart.setDescription(descriptionText);
        LineData lineData;
        // 再次点击已显示的折线时将其移除，至少保留一条
        if (mode == 1) {
            // Adds or removes the expense series exactly as loadDailyLineChart does, with the same
            // index shifting.
            if (this.expenseLineIndex == 0) {
                this.expenseSelected = true;
                this.expenseLegendView.setBackground(getResources().getDrawable(2131165480));
                this.lineDataSets.add(lineDataSet);
                this.expenseLineIndex = this.lineDataSets.size();
                lineData = new LineData(this.lineDataSets);
            } else if (this.incomeSelected || this.balanceSelected) {
                this.expenseSelected = false;
                this.expenseLegendView.setBackground(getResources().getDrawable(2131165478));
                this.lineChart.clear();
                this.lineDataSets.remove(this.expenseLineIndex - 1);
                LineData remainingData = new LineData(this.lineDataSets);
                remainingData.setDrawValues(false);
                this.lineChart.setData(remainingData);
                this.lineChart.notifyDataSetChanged();
                this.lineChart.invalidate();
                if (this.expenseLineIndex < this.incomeLineIndex && this.incomeLineIndex > 1) {
                    this.incomeLineIndex--;
                }
                if (this.expenseLineIndex < this.balanceLineIndex && this.balanceLineIndex > 1) {
                    this.balanceLineIndex--;
                }
                this.expenseLineIndex = 0;
                return;
            } else {
                return;
            }
        } else if (mode == 2) {
            // Income follows the same add or remove rule.
            if (this.incomeLineIndex == 0) {
                this.incomeSelected = true;
                this.incomeLegendView.setBackground(getResources().getDrawable(2131165479));
                this.lineDataSets.add(lineDataSet);
                this.incomeLineIndex = this.lineDataSets.size();
                lineData = new LineData(this.lineDataSets);
            } else if (this.expenseSelected || this.balanceSelected) {
                this.incomeSelected = false;
                this.incomeLegendView.setBackground(getResources().getDrawable(2131165478));
                this.lineChart.clear();
                this.lineDataSets.remove(this.incomeLineIndex - 1);
                LineData remainingData = new LineData(this.lineDataSets);
                remainingData.setDrawValues(false);
                this.lineChart.setData(remainingData);
                this.lineChart.notifyDataSetChanged();
                this.lineChart.invalidate();
                if (this.incomeLineIndex < this.expenseLineIndex && this.expenseLineIndex > 1) {
                    this.expenseLineIndex--;
                }
                if (this.incomeLineIndex < this.balanceLineIndex && this.balanceLineIndex > 1) {
                    this.balanceLineIndex--;
                }
                this.incomeLineIndex = 0;
                return;
            } else {
                return;
            }
        } else if (mode != 3) {
            return;
        } else {
            // Balance follows the same add or remove rule.
            if (this.balanceLineIndex == 0) {
                this.balanceSelected = true;
                this.balanceLegendView.setBackground(getResources().getDrawable(2131165476));
                this.lineDataSets.add(lineDataSet);
                this.balanceLineIndex = this.lineDataSets.size();
                lineData = new LineData(this.lineDataSets);
            } else if (this.incomeSelected || this.expenseSelected) {
                this.balanceSelected = false;
                this.balanceLegendView.setBackground(getResources().getDrawable(2131165478));
                this.lineChart.clear();
                this.lineDataSets.remove(this.balanceLineIndex - 1);
                LineData remainingData = new LineData(this.lineDataSets);
                remainingData.setDrawValues(false);
                this.lineChart.setData(remainingData);
                this.lineChart.notifyDataSetChanged();
                this.lineChart.invalidate();
                if (this.balanceLineIndex < this.expenseLineIndex && this.expenseLineIndex > 1) {
                    this.expenseLineIndex--;
                }
                if (this.balanceLineIndex < this.incomeLineIndex && this.incomeLineIndex > 1) {
                    this.incomeLineIndex--;
                }
                this.balanceLineIndex = 0;
                return;
            } else {
                return;
            }
        }
        // Reached only after an add; the markers are rebuilt afterwards.
        lineData.setDrawValues(false);
        this.lineChart.setData(lineData);
        this.lineChart.invalidate();
        initMarkerViews();
    }

    /**
     * Loads one month for the summary list and the line chart. The first loop builds one pay and
     * one income ChartLineBean per day from category sums, and the adapter shows the list chosen
     * by chartType. A second pass over the month's entries in time order builds the day chart
     * beans and the BillOneBean rows.
     */
    public void loadMonthLineData(int month, int year) {
        this.payLineBeans = new ArrayList<>();
        this.incomeLineBeans = new ArrayList<>();
        this.payDayBeans = new ArrayList<>();
        this.incomeDayBeans = new ArrayList<>();
        this.balanceDayBeans = new ArrayList<>();
        // billItems must exist already; onViewCreated creates it before the first load.
        this.billItems.clear();

        // 当月天数
        int maxDay = daysInMonth(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue());

        Boolean queryAllClassifyFlag = true;

        for (int k = 1; k < maxDay + 1; k++) {
            this.dayExpenseItems = new ArrayList<ChartLineBean.ListBean>();
            this.dayIncomeItems = new ArrayList<ChartLineBean.ListBean>();
            this.dayExtraItems = new ArrayList<ChartLineBean.ListBean>();
            // Each day's query matches only entries whose TargetTime equals the value parsed for
            // that day.
            long targetTime = DateUtil.parseMillis(year + "-" + month + "-" + k, false);

            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.eq(Long.valueOf(targetTime)));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.orderAsc(BookkeepingDao.Properties.TargetTime);
            queryBuilder.orderAsc(BookkeepingDao.Properties.UpdateTime);
            this.dayBookkeepings = queryBuilder.list();
            // The category list is read again for every day, though its filters do not change
            // between days.
            QueryBuilder<ClassifiedInfomation> classifyQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.currentBook.getId()));
            classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
            List<ClassifiedInfomation> allClassifyList = classifyQueryBuilder.list();
            Map<String, List<Bookkeeping>> tempMap = new HashMap<String, List<Bookkeeping>>();

            for (Bookkeeping bookkeeping : this.dayBookkeepings) {
                if (tempMap.containsKey(bookkeeping.getClassifyParent())) {
                    tempMap.get(bookkeeping.getClassifyParent()).add(bookkeeping);
                } else {
                    List<Bookkeeping> tempList = new ArrayList<Bookkeeping>();
                    tempList.add(bookkeeping);
                    tempMap.put(bookkeeping.getClassifyParent(), tempList);
                }
            }
            for (Map.Entry<String, List<Bookkeeping>> entry : tempMap.entrySet()) {
                List<Bookkeeping> billItemList = entry.getValue();
                Logger.info("hhh---,m:" + billItemList);
                ClassifiedInfomation classifiedInfo = null;
                for (ClassifiedInfomation classifyBean : allClassifyList) {
                    // Last matching category wins; groups without one add no item and no money to
                    // the day's totals.
                    if (TextUtils.equals(String.valueOf(classifyBean.getId()), billItemList.get(0).getClassifyParent())) {
                        classifiedInfo = classifyBean;
                    }
                }
                ChartLineBean.ListBean expenseBean = new ChartLineBean.ListBean();
                ChartLineBean.ListBean incomeBean = new ChartLineBean.ListBean();
                double expenseSum = 0.0D;
                double incomeSum = 0.0D;
                int expenseCount = 0;
                int incomeCount = 0;

                for (int m = 0; m < billItemList.size(); m++) {
                    if (billItemList.get(m).getType() == 1) {
                        expenseSum += billItemList.get(m).getMoney();
                        expenseCount++;
                    } else if (billItemList.get(m).getType() == 2) {
                        incomeSum += billItemList.get(m).getMoney();
                        incomeCount++;
                    }
                }
                if (classifiedInfo != null) {
                    if (expenseCount > 0) {
                        expenseBean.setDatatime(targetTime);
                        expenseBean.setType(1);
                        expenseBean.setMoney(expenseSum);
                        expenseBean.setLength(expenseCount);
                        expenseBean.setName(classifiedInfo.getName());
                        expenseBean.setPic(classifiedInfo.getIconId());
                        this.dayExpenseItems.add(expenseBean);
                    }
                    if (incomeCount > 0) {
                        incomeBean.setDatatime(targetTime);
                        incomeBean.setType(2);
                        incomeBean.setMoney(incomeSum);
                        incomeBean.setLength(incomeCount);
                        incomeBean.setName(classifiedInfo.getName());
                        incomeBean.setPic(classifiedInfo.getIconId());
                        this.dayIncomeItems.add(incomeBean);
                    }
                }
            }

            // Day totals are category sums cast to float and added, e.g. items of 12.5 and 7.25
            // give pay 19.75.
            this.monthPayTotal = 0.0F;
            this.monthIncomeTotal = 0.0F;
            for (int m = 0; m < this.dayExpenseItems.size(); m++) {
                this.monthPayTotal += (float) this.dayExpenseItems.get(m).getMoney();
            }
            for (int m = 0; m < this.dayIncomeItems.size(); m++) {
                this.monthIncomeTotal += (float) this.dayIncomeItems.get(m).getMoney();
            }
            // Both beans carry the same pay, income and balance; they differ only in the item
            // list, expense for payLineBean and income for incomeLineBean.
            this.payLineBean = new ChartLineBean();
            this.payLineBean.setDatetime(targetTime);
            this.payLineBean.setPay(this.monthPayTotal);
            this.payLineBean.setIncome(this.monthIncomeTotal);
            this.payLineBean.setList(this.dayExpenseItems);
            this.payLineBean.setBalance(this.monthIncomeTotal - this.monthPayTotal);
            this.payLineBean.setTime(DateUtil.formatMonthDay(targetTime));
            this.payLineBeans.add(this.payLineBean);
            this.incomeLineBean = new ChartLineBean();
            this.incomeLineBean.setDatetime(targetTime);
            this.incomeLineBean.setPay(this.monthPayTotal);
            this.incomeLineBean.setIncome(this.monthIncomeTotal);
            this.incomeLineBean.setList(this.dayIncomeItems);
            this.incomeLineBean.setBalance(this.monthIncomeTotal - this.monthPayTotal);
            this.incomeLineBean.setTime(DateUtil.formatMonthDay(targetTime));
            this.incomeLineBeans.add(this.incomeLineBean);
        }

        List<ChartLineBean.ListBean> allBills = new ArrayList<ChartLineBean.ListBean>();
        if (this.dayExpenseItems != null) {
            allBills.addAll(this.dayExpenseItems);
        }
        if (this.dayIncomeItems != null) {
            allBills.addAll(this.dayIncomeItems);
        }

        // Balance mode shows incomeLineBeans with false as the adapter's last argument; modes 1
        // and 2 pass true.
        if (this.chartType == 1) {
            this.summaryAdapter = new ChartLineAdapter(getActivity(), this.payLineBeans, true);
        } else if (this.chartType == 2) {
            this.summaryAdapter = new ChartLineAdapter(getActivity(), this.incomeLineBeans, true);
        } else if (this.chartType == 3) {
            this.summaryAdapter = new ChartLineAdapter(getActivity(), this.incomeLineBeans, false);
        }

        // ChartDetailsSelectListener receives this fragment; loadYearLineData uses
        // ChartDetailsDeselectListener instead.
        this.summaryAdapter.setListener(new ChartDetailsSelectListener(this));
        this.summaryList.setAdapter(this.summaryAdapter);

        // Month bounds again, e.g. month 2 of a leap year ends on day 29 plus 86399999 ms.
        long startTime = DateUtil.parseMillis(year + "-" + month + "-01", false);
        long endTime = DateUtil.parseMillis(year + "-" + month + "-" + daysInMonth(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue()), false) + 86399999L;
        QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
        queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
        queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startTime), Long.valueOf(endTime)));
        queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
        // Ascending TargetTime keeps entries of the same time next to each other, which the
        // lastTargetTime check relies on to build one set of beans per time.
        queryBuilder.orderAsc(BookkeepingDao.Properties.TargetTime);
        queryBuilder.orderAsc(BookkeepingDao.Properties.UpdateTime);
        this.monthBookkeepings = queryBuilder.list();
        if (this.monthBookkeepings.size() != 0) {
            // -1 means no time has been seen yet.
            long lastTargetTime = -1L;
            // 以分为单位累计
            float incomeCents = 0.0F;
            float expenseCents = 0.0F;

            for (int k = 0; k < this.monthBookkeepings.size(); k++) {
                BillZeroBean billZeroBean = new BillZeroBean();
                Long targetTime = this.monthBookkeepings.get(k).getTargetTime();
                this.createTime = this.monthBookkeepings.get(k).getCreateTime();
                int type = this.monthBookkeepings.get(k).getType();
                double figure = this.monthBookkeepings.get(k).getMoney();
                String classify = this.monthBookkeepings.get(k).getClassify();
                billZeroBean.setTime(targetTime);
                Calendar instance = Calendar.getInstance();
                instance.setTime(TimeUtil.reformatDate(targetTime.longValue(), "yyyy-MM-dd"));
                int targetDay;

                // In viewMode 1 beans are keyed by day of month (Calendar.DAY_OF_MONTH). Otherwise
                // they are keyed by the 1-based month (Calendar.MONTH plus 1).
                if (this.viewMode == 1) {
                    targetDay = instance.get(Calendar.DAY_OF_MONTH);
                } else {
                    targetDay = instance.get(Calendar.MONTH) + 1;
                }

                // First entry of a new time: all entries at exactly that time are re-queried,
                // summed in cents and divided by 100. Entries of 12.34 and 5.5 give 1234 plus 550,
                // 1784 cents, a day expense of 17.84. Later entries with the same time skip this
                // block.
                if (targetTime.longValue() != lastTargetTime) {
                    // Clears the sums of the previous time; for the first time they are still
                    // zero.
                    if (lastTargetTime != -1L) {
                        expenseCents = 0.0F;
                        incomeCents = 0.0F;
                    }

                    QueryBuilder<Bookkeeping> timeQuery = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                    timeQuery.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
                    timeQuery.where(BookkeepingDao.Properties.TargetTime.eq(targetTime));
                    timeQuery.where(BookkeepingDao.Properties.WaterType.isNull());
                    timeQuery.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
                    List<Bookkeeping> tmpBookkeepingList = timeQuery.list();
                    for (int tmpIdx = 0; tmpIdx < tmpBookkeepingList.size(); tmpIdx++) {
                        double tempFigure = tmpBookkeepingList.get(tmpIdx).getMoney() * 100.0D;
                        if (tmpBookkeepingList.get(tmpIdx).getType() == 1) {
                            expenseCents = (float) (expenseCents + tempFigure);
                        }
                        if (tmpBookkeepingList.get(tmpIdx).getType() == 2) {
                            incomeCents = (float) (incomeCents + tempFigure);
                        }
                    }
                    float dayExpense = expenseCents / 100.0F;
                    billZeroBean.setExpenditure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(dayExpense)));
                    float dayIncome = incomeCents / 100.0F;
                    billZeroBean.setIncome(PeriodPicker.INSTANCE.formatAmount(String.valueOf(dayIncome)));
                    lastTargetTime = targetTime;
                    // All three beans get the same targetDay, which keeps the time keys of the
                    // three lists identical for loadDailyLineChart.
                    this.payChartBean = new ChartBean();
                    this.payChartBean.setTime(targetDay);
                    this.payChartBean.setMoney(dayExpense);
                    this.payDayBeans.add(this.payChartBean);
                    this.incomeChartBean = new ChartBean();
                    this.incomeChartBean.setTime(targetDay);
                    this.incomeChartBean.setMoney(dayIncome);
                    this.incomeDayBeans.add(this.incomeChartBean);
                    this.balanceChartBean = new ChartBean();
                    this.balanceChartBean.setTime(targetDay);
                    this.balanceChartBean.setMoney(dayIncome - dayExpense);
                    this.balanceDayBeans.add(this.balanceChartBean);
                }

                // Each entry's own category is looked up by id; an entry whose category is missing
                // gets no BillOneBean.
                QueryBuilder<ClassifiedInfomation> classifyQuery = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                classifyQuery.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.currentBook.getId()));
                classifyQuery.where(ClassifiedInfomationDao.Properties.Id.eq(classify));
                ClassifiedInfomation classifiedInfo = classifyQuery.unique();
                if (classifiedInfo != null) {
                    String iconId = classifiedInfo.getIconId();
                    String classifyName = classifiedInfo.getName();
                    int classifyId = classifiedInfo.getId();
                    BillOneBean billItem = new BillOneBean();
                    billItem.setClassify(classifyName);
                    billItem.setIconId(iconId);
                    billItem.setId(String.valueOf(classifyId));
                    billItem.setCreateTime(this.createTime);

                    // Expenses are stored with a negative figure, e.g. 20 becomes "-20.0" before
                    // formatAmount; types other than 1 and 2 leave the figure unset.
                    if (type == 1) {
                        billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(-figure)));
                    }
                    if (type == 2) {
                        billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(figure)));
                    }
                    // billItems is created once in onViewCreated and cleared at the start of each
                    // load, so it holds only the items of the last load.
                    this.billItems.add(billItem);
                }
            }
        }
    }

    /**
     * Loads a whole year. The first loop builds twelve pay and income ChartLineBeans, one per
     * month, for the summary list. The second loop builds per-time beans for each month, sums them
     * into the twelve month beans read by loadMonthlyLineChart, and adds a BillOneBean for each
     * entry with a known category.
     */
    public void loadYearLineData(int year) {
        this.payLineBeans = new ArrayList<ChartLineBean>();
        this.incomeLineBeans = new ArrayList<ChartLineBean>();
        this.payMonthBeans = new ArrayList<ChartBean>();
        this.incomeMonthBeans = new ArrayList<ChartBean>();
        this.balanceMonthBeans = new ArrayList<ChartBean>();
        this.billItems.clear();
        Boolean queryAllClassifyFlag = true;

        // Months 1 to 12; a month without entries still gets beans with zero totals.
        for (int m = 1; m < 13; m++) {
            this.dayExpenseItems = new ArrayList<>();
            this.dayIncomeItems = new ArrayList<>();
            this.dayExtraItems = new ArrayList<>();
            // A month runs from the 1st to the last millisecond of its last day.
            long startMonthTime = DateUtil.parseMillis(year + "-" + m + "-01", false);
            long endMonthTime = DateUtil.parseMillis(year + "-" + m + "-" + daysInMonth(Integer.valueOf(year).intValue(), Integer.valueOf(m).intValue()), false) + 86399999L;

            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMonthTime), Long.valueOf(endMonthTime)));
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.orderAsc(BookkeepingDao.Properties.TargetTime);
            queryBuilder.orderAsc(BookkeepingDao.Properties.UpdateTime);
            this.dayBookkeepings = queryBuilder.list();
            QueryBuilder<ClassifiedInfomation> classifyQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.currentBook.getId()));
            classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
            List<ClassifiedInfomation> allClassifyList = classifyQueryBuilder.list();
            Map<String, List<Bookkeeping>> tempMap = new HashMap<String, List<Bookkeeping>>();
            for (Bookkeeping bookkeeping : this.dayBookkeepings) {
                if (tempMap.containsKey(bookkeeping.getClassifyParent())) {
                    tempMap.get(bookkeeping.getClassifyParent()).add(bookkeeping);
                } else {
                    List<Bookkeeping> tempList = new ArrayList<Bookkeeping>();
                    tempList.add(bookkeeping);
                    tempMap.put(bookkeeping.getClassifyParent(), tempList);
                }
            }
            for (Map.Entry<String, List<Bookkeeping>> entry : tempMap.entrySet()) {
                List<Bookkeeping> billItemList = entry.getValue();
                Logger.info("hhh---,m:" + billItemList);
                ClassifiedInfomation classifiedInfo = null;
                for (ClassifiedInfomation classifyBean : allClassifyList) {
                    if (TextUtils.equals(String.valueOf(classifyBean.getId()), billItemList.get(0).getClassifyParent())) {
                        classifiedInfo = classifyBean;
                    }
                }
                ChartLineBean.ListBean expenseBean = new ChartLineBean.ListBean();
                ChartLineBean.ListBean incomeBean = new ChartLineBean.ListBean();
                int expenseCount = 0;
                double expenseSum = 0;
                int incomeCount = 0;
                double incomeSum = 0;

                for (int k = 0; k < billItemList.size(); k++) {
                    // 收支
                    if (billItemList.get(k).getType() == 1) {
                        double money = billItemList.get(k).getMoney();
                        expenseCount++;
                        expenseSum += money;
                    } else if (billItemList.get(k).getType() == 2) {
                        incomeSum += billItemList.get(k).getMoney();
                        incomeCount++;
                    }
                }
                if (classifiedInfo != null) {
                    if (expenseCount > 0) {
                        // Year-level items record the year with setTime, where loadMonthLineData
                        // records the day with setDatatime.
                        expenseBean.setTime(year);
                        expenseBean.setType(1);
                        expenseBean.setMoney(expenseSum);
                        expenseBean.setLength(expenseCount);
                        expenseBean.setName(classifiedInfo.getName());
                        expenseBean.setPic(classifiedInfo.getIconId());
                        this.dayExpenseItems.add(expenseBean);
                    }
                    if (incomeCount > 0) {
                        incomeBean.setTime(year);
                        incomeBean.setType(2);
                        incomeBean.setMoney(incomeSum);
                        incomeBean.setLength(incomeCount);
                        incomeBean.setName(classifiedInfo.getName());
                        incomeBean.setPic(classifiedInfo.getIconId());
                        this.dayIncomeItems.add(incomeBean);
                    }
                }
            }

            this.monthPayTotal = 0.0F;
            this.monthIncomeTotal = 0.0F;
            for (int k = 0; k < this.dayExpenseItems.size(); k++) {
                this.monthPayTotal += (float) this.dayExpenseItems.get(k).getMoney();
            }
            for (int k = 0; k < this.dayIncomeItems.size(); k++) {
                this.monthIncomeTotal += (float) this.dayIncomeItems.get(k).getMoney();
            }
            this.payLineBean = new ChartLineBean();
            this.payLineBean.setDatetime(startMonthTime);
            this.payLineBean.setPay(this.monthPayTotal);
            this.payLineBean.setIncome(this.monthIncomeTotal);
            this.payLineBean.setList(this.dayExpenseItems);
            this.payLineBean.setBalance(this.monthIncomeTotal - this.monthPayTotal);
            // Month labels are the number plus 月, e.g. "7月".
            this.payLineBean.setTime(m + "月");
            this.payLineBeans.add(this.payLineBean);
            this.incomeLineBean = new ChartLineBean();
            this.incomeLineBean.setDatetime(startMonthTime);
            this.incomeLineBean.setPay(this.monthPayTotal);
            this.incomeLineBean.setIncome(this.monthIncomeTotal);
            this.incomeLineBean.setList(this.dayIncomeItems);
            this.incomeLineBean.setBalance(this.monthIncomeTotal - this.monthPayTotal);
            this.incomeLineBean.setTime(m + "月");
            this.incomeLineBeans.add(this.incomeLineBean);
        }

        List<ChartLineBean.ListBean> allBills = new ArrayList<ChartLineBean.ListBean>();
        allBills.addAll(this.dayExpenseItems);
        allBills.addAll(this.dayIncomeItems);
        if (this.chartType == 1) {
            this.summaryAdapter = new ChartLineAdapter(getActivity(), this.payLineBeans, true);
        } else if (this.chartType == 2) {
            this.summaryAdapter = new ChartLineAdapter(getActivity(), this.incomeLineBeans, true);
        } else if (this.chartType == 3) {
            this.summaryAdapter = new ChartLineAdapter(getActivity(), this.incomeLineBeans, false);
        }
        // ChartDetailsDeselectListener receives this fragment.
        this.summaryAdapter.setListener(new ChartDetailsDeselectListener(this));
        this.summaryList.setAdapter(this.summaryAdapter);

        // Declared outside the month loop, so the last time seen carries over between months;
        // times never repeat across months, so each month's first entry starts a new group.
        long bookkeepingTime = -1L;
        // 以分为单位累计
        double expenseCents = 0.0D;
        double incomeCents = 0.0D;

        for (int m = 1; m < 13; m++) {
            // 每个月
            this.periodPayTotal = 0F;
            this.periodIncomeTotal = 0F;
            this.periodBalanceTotal = 0F;
            // Fresh day lists for every month, so after the loop these fields hold only month 12's
            // beans.
            this.payDayBeans = new ArrayList<>();
            this.incomeDayBeans = new ArrayList<>();
            this.balanceDayBeans = new ArrayList<>();
            long startMonthTime = DateUtil.parseMillis(year + "-" + m + "-01", false);
            long endMonthTime = DateUtil.parseMillis(year + "-" + m + "-" + daysInMonth(Integer.valueOf(year).intValue(), Integer.valueOf(m).intValue()), false) + 86399999L;

            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
            queryBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
            queryBuilder.where(BookkeepingDao.Properties.TargetTime.between(Long.valueOf(startMonthTime), Long.valueOf(endMonthTime)));
            queryBuilder.orderAsc(BookkeepingDao.Properties.TargetTime);
            queryBuilder.orderAsc(BookkeepingDao.Properties.UpdateTime);
            this.monthBookkeepings = queryBuilder.list();
            if (this.monthBookkeepings.size() != 0) {

                for (int k = 0; k < this.monthBookkeepings.size(); k++) {
                    BillZeroBean billZeroBean = new BillZeroBean();

                    Long targetTime = this.monthBookkeepings.get(k).getTargetTime();
                    this.createTime = this.monthBookkeepings.get(k).getCreateTime();
                    int type = this.monthBookkeepings.get(k).getType();
                    double figure = this.monthBookkeepings.get(k).getMoney();
                    String classify = this.monthBookkeepings.get(k).getClassify();

                    billZeroBean.setTime(targetTime);
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(TimeUtil.reformatDate(targetTime.longValue(), "yyyy-MM-dd"));
                    int timeIndex;
                    // timeIndex follows viewMode as in loadMonthLineData: the day of month in
                    // viewMode 1, the 1-based month otherwise.
                    if (this.viewMode == 1) {
                        timeIndex = instance.get(Calendar.DAY_OF_MONTH);
                    } else {
                        timeIndex = instance.get(Calendar.MONTH) + 1;
                    }

                    // Same cents summing as loadMonthLineData, here in double: entries of 12.34
                    // and 5.5 at one time give 17.84.
                    if (targetTime.longValue() != bookkeepingTime) {
                        if (bookkeepingTime != -1L) {
                            incomeCents = 0.0D;
                            expenseCents = 0.0D;
                        }

                        QueryBuilder<Bookkeeping> timeQuery = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                        timeQuery.where(BookkeepingDao.Properties.BooksType.eq(this.currentBook.getId()));
                        timeQuery.where(BookkeepingDao.Properties.TargetTime.eq(targetTime));
                        timeQuery.where(BookkeepingDao.Properties.WaterType.isNull());
                        timeQuery.where(BookkeepingDao.Properties.IsDelete.eq(queryAllClassifyFlag));
                        List<Bookkeeping> tempBookkeepingList = timeQuery.list();
                        for (int p = 0; p < tempBookkeepingList.size(); p++) {
                            double figureTmp = tempBookkeepingList.get(p).getMoney() * 100.0D;
                            if (tempBookkeepingList.get(p).getType() == 1) {
                                expenseCents += figureTmp;
                            }
                            if (tempBookkeepingList.get(p).getType() == 2) {
                                incomeCents += figureTmp;
                            }
                        }

                        double dayExpense = expenseCents / 100.0D;
                        billZeroBean.setExpenditure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(dayExpense)));
                        double dayIncome = incomeCents / 100.0D;
                        billZeroBean.setIncome(PeriodPicker.INSTANCE.formatAmount(String.valueOf(dayIncome)));
                        bookkeepingTime = targetTime;

                        this.payChartBean = new ChartBean();
                        this.payChartBean.setTime(timeIndex);
                        this.payChartBean.setMoney(dayExpense);
                        this.payDayBeans.add(this.payChartBean);
                        this.incomeChartBean = new ChartBean();
                        this.incomeChartBean.setTime(timeIndex);
                        this.incomeChartBean.setMoney(dayIncome);
                        this.incomeDayBeans.add(this.incomeChartBean);
                        this.balanceChartBean = new ChartBean();
                        this.balanceChartBean.setTime(timeIndex);
                        this.balanceChartBean.setMoney(dayIncome - dayExpense);
                        this.balanceDayBeans.add(this.balanceChartBean);
                    }

                    QueryBuilder<ClassifiedInfomation> classifyQuery = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                    classifyQuery.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.currentBook.getId()));
                    classifyQuery.where(ClassifiedInfomationDao.Properties.Id.eq(classify));
                    ClassifiedInfomation classifiedInfo = classifyQuery.unique();
                    if (classifiedInfo != null) {
                        String iconId = classifiedInfo.getIconId();
                        String classifyName = classifiedInfo.getName();
                        int classifyId = classifiedInfo.getId();

                        BillOneBean billItem = new BillOneBean();
                        billItem.setClassify(classifyName);
                        billItem.setIconId(iconId);
                        billItem.setId(String.valueOf(classifyId));
                        billItem.setCreateTime(this.createTime);
                        if (type == 1) {
                            billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(-figure)));
                        }
                        if (type == 2) {
                            billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(figure)));
                        }
                        this.billItems.add(billItem);
                    }
                }
            }

            // Month totals sum the per-time beans, e.g. times with 17.84 and 2.16 give 20.0 for
            // the month; the float fields take the double values through compound-assignment
            // narrowing.
            for (int k = 0; k < this.payDayBeans.size(); k++) {
                this.periodPayTotal += this.payDayBeans.get(k).getMoney();
            }

            for (int k = 0; k < this.incomeDayBeans.size(); k++) {
                this.periodIncomeTotal += this.incomeDayBeans.get(k).getMoney();
            }

            for (int k = 0; k < this.balanceDayBeans.size(); k++) {
                this.periodBalanceTotal += this.balanceDayBeans.get(k).getMoney();
            }

            // One bean per month, zero when the month had no entries, so each month list ends with
            // exactly twelve beans.
            this.payChartBean = new ChartBean();
            this.payChartBean.setTime(m);
            this.payChartBean.setMoney(this.periodPayTotal);
            this.payMonthBeans.add(this.payChartBean);
            this.incomeChartBean = new ChartBean();
            this.incomeChartBean.setTime(m);
            this.incomeChartBean.setMoney(this.periodIncomeTotal);
            this.incomeMonthBeans.add(this.incomeChartBean);
            this.balanceChartBean = new ChartBean();
            this.balanceChartBean.setTime(m);
            this.balanceChartBean.setMoney(this.periodBalanceTotal);
            this.balanceMonthBeans.add(this.balanceChartBean);
        }
    }

    /**
     * Routes clicks from the views wired in bindViews. Chart buttons toggle a line series; the
     * three statistics tabs set chartType, reload pie and line data for a month chosen as
     * refreshData chooses it and move the indicator; the remaining ids switch panels or
     * backgrounds or open the date picker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reloads the pie for currentMonth and currentYear, then hides the chart layout and
            // shows the month tabs again.
            case R.id.close_chart_button:
                loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                this.chartLayout.setVisibility(View.GONE);
                this.dateTabList.setVisibility(View.VISIBLE);
                return;
            // viewMode 1 toggles the daily balance line; any other value toggles the monthly one.
            case R.id.balance_chart_button:
                if (this.viewMode == 1) {
                    loadDailyLineChart(3, this.currentMonth);
                    return;
                }
                loadMonthlyLineChart(3);
                return;
            case R.id.income_chart_button:
                if (this.viewMode == 1) {
                    loadDailyLineChart(2, this.currentMonth);
                    return;
                }
                loadMonthlyLineChart(2);
                return;
            case R.id.expense_chart_button:
                if (this.viewMode == 1) {
                    loadDailyLineChart(1, this.currentMonth);
                    return;
                }
                loadMonthlyLineChart(1);
                return;
            // Balance tab: with yearView off the month follows refreshData's rules, today's month
            // when the data covers it, the end month when this year's data stops before today, the
            // start month otherwise. viewMode 1 loads that month's line data, other modes the
            // whole year containing it.
            case R.id.balance_tab:
                this.chartType = 3;
                if (!this.yearView) {
                    if (this.startYear == this.currentYear) {
                        if (this.currentMonth >= this.startMonth) {
                            if (this.endYear > this.currentYear || this.endMonth >= this.currentMonth) {
                                loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                                if (this.viewMode == 1) {
                                    loadMonthLineData(this.currentMonth, this.currentYear);
                                } else {
                                    loadYearLineData(this.currentYear);
                                }
                            } else {
                                loadPieData(this.chartType, this.endMonth, this.endYear, this.viewMode);
                                if (this.viewMode == 1) {
                                    loadMonthLineData(this.endMonth, this.endYear);
                                } else {
                                    loadYearLineData(this.endYear);
                                }
                            }
                        } else {
                            loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                            loadMonthLineData(this.startMonth, this.startYear);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.endMonth, this.endYear);
                            } else {
                                loadYearLineData(this.endYear);
                            }
                        }
                    }
                    if (this.startYear > this.currentYear) {
                        loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                        if (this.viewMode == 1) {
                            loadMonthLineData(this.startMonth, this.startYear);
                        } else {
                            loadYearLineData(this.startYear);
                        }
                    }
                    if (this.startYear < this.currentYear) {
                        if (this.endYear > this.currentYear || this.endYear == this.currentYear && this.endMonth >= this.currentMonth) {
                            loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.currentMonth, this.currentYear);
                            } else {
                                loadYearLineData(this.currentYear);
                            }
                        } else {
                            loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.startMonth, this.startYear);
                            } else {
                                loadYearLineData(this.startYear);
                            }
                        }
                    }
                } else {
                    // yearView on: line data for baseYear first, then the mode 3 pie for
                    // currentMonth of baseYear.
                    if (this.viewMode == 1) {
                        loadMonthLineData(this.currentMonth, this.baseYear);
                    } else {
                        loadYearLineData(this.baseYear);
                    }
                    loadPieData(3, this.currentMonth, this.baseYear, this.viewMode);
                }
                // Only the balance indicator stays visible.
                this.expenseIndicator.setVisibility(View.INVISIBLE);
                this.incomeIndicator.setVisibility(View.INVISIBLE);
                this.balanceIndicator.setVisibility(View.VISIBLE);
                return;
            // Income tab: the same month choice as the balance tab, with chartType 2.
            case R.id.income_tab:
                this.chartType = 2;
                if (!this.yearView) {
                    if (this.startYear == this.currentYear) {
                        if (this.currentMonth >= this.startMonth) {
                            if (this.endYear > this.currentYear || this.endMonth >= this.currentMonth) {
                                loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                                if (this.viewMode == 1) {
                                    loadMonthLineData(this.currentMonth, this.currentYear);
                                } else {
                                    loadYearLineData(this.currentYear);
                                }
                            } else {
                                loadPieData(this.chartType, this.endMonth, this.endYear, this.viewMode);
                                if (this.viewMode == 1) {
                                    loadMonthLineData(this.endMonth, this.endYear);
                                } else {
                                    loadYearLineData(this.endYear);
                                }
                            }
                        } else {
                            loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                            loadMonthLineData(this.startMonth, this.startYear);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.endMonth, this.endYear);
                            } else {
                                loadYearLineData(this.endYear);
                            }
                        }
                    }
                    if (this.startYear > this.currentYear) {
                        loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                        if (this.viewMode == 1) {
                            loadMonthLineData(this.startMonth, this.startYear);
                        } else {
                            loadYearLineData(this.startYear);
                        }
                    }
                    if (this.startYear < this.currentYear) {
                        if (this.endYear > this.currentYear || this.endYear == this.currentYear && this.endMonth >= this.currentMonth) {
                            loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.currentMonth, this.currentYear);
                            } else {
                                loadYearLineData(this.currentYear);
                            }
                        } else {
                            loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.startMonth, this.startYear);
                            } else {
                                loadYearLineData(this.startYear);
                            }
                        }
                    }
                } else {
                    if (this.viewMode == 1) {
                        loadMonthLineData(this.currentMonth, this.baseYear);
                    } else {
                        loadYearLineData(this.baseYear);
                    }
                    loadPieData(2, this.currentMonth, this.baseYear, this.viewMode);
                }
                this.balanceIndicator.setVisibility(View.INVISIBLE);
                this.expenseIndicator.setVisibility(View.INVISIBLE);
                this.incomeIndicator.setVisibility(View.VISIBLE);
                return;
            // Expense tab: the same month choice as the balance tab, with chartType 1.
            case R.id.expense_tab:
                this.chartType = 1;
                if (!this.yearView) {
                    if (this.startYear == this.currentYear) {
                        if (this.currentMonth >= this.startMonth) {
                            if (this.endYear > this.currentYear || this.endMonth >= this.currentMonth) {
                                loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                                if (this.viewMode == 1) {
                                    loadMonthLineData(this.currentMonth, this.currentYear);
                                } else {
                                    loadYearLineData(this.currentYear);
                                }
                            } else {
                                loadPieData(this.chartType, this.endMonth, this.endYear, this.viewMode);
                                if (this.viewMode == 1) {
                                    loadMonthLineData(this.endMonth, this.endYear);
                                } else {
                                    loadYearLineData(this.endYear);
                                }
                            }
                        } else {
                            loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                            loadMonthLineData(this.startMonth, this.startYear);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.endMonth, this.endYear);
                            } else {
                                loadYearLineData(this.endYear);
                            }
                        }
                    }
                    if (this.startYear > this.currentYear) {
                        loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                        if (this.viewMode == 1) {
                            loadMonthLineData(this.startMonth, this.startYear);
                        } else {
                            loadYearLineData(this.startYear);
                        }
                    }
                    if (this.startYear < this.currentYear) {
                        if (this.endYear > this.currentYear || this.endYear == this.currentYear && this.endMonth >= this.currentMonth) {
                            loadPieData(this.chartType, this.currentMonth, this.currentYear, this.viewMode);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.currentMonth, this.currentYear);
                            } else {
                                loadYearLineData(this.currentYear);
                            }
                        } else {
                            loadPieData(this.chartType, this.startMonth, this.startYear, this.viewMode);
                            if (this.viewMode == 1) {
                                loadMonthLineData(this.startMonth, this.startYear);
                            } else {
                                loadYearLineData(this.startYear);
                            }
                        }
                    }
                } else {
                    if (this.viewMode == 1) {
                        loadMonthLineData(this.currentMonth, this.baseYear);
                    } else {
                        loadYearLineData(this.baseYear);
                    }
                    loadPieData(1, this.currentMonth, this.baseYear, this.viewMode);
                }
                this.incomeIndicator.setVisibility(View.INVISIBLE);
                this.balanceIndicator.setVisibility(View.INVISIBLE);
                this.expenseIndicator.setVisibility(View.VISIBLE);
                return;
            // Shows the detail panel, hides the chart panel and the tab bar, and swaps the colours
            // and backgrounds of the two tab labels.
            case R.id.detail_tab_text:
                this.chartPanel.setVisibility(View.GONE);
                this.detailPanel.setVisibility(View.VISIBLE);
                this.chartTabText.setTextColor(getResources().getColor(2131034212));
                this.detailTabText.setTextColor(getResources().getColor(2131034247));
                this.detailTabText.setBackground(getResources().getDrawable(2131165353));
                this.chartTabText.setBackground(getResources().getDrawable(2131165356));
                this.tabBar.setVisibility(View.GONE);
                return;
            // Only the backgrounds of the month and year labels change; viewMode and the loaded
            // data stay as they are.
            case R.id.month_tab_text:
                this.monthTabText.setBackground(getResources().getDrawable(2131165357));
                this.yearTabText.setBackgroundColor(getResources().getColor(2131034419));
                return;
            case R.id.date_picker_button:
                // The picker exists only when initDatePicker ran and found entries, which is why
                // the list guards its use.
                if (this.rangeBookkeepings != null && this.rangeBookkeepings.size() != 0) {
                    this.datePicker.show();
                }
                return;
            // Loads series 1 through the toggle before showing the chart panel. If the expense
            // line is already drawn next to another series, this click removes it; if it is the
            // only series, nothing changes.
            case R.id.chart_tab_text:
                if (this.viewMode == 1) {
                    loadDailyLineChart(1, this.currentMonth);
                } else {
                    loadMonthlyLineChart(1);
                }
                this.chartPanel.setVisibility(View.VISIBLE);
                this.detailPanel.setVisibility(View.GONE);
                this.chartTabText.setTextColor(getResources().getColor(2131034247));
                this.detailTabText.setTextColor(getResources().getColor(2131034212));
                this.detailTabText.setBackground(getResources().getDrawable(2131165354));
                this.chartTabText.setBackground(getResources().getDrawable(2131165355));
                this.tabBar.setVisibility(View.GONE);
                return;
            // Mirror of the month label: only the two backgrounds swap.
            case R.id.year_tab_text:
                this.yearTabText.setBackground(getResources().getDrawable(2131165357));
                this.monthTabText.setBackgroundColor(getResources().getColor(2131034419));
                return;
            default:
                return;
        }
    }

    /**
     * Inflates the fragment layout without attaching it; the views are bound later in
     * onViewCreated.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131427506, container, false);
    }

    /**
     * Unregisters from EventBus together with the view, since the event handler writes into views
     * that are released after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs at priority 2 among CmdEvent subscribers and, with no thread mode given, on the posting
     * thread. Only REFRESH_DATA_ONE acts: it re-reads the checked book and, when one exists,
     * rebuilds the picker and all data.
     */
    @org.greenrobot.eventbus.Subscribe(priority = 2)
    public void onEventStepInfo(CmdEvent cmdEvent) {
        if (cmdEvent == CmdEvent.REFRESH_DATA_ONE) {
            // The book with IsDelete and IsChecked both true; unique() throws when several rows
            // match, so exactly one such book is relied on.
            QueryBuilder<BooksScene> queryBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
            queryBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
            queryBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
            this.currentBook = queryBuilder.unique();
            // No checked book: whatever the previous load showed stays on screen.
            if (this.currentBook == null) {
                return;
            }
            initDatePicker();
            refreshData();
        }
    }

    /**
     * Registers for events, creates billItems, binds the views and loads the checked book.
     * billItems must exist before refreshData, whose month load clears it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guarded so a recreated view does not register the same instance twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        this.billItems = new ArrayList();
        bindViews(view);
        QueryBuilder<BooksScene> queryBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        queryBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        queryBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        this.currentBook = queryBuilder.unique();
        // Without a checked book nothing is loaded, the layout keeps its defaults and datePicker
        // stays unbuilt.
        if (this.currentBook == null) {
            return;
        }
        initDatePicker();
        refreshData();
    }

    TextView dayLabel;
    TextView monthLabel;
}
