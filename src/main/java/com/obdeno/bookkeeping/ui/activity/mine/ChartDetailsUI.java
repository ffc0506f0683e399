/*
 * Lists the entries of one parent category for a chosen period, grouped by day: each group starts
 * with a BillZeroBean row holding that day's expense and income totals for the category, followed
 * by one BillOneBean row per entry. start() packs the category name, a timestamp and two mode
 * values into the extras. onCreate reads them, picks the checked book scene, and runs loadLineData
 * when the type is 1 or loadPieData when it is 2. Both loaders query that scene's entries for
 * their period, keep those whose parent is the category named chartName, and rebuild the list's
 * adapter. A REFRESH_DATA_ONE event on the EventBus reruns the same loader.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.BillZeroBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.BillingDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartDetailsAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChartDetailsUI extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Name of the parent category whose entries are shown; it is matched against
     * ClassifiedInfomation names within the current book scene and is also the screen title.
     */
    private String chartName;
    /**
     * Chooses the period. In loadPieData, true means entries whose TargetTime equals time exactly
     * and false means the month containing time. In loadLineData, true means that month and false
     * means the whole year.
     */
    private boolean yearMode;

    /**
     * Timestamp in milliseconds from the extras; its year and month set the period that is
     * queried.
     */
    private long time;
    /**
     * 1 selects loadLineData and 2 selects loadPieData; any other value loads nothing.
     */
    private int chartType = 0;

    //内容
    private BillOneBean billItem;
    //适配器
    private ChartDetailsAdapter adapter;
    /**
     * Mixed rows for the adapter: BillZeroBean day headers interleaved with BillOneBean entries,
     * rebuilt from scratch on every load.
     */
    private ArrayList dataList;
    private RecyclerView recyclerView;
    private TextView dateText;
    private List<Bookkeeping> bookkeepingList;
    /**
     * The book scene flagged as checked, read once in onCreate; every query on this screen is
     * limited to its id.
     */
    private BooksScene booksScene;
    /**
     * Month header: shown by the monthly pie view and hidden by the single-time pie view;
     * loadLineData leaves it as it is.
     */
    private LinearLayout headerLayout;

    /**
     * Launches this screen; the extra keys must match those read in onCreate. Example: start(ctx,
     * name, t, false, 2) shows the pie view for the month containing t.
     */
    public static void start(Context context, String name, long time, boolean isYearOrYue, int isLineOrPie) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("Time", time);
        bundle.putInt("isLineOrPie", isLineOrPie);
        bundle.putBoolean("isYearOrYue", isYearOrYue);
        ActivityNavigator.startActivity(context, ChartDetailsUI.class, false, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bill_detail_item_bj:
                // Only rows built as BillOneBean carry bill_detail_item_bj; a click on a
                // BillZeroBean row here would throw ClassCastException.
                BillOneBean bean = (BillOneBean) adapter.getData().get(position);
                BillingDetailsUI.start(this, bean.getId(), bean.getCreateTime());
                break;
            // The add area asks the home activity held by App to run its update check.
            case R.id.item_add_layout:
                App.instance.getHomeActivity().checkUpdate();
                break;
        }
    }

    /**
     * Days in a month under Gregorian leap rules; month is 1-based and any value outside 1..12
     * gives 0. Examples: (2024, 2) gives 29, (1900, 2) gives 28 because 1900 divides by 100 but
     * not by 400, and (2000, 2) gives 29.
     */
    public static int daysInMonth(int year, int month) {
        // 非闰年
        int[] daysOfMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

        // 闰年2月为29天
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            daysOfMonth[1] = 29;
        }
        if (month < 1 || month > 12) {
            return 0;
        }
        return daysOfMonth[month - 1];
    }

    /**
     * Create time of the entry currently being processed in a load loop, copied onto its
     * BillOneBean so that a click can open that entry.
     */
    private Long createTime;

    /**
     * Parses through Double. Rounds to two places
     * in the default locale: "16.8" becomes "16.80". Non-numeric input throws
     * NumberFormatException.
     */
    public static String formatMoney(String money) {
        return String.format("%.2f", Double.valueOf(money));
    }

    /**
     * Builds the pie-view list. Results are ordered by TargetTime and then UpdateTime, both
     * descending, so entries sharing a TargetTime sit next to each other; the day grouping below
     * depends on this.
     */
    private void loadPieData() {
        dataList = new ArrayList<Object>();

        if (yearMode) {
            long dd2 = time;
            QueryBuilder<Bookkeeping> builder_ = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            builder_.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
            builder_.where(BookkeepingDao.Properties.IsDelete.eq(true));
            // Matches only entries whose TargetTime equals time exactly, not a range.
            builder_.where(BookkeepingDao.Properties.TargetTime.eq(dd2));
            builder_.where(BookkeepingDao.Properties.WaterType.isNull());
            builder_.orderDesc(BookkeepingDao.Properties.TargetTime);
            builder_.orderDesc(BookkeepingDao.Properties.UpdateTime);

            bookkeepingList = builder_.list();
            // No month label applies to a single time, so the header is hidden.
            headerLayout.setVisibility(View.GONE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            long start, end;
            Date date = new Date(time);

            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int year = c.get(Calendar.YEAR);
            // Calendar months are 0-based, so 1 is added for the label and the date strings.
            int month = c.get(Calendar.MONTH) + 1;
            dateText.setText(year + "年" + month + "月");

            // Date strings are not zero-padded. For example, March 2024 gives start "2024-3-01"
            // and end "2024-3-31", both parsed by DateUtil.parseMillis.
            String dt = year + "-" + month + "-" + "01";
            start = DateUtil.parseMillis(dt, false);
            dt = year + "-" + month + "-" + daysInMonth(Integer.valueOf(year), month);
            end = DateUtil.parseMillis(dt, false);

            QueryBuilder<Bookkeeping> builder_ = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            builder_.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
            builder_.where(BookkeepingDao.Properties.IsDelete.eq(true));
            builder_.where(BookkeepingDao.Properties.TargetTime.between(start, end));
            builder_.where(BookkeepingDao.Properties.WaterType.isNull());
            builder_.orderDesc(BookkeepingDao.Properties.TargetTime);
            builder_.orderDesc(BookkeepingDao.Properties.UpdateTime);

            bookkeepingList = builder_.list();
        }
        long classify_;
        int classify__;
        double classify_0;
        if (bookkeepingList.size() != 0) {
            // t holds the TargetTime of the last day header added, and -1 means none yet. le and
            // ls hold that day's expense and income totals, scaled by 100.
            long t = -1;
            double le = 0;
            double ls = 0;
            for (int i = 0; i < bookkeepingList.size(); i++) {
                BillZeroBean bean = new BillZeroBean();
                classify_ = bookkeepingList.get(i).getTargetTime();
                createTime = bookkeepingList.get(i).getCreateTime();
                classify__ = bookkeepingList.get(i).getType();
                classify_0 = bookkeepingList.get(i).getMoney();
                String classify = bookkeepingList.get(i).getClassify();
                String classifyParent = bookkeepingList.get(i).getClassifyParent();

                bean.setTime(classify_);
                QueryBuilder<ClassifiedInfomation> qb0 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                qb0.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                qb0.where(ClassifiedInfomationDao.Properties.Name.eq(chartName));
                // Looks up the category named chartName in this scene; its id is what each entry's
                // ClassifyParent string is compared with. unique() expects at most one match.
                ClassifiedInfomation cii0 = qb0.unique();
                if (classifyParent.equals(String.valueOf(cii0.getId()))) {//只要是这个父类下的数据

                    // Because results are sorted by TargetTime, a change from t marks the first
                    // matching entry of a new day. Entries of other categories that fall between
                    // them leave t untouched.
                    if (classify_ != t) {//这条是新的日子的第一条
                        // Totals are reset before another day is summed so that the previous day's
                        // amounts are not carried over; on the first day they are still 0.
                        if (t != -1) {
                            le = 0;
                            ls = 0;
                        }

                        // Re-queries every entry of this scene with the same TargetTime and adds
                        // up those under the category, so the header total is complete before any
                        // of that day's rows are added.
                        QueryBuilder<Bookkeeping> banben_ = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                        banben_.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
                        banben_.where(BookkeepingDao.Properties.IsDelete.eq(true));
                        banben_.where(BookkeepingDao.Properties.WaterType.isNull());
                        banben_.where(BookkeepingDao.Properties.TargetTime.eq(classify_));
                        List<Bookkeeping> kk_cache = banben_.list();

                        for (int j = 0; j < kk_cache.size(); j++) {
                            if (kk_cache.get(j).getClassifyParent().equals(String.valueOf(cii0.getId()))) {
                                //查询出该日的此总类的数据
                                double number_dao = (kk_cache.get(j).getMoney());
                                // Type 1 amounts go to the expense total and type 2 amounts to
                                // income; other types are not counted. Amounts are scaled by 100
                                // while summing: 12.5 and 3.3 of type 1 add to 1580, which
                                // displays as "15.80".
                                if (kk_cache.get(j).getType() == 1) {
                                    le += (number_dao * 100);
                                }
                                if (kk_cache.get(j).getType() == 2) {
                                    ls += (number_dao * 100);
                                }
                            }
                        }
                        bean.setExpenditure(formatMoney(String.valueOf(le / 100)));
                        bean.setIncome(formatMoney(String.valueOf(ls / 100)));

                        // The day header enters the list before that day's first entry row.
                        dataList.add(bean);
                        t = classify_;
                    }
                    // Fetches the entry's own category by its Classify id to get the icon and name
                    // for the row.
                    QueryBuilder<ClassifiedInfomation> qb = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                    qb.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                    qb.where(ClassifiedInfomationDao.Properties.Id.eq(classify));
                    ClassifiedInfomation cii = qb.unique();
                    if (classifyParent.equals(String.valueOf(cii0.getId()))) {
                        String iconId = cii.getIconId();//查询到种类icon的名字
                        String name = cii.getName();//查询到种类的名字
                        // The row's id is the category id, not the entry's; BillingDetailsUI
                        // receives it together with the entry's createTime.
                        int repair_id = cii.getId();
                        billItem = new BillOneBean();
                        billItem.setClassify(name);
                        billItem.setIconId(iconId);
                        billItem.setId(String.valueOf(repair_id));
                        billItem.setCreateTime(createTime);
                        // Expenses (type 1) are shown negated and income (type 2) as it is; for
                        // example, 16.8 of type 1 becomes "-16.80". Any other type leaves the
                        // figure unset.
                        if (classify__ == 1) {
                            billItem.setFigure(formatMoney(String.valueOf(-classify_0)));
                        }
                        if (classify__ == 2) {
                            billItem.setFigure(formatMoney(String.valueOf(classify_0)));
                        }
                        dataList.add(billItem);
                    }
                }
            }
        }

        // A new layout manager and adapter are created on every load, so a refresh replaces the
        // previous adapter instead of updating it.
        recyclerView = findViewById(R.id.myChartDetailsRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChartDetailsAdapter(dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Builds the line-view list with the same day grouping and row building as loadPieData. Only
     * the period differs, and the date label is always set.
     */
    private void loadLineData() {
        dataList = new ArrayList<Object>();
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        long start, end;
        String dt;
        QueryBuilder<Bookkeeping> builder_;
        // True queries the month of time, for example "2024-3-01" to "2024-3-31"; false queries
        // the whole year, from "2024-1-01" to "2024-12-31".
        if (yearMode) {
            dateText.setText(year + "年" + month + "月");

            dt = year + "-" + month + "-" + "01";
            start = DateUtil.parseMillis(dt, false);
            dt = year + "-" + month + "-" + daysInMonth(Integer.valueOf(year), month);
            end = DateUtil.parseMillis(dt, false);

            builder_ = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            builder_.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
            builder_.where(BookkeepingDao.Properties.TargetTime.between(start, end));
            builder_.where(BookkeepingDao.Properties.IsDelete.eq(true));
            builder_.where(BookkeepingDao.Properties.WaterType.isNull());
            builder_.orderDesc(BookkeepingDao.Properties.TargetTime);
            builder_.orderDesc(BookkeepingDao.Properties.UpdateTime);
        } else {
            dateText.setText(year + "年");

            dt = year + "-" + 1 + "-" + "01";
            start = DateUtil.parseMillis(dt, false);
            dt = year + "-" + 12 + "-" + daysInMonth(Integer.valueOf(year), 12);
            end = DateUtil.parseMillis(dt, false);

            builder_ = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            builder_.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
            builder_.where(BookkeepingDao.Properties.IsDelete.eq(true));
            builder_.where(BookkeepingDao.Properties.TargetTime.between(start, end));
            builder_.where(BookkeepingDao.Properties.WaterType.isNull());
            builder_.orderDesc(BookkeepingDao.Properties.TargetTime);
            builder_.orderDesc(BookkeepingDao.Properties.UpdateTime);
        }
        bookkeepingList = builder_.list();
        long classify_;
        int classify__;
        double classify_0;
        // With no matches, dataList stays empty and the list below is set up with no rows.
        if (bookkeepingList.size() != 0) {//如果没找到就不管
            long t = -1;
            double le = 0;
            double ls = 0;
            for (int i = 0; i < bookkeepingList.size(); i++) {
                BillZeroBean bean = new BillZeroBean();
                classify_ = bookkeepingList.get(i).getTargetTime();
                createTime = bookkeepingList.get(i).getCreateTime();
                classify__ = bookkeepingList.get(i).getType();
                classify_0 = bookkeepingList.get(i).getMoney();
                String classifyParent = bookkeepingList.get(i).getClassifyParent();
                String classify = bookkeepingList.get(i).getClassify();
                bean.setTime(classify_);
                QueryBuilder<ClassifiedInfomation> qb0 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                qb0.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                qb0.where(ClassifiedInfomationDao.Properties.Name.eq(chartName));
                ClassifiedInfomation cii0 = qb0.unique();
                // Same grouping as loadPieData: t tracks the last day header, and only entries
                // under the chartName category produce rows.
                if (classifyParent.equals(String.valueOf(cii0.getId()))) {
                    if (classify_ != t) {
                        if (t != -1) {
                            le = 0;
                            ls = 0;
                        }
                        QueryBuilder<Bookkeeping> banben_ = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                        banben_.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
                        banben_.where(BookkeepingDao.Properties.IsDelete.eq(true));
                        banben_.where(BookkeepingDao.Properties.WaterType.isNull());
                        banben_.where(BookkeepingDao.Properties.TargetTime.eq(classify_));
                        List<Bookkeeping> kk_cache = banben_.list();
                        for (int j = 0; j < kk_cache.size(); j++) {
                            if (kk_cache.get(j).getClassifyParent().equals(String.valueOf(cii0.getId()))) {
                                //查询出该日的此总类的数据
                                double number_dao = (kk_cache.get(j).getMoney());
                                if (kk_cache.get(j).getType() == 1) {
                                    le += (number_dao * 100);
                                }
                                if (kk_cache.get(j).getType() == 2) {
                                    ls += (number_dao * 100);
                                }
                            }
                        }
                        bean.setExpenditure(formatMoney(String.valueOf(le / 100)));
                        bean.setIncome(formatMoney(String.valueOf(ls / 100)));
                        dataList.add(bean);
                        t = classify_;
                    }
                    QueryBuilder<ClassifiedInfomation> qb = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                    qb.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                    qb.where(ClassifiedInfomationDao.Properties.Id.eq(classify));
                    ClassifiedInfomation cii = qb.unique();
                    if (classifyParent.equals(String.valueOf(cii0.getId()))) {
                        String iconId = cii.getIconId();//查询到种类icon的名字
                        String name = cii.getName();//查询到种类的名字
                        int repair_id = cii.getId();
                        billItem = new BillOneBean();
                        billItem.setClassify(name);
                        billItem.setIconId(iconId);
                        billItem.setId(String.valueOf(repair_id));
                        billItem.setCreateTime(createTime);
                        if (classify__ == 1) {
                            billItem.setFigure(formatMoney(String.valueOf(-classify_0)));
                        }
                        if (classify__ == 2) {
                            billItem.setFigure(formatMoney(String.valueOf(classify_0)));
                        }
                        dataList.add(billItem);
                    }
                }
            }
        }

        recyclerView = findViewById(R.id.myChartDetailsRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChartDetailsAdapter(dataList, this);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        adapter.setOnItemChildClickListener(this);
    }

    private void initView() {
        headerLayout = findViewById(R.id.head_linearLayout);
        dateText = findViewById(R.id.billTimes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chartdetails);
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        chartName = bundle.getString("name");
        time = bundle.getLong("Time");
        chartType = bundle.getInt("isLineOrPie");
        yearMode = bundle.getBoolean("isYearOrYue");
        QueryBuilder<BooksScene> sceneBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        sceneBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        sceneBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        // unique() expects at most one scene marked as checked; its id scopes every query on this
        // screen.
        booksScene = sceneBuilder.unique();
        // 修改状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.colorPrimary);
        setTitle(chartName);

        initView();
        int random = chartType;
        if (random == 1) {
            loadLineData();
        } else if (random == 2) {
            loadPieData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStepInfo(CmdEvent event) {
        if (event == CmdEvent.REFRESH_DATA_ONE) {
            int random = chartType;
            if (random == 1) {
                loadLineData();
            } else if (random == 2) {
                loadPieData();
            }
        }
    }
}
