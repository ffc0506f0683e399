/*
 * Shows one month of the checked account book. The month chosen in a year-month picker becomes a
 * millisecond range, and the book's entries in that range are read from the local database. They
 * are grouped by target time into header rows with per-time totals, each followed by one row per
 * categorised entry. The month's income, expense and budget progress are then filled in.
 * refreshBills does all of this when the views are built and when a REFRESH_DATA_ONE event
 * arrives. It reads the year and month labels, so initDatePicker must fill them first, and the
 * startMillis and endMillis it stores are reused by the budget icon's click.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.WebSchemeRedirect;
import com.obdeno.bookkeeping.bean.BillFourBean;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.BillZeroBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.ClassicsHeader;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.BudgetSettingUI;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.BillingDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.SearchUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.BillWwAdapter;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.DecimalCalculator;
import com.obdeno.bookkeeping.util.PeriodPicker;
import com.obdeno.bookkeeping.util.ScreenUtil;
import com.obdeno.bookkeeping.util.TimeUtil;
import com.obdeno.bookkeeping.util.UserSettings;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.query.QueryBuilder;

import app.hint.HintUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as click handler for its header views and as child-click handler for the rows of the bill
 * list.
 */
public class MonthBillFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {


    private LinearLayout searchLayout;
    private LinearLayout datePickerLayout;
    TextView yearText;
    TextView monthText;
    private RecyclerView billRecyclerView;
    private TextView incomeText;
    private TextView expenseText;
    /**
     * Entries of the displayed month from the last refreshBills call, latest target time first.
     */
    private List<Bookkeeping> bookkeepings;
    TimePickerView timePicker;
    BillWwAdapter billAdapter;
    /**
     * Mixed row list for the adapter: BillZeroBean time headers, BillOneBean entry rows and one
     * closing BillFourBean. It is null until the first refreshBills that finds a checked book, and
     * each such call builds a fresh list.
     */
    ArrayList billItems;
    private Typeface numberTypeface;

    private LinearLayout emptyLayout;
    /**
     * Create time of the entry refreshBills is currently processing, copied into that entry's row
     * bean.
     */
    private Long createTime;

    private SimpleDraweeView adImage;

    private RelativeLayout menuLayout;
    private TextView bookTitleText;
    private RefreshLayout refreshLayout;
    /**
     * 预算金额
     */
    private TextView budgetText;
    private TextView budgetTitleText;

    private TextView distanceText;
    private TextView distanceLabelText;
    private ProgressBar budgetProgress;

    /**
     * 每月开始时间
     **/
    private long startMillis;
    /**
     * 每月结束时间
     **/
    private long endMillis;
    /**
     * 存储账单
     */
    private List<BillZeroBean> zeroBeans = new ArrayList<>();
    private List<BillOneBean> oneBeans = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View billView = inflater.inflate(R.layout.mouth_bill_fragment, container, false);

        // EventBus rejects registering a subscriber twice. onCreateView can run again for the same
        // instance while registration lasts until onDestroy, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initViews loads the bills synchronously, so the first data is already set when the view
        // is returned.
        initViews(billView);
        return billView;
    }

    /**
     * 加载搜浮标图标
     */
    private void loadSuspensionIcon() {
        // Requests the items under the category tag HomeSuspensionIcon; AdInfoObserver receives
        // the response.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getInfoByCateTag("HomeSuspensionIcon"),
                new AdInfoObserver(this, this, false, true), 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 跟新数据 1
     */

    @Subscribe(priority = 2)
    public void onEventStepInfo(CmdEvent event) {
        // Other commands are ignored. Priority 2 delivers this event here before subscribers with
        // a lower priority.
        if (event == CmdEvent.REFRESH_DATA_ONE) {
            refreshBills();
        }
    }

    final void refreshBills() {
        DBManager instance = DBManager.INSTANCE;
        QueryBuilder<BooksScene> builder =
            instance.getBooksSceneDao().queryBuilder();
        // Selects the single book flagged both IsDelete and IsChecked true. With no such book the
        // method returns without touching any view.
        builder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        builder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        BooksScene booksScene = builder.unique();
        if (booksScene != null) {
            booksScene.resetChildrenBeanList();
            bookTitleText.setText(booksScene.getName());

            billItems = new ArrayList<>();
            // The labels carry the unit characters 年 and 月, which are stripped before parsing.
            // initDatePicker writes the month without 月, so that replace changes nothing then.
            String year = yearText.getText().toString().replace("年", "");
            String month = monthText.getText().toString().replace("月", "");
            String advertising = UserSettings.getBillAdvertising();
            UserSettings.getBillAdvertisingUrl();

            // The range starts at the parsed first day of the month.
            startMillis = DateUtil.parseMillis(year + "-" + month + "-" + "01", false);
            // The end is the parsed last day plus 86,400,000 ms (one day) minus 20,000 ms, i.e. 20
            // seconds before the following day begins. For a 30-day month that is day 30 plus 23 h
            // 59 min 40 s. Integer.valueOf throws if a label is not numeric.
            endMillis = DateUtil.parseMillis(year
                + "-"
                + month
                + "-"
                + TimeUtil.getDaysInMonth(Integer.valueOf(year), Integer.valueOf(month)), false)
                + 86400000
                - 20000;
            DBManager instance1 = DBManager.INSTANCE;
            QueryBuilder<Bookkeeping> bookkeepingBuilder =
                instance1.getBookkeepingDao().queryBuilder();
            // Sorting by TargetTime descending keeps entries with equal target time next to each
            // other, which the grouping loop relies on; UpdateTime orders entries within a group.
            bookkeepingBuilder.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
            bookkeepingBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true));
            bookkeepingBuilder.where(BookkeepingDao.Properties.TargetTime.between(startMillis , endMillis));
            bookkeepingBuilder.where(BookkeepingDao.Properties.WaterType.isNull());
            bookkeepingBuilder.orderDesc(BookkeepingDao.Properties.TargetTime);
            bookkeepingBuilder.orderDesc(BookkeepingDao.Properties.UpdateTime);
            bookkeepings = bookkeepingBuilder.list();
            // The empty-state view shows only when the month has no entries; the header, budget
            // and footer rows are still built.
            if (bookkeepings.size() != 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }


            // Month totals are kept as money times 100 and divided by 100 only for display and
            // progress.
            double allMoucheckoucher_idney = 0;
            double allIncome = 0;
            if (bookkeepings.size() != 0) {

                // top holds the target time of the current group (-1 before the first), and i1
                // counts the groups started.
                long top = -1;
                int i1 = 0;
                double periodExpense = 0;  //每月的某一时段中的总消费
                double periodIncome = 0;   //每月的某一时段中的总收入
                for (int i = 0; i < bookkeepings.size(); i++) {
                    BillZeroBean zeroBean = new BillZeroBean();
                    Long billTime = bookkeepings.get(i).getTargetTime();
                    createTime = bookkeepings.get(i).getCreateTime();
                    int flag = bookkeepings.get(i).getType();//账单类型
                    double figure = bookkeepings.get(i).getMoney();//账单金额
                    String iconCla = bookkeepings.get(i).getClassify();//账单分类码
                    zeroBean.setTime(billTime);
                    // A new target time opens a group. Its period sums restart from zero (the
                    // first group already starts at zero), and its header row is added before its
                    // entry rows.
                    if (billTime != top) {

                        if (top != -1) {
                            if (i1 == 1) {
                                TextUtils.isEmpty(advertising);
                            }

                            periodExpense = 0;
                            periodIncome = 0;

                        }

                        // The group totals come from a second query of every entry with exactly
                        // this target time, so they are complete before the header row is added
                        // ahead of its entries. Type 1 counts as expense, type 2 as income, and
                        // any other type as neither.
                        DBManager instance11 = DBManager.INSTANCE;
                        QueryBuilder<Bookkeeping> builder1 =
                            instance11.getBookkeepingDao().queryBuilder();
                        builder1.where(BookkeepingDao.Properties.BooksType.eq(booksScene.getId()));
                        builder1.where(BookkeepingDao.Properties.WaterType.isNull());
                        builder1.where(BookkeepingDao.Properties.TargetTime.eq(billTime));
                        builder1.where(BookkeepingDao.Properties.IsDelete.eq(true));
                        List<Bookkeeping> check = builder1.list();
                        for (int j = 0; j < check.size(); j++) {
                            // Example: entries of 12.5 (type 1) and 3 (type 2) at the same time
                            // give periodExpense 1250 and periodIncome 300, passed to formatAmount
                            // as 12.5 and 3.0.
                            double figureLeng = check.get(j).getMoney() * 100;
                            if (check.get(j).getType() == 1) {
                                periodExpense = periodExpense + figureLeng;
                                allMoucheckoucher_idney = allMoucheckoucher_idney + figureLeng;
                            }
                            if (check.get(j).getType() == 2) {
                                periodIncome = periodIncome + figureLeng;
                                allIncome = allIncome + figureLeng;
                            }
                        }

                        zeroBean.setExpenditure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(periodExpense / 100)));
                        zeroBean.setIncome(PeriodPicker.INSTANCE.formatAmount(String.valueOf(periodIncome / 100)));
                        billItems.add(zeroBean);

                        top = billTime;
                        i1++;

                    }
                    DBManager instance12 = DBManager.INSTANCE;
                    instance12.getClassifiedInfomationDao().queryBuilder().list();
                    DBManager instance3 = DBManager.INSTANCE;
                    QueryBuilder<ClassifiedInfomation> builder2 =
                        instance3.getClassifiedInfomationDao().queryBuilder();
                    builder2.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                    // The entry's classify code is matched against the category ids of the same
                    // book. An entry without a matching category gets no row, but its amount is
                    // still in the totals.
                    builder2.where(ClassifiedInfomationDao.Properties.Id.eq(iconCla));
                    ClassifiedInfomation classifiedInfomation = builder2.unique();
                    if (classifiedInfomation != null) {
                        String iconId = classifiedInfomation.getIconId();
                        String classifyName = classifiedInfomation.getName();
                        int id = classifiedInfomation.getId();

                        BillOneBean oneBean = new BillOneBean();
                        oneBean.setClassify(classifyName);
                        oneBean.setIconId(iconId);
                        // The row id is the category id, while the create time is the entry's;
                        // onItemChildClick passes both to BillingDetailsUI.
                        oneBean.setId(String.valueOf(id));
                        oneBean.setCreateTime(createTime);

                        // Expenses are shown negated and incomes as stored; any other type leaves
                        // the figure unset.
                        if (flag == 1) {
                            oneBean.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(-figure)));
                        }
                        if (flag == 2) {
                            oneBean.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(figure)));
                        }
                        billItems.add(oneBean);
                    }
                }
            }
            double finalAllMoucheckoucher_idney = allMoucheckoucher_idney;

            // 返回所查询到的预算录入数据
            DBManager instance4 = DBManager.INSTANCE;
            QueryBuilder<BudgetData> builder3 =
                instance4.getBudgetDataDao().queryBuilder();
            builder3.where(BudgetDataDao.Properties.ParentId.eq(booksScene.getId()));
            builder3.where(BudgetDataDao.Properties.Month.between(startMillis , endMillis));
            // The budget is the one record of this book whose Month falls inside the displayed
            // range.
            BudgetData data = builder3.unique();
            // Without a budget all amounts show zero; the distance label keeps whatever text it
            // had before.
            if (data == null) {
                budgetText.setText("0.00");
                budgetTitleText.setText("预算目标");
                distanceText.setText("0.00");
                budgetProgress.setProgress(0);
            } else {
                String category = data.getCategory();
                String target = data.getTarget();
                // subText is the target times 100 at two decimals. It is shown as the budget
                // amount and used as the progress bar's maximum.
                String subText =
                    DecimalCalculator.subtractAndScale(DecimalCalculator.multiply2(target, "100", 2),
                        "0", 2);
                budgetText.setText(subText);
                budgetTitleText.setText(category + "目标");
                // The category decides which total is measured against the target: expense for 支出
                // (spending), income minus expense for 结余 (balance), and income for 收入 (income).
                // Any other category updates neither the remaining amount nor the progress.
                switch (category) {
                    case "支出":
                        setBudgetRemain(DecimalCalculator.subtractAndScale(String.valueOf(allMoucheckoucher_idney), DecimalCalculator.multiply2(target, "100", 2), 2));
                        setBudgetProgress(subText,
                                String.valueOf(allMoucheckoucher_idney / 100));
                        break;
                    case "结余":
                        double value1 = allIncome;
                        double mulVal = finalAllMoucheckoucher_idney;
                        String value1decimal = DecimalCalculator.subtractAndScale(String.valueOf(value1),
                                String.valueOf(mulVal), 2);
                        setBudgetRemain(DecimalCalculator.subtractAndScale(DecimalCalculator.multiply2(value1decimal, "100", 2),
                                DecimalCalculator.multiply2(target, "100", 2), 2));
                        setBudgetProgress(subText, value1decimal);
                        break;
                    case "收入":
                        setBudgetRemain(DecimalCalculator.subtractAndScale(String.valueOf(allIncome), DecimalCalculator.multiply2(target, "100", 2), 2));
                        setBudgetProgress(subText, String.valueOf(allIncome / 100));
                        break;
                }
            }
            // The footer row always closes the list, even for a month without entries.
            BillFourBean fourBean = new BillFourBean();
            billItems.add(fourBean);
            incomeText.setText(PeriodPicker.INSTANCE.formatAmount(String.valueOf(allIncome / 100)));
            expenseText.setText(PeriodPicker.INSTANCE.formatAmount(String.valueOf(allMoucheckoucher_idney / 100)));
            // setNewData swaps in the freshly built list, so repeated refreshes never append to
            // old rows.
            billAdapter.setNewData(billItems);
        }
    }

    /**
     * 时间选择器
     */

    private void initDatePicker() {
        // The labels start at the current month. Calendar months are zero-based, so one is added
        // for display, and the year label keeps the 年 suffix that refreshBills strips.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        yearText.setText(year + "年");
        monthText.setText("" + (month + 1)); // 0-11 + 1

        // Bounds of the selectable range; the month arguments are zero-based Calendar indexes.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 12, 28);
        // 时间选择器
        timePicker = new TimePickerBuilder(getContext(), new DatePickerListener(this))
            .setDate(calendar)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.wheel_time, new PickerLayoutBinder(this))
            .isDialog(true)
            .setType(new boolean[] { true, true, false, false, false, false })
            .isCenterLabel(false)
            .setDividerColor(getResources().getColor(R.color.colorReport))
            .build();
    }

    private void setBudgetProgress(String max, String value) {
        // Both strings are parsed as doubles and rounded to whole numbers, since ProgressBar takes
        // ints. For example, max 1500.00 and value 325.6 give a maximum of 1500 and progress 326.
        int i = (int) Math.round(Double.valueOf(max));
        budgetProgress.setMax(i);
        int i1 = (int) Math.round(Double.valueOf(value));
        budgetProgress.setProgress(i1);
    }

    private void initViews(View billView) {
        bookTitleText = (TextView) billView.findViewById(R.id.text_book_title);
        yearText = (TextView) billView.findViewById(R.id.month_year_text);
        monthText = (TextView) billView.findViewById(R.id.month_month_text);
        // This must run before refreshBills, which reads the year and month labels it fills.
        initDatePicker();

        searchLayout = (LinearLayout) billView.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        datePickerLayout = (LinearLayout) billView.findViewById(R.id.date_picker_layout);
        datePickerLayout.setOnClickListener(this);
        menuLayout = (RelativeLayout) billView.findViewById(R.id.lay_menu);
        menuLayout.setOnClickListener(this);
        incomeText = (TextView) billView.findViewById(R.id.text_income);
        expenseText = (TextView) billView.findViewById(R.id.text_expenditure);
        numberTypeface = Typeface.createFromAsset(getResources().getAssets(), "DINMittelschrift.otf");
        monthText.setTypeface(numberTypeface);
        incomeText.setTypeface(numberTypeface);
        expenseText.setTypeface(numberTypeface);
        emptyLayout = (LinearLayout) billView.findViewById(R.id.layout_empty);
        StatusBarUtil.setLightMode(getActivity());
        billRecyclerView = (RecyclerView) billView.findViewById(R.id.month_bill_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(billView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        billRecyclerView.setLayoutManager(layoutManager);
        // billItems may still be null here; refreshBills later replaces the adapter's data through
        // setNewData.
        billAdapter = new BillWwAdapter(billItems, getActivity());
        billRecyclerView.setAdapter(billAdapter);

        //预算功能
        budgetText = (TextView) billView.findViewById(R.id.text_budget_amout);
        budgetTitleText = billView.findViewById(R.id.text_budget_amout_title);
        distanceText = billView.findViewById(R.id.text_distance_money_amout);
        distanceLabelText = billView.findViewById(R.id.text_distance_money_title);
        budgetProgress = (ProgressBar) billView.findViewById(R.id.budget_progressBar);

        // All views that refreshBills writes are bound by the time it runs below.
        Typeface fontType = Typeface.createFromAsset(getResources().getAssets(), "Akrobat-Black.otf");
        budgetText.setTypeface(fontType);
        distanceText.setTypeface(fontType);
        //数据
        refreshBills();

        //下拉刷新
        refreshLayout = (RefreshLayout) billView.findViewById(R.id.refresh_layout_bill);
        // Pull-down handling is delegated to DropdownRefreshListener, which is given this
        // fragment.
        refreshLayout.setOnRefreshListener(new DropdownRefreshListener(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        ScreenUtil screenUtil = ScreenUtil.getInstance(getContext());
        refreshLayout.setHeaderHeight(screenUtil.dpToPx(25));
        refreshLayout.setDragRate(1.2f);
        refreshLayout.setHeaderTriggerRate(1.0f);
        refreshLayout.setReboundDuration(100);

        // Clicks on child views inside list rows are routed to onItemChildClick.
        billAdapter.setOnItemChildClickListener(this);

        adImage = billView.findViewById(2131231567);
        LinearLayout suspensionLayout = billView.findViewById(R.id.search_lay_icon);
        suspensionLayout.setOnClickListener(this);

        loadSuspensionIcon();
    }

    private void setBudgetRemain(String remain) {
        // A positive difference means the target is passed and is shown under 超出目标 (over target).
        // A negative difference, or exactly 0.00, shows its absolute value under 距离目标 (distance to
        // target). For example, -250.00 shows 250.00 to go, and 120.00 shows 120.00 over. Only the
        // literal text 0.00 counts as zero.
        if (!remain.contains("-") && !remain.equals("0.00")) {
            distanceLabelText.setText("超出目标");
            distanceText.setText(remain);
        } else {
            distanceLabelText.setText("距离目标");
            remain = remain.replace("-", "");
            distanceText.setText(remain);
        }
    }

    @Override
    public void onClick(View billView) {
        switch (billView.getId()) {
            case R.id.search_layout:
                MobclickAgent.onEvent(getContext(), ClickEvent.click_search_btn.getEventName());
                SearchUI.launch(getActivity());
                break;
            case R.id.date_picker_layout:
                timePicker.show();
                break;
            // The cast requires the host activity to be HomeUI.
            case R.id.lay_menu:
                ((HomeUI) getActivity()).openDrawer2();
                break;
            // This icon opens budget setting for the displayed month only while the month's end is
            // not yet past. Otherwise it shows a hint that budgets for past months cannot be set.
            case R.id.search_lay_icon:
                long currentMonth = System.currentTimeMillis();
                if (endMillis < currentMonth) {
                    HintUtils.show("不可设置以往月份预算!");
                } else {
                    MobclickAgent.onEvent(getActivity(), ClickEvent.click_budget.getEventName());
                    BudgetSettingUI.start(getActivity() , startMillis, endMillis);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.bill_detail_item_bj:

                // The row at this position is taken to be a BillOneBean. Its id and create time
                // were set in refreshBills.
                BillOneBean billOneBean = (BillOneBean) adapter.getData().get(position);
                String id = billOneBean.getId();
                long time = billOneBean.getCreateTime();
                BillingDetailsUI.start(getActivity(), id, time);
                break;
            case R.id.item_add_layout:
                MobclickAgent.onEvent(getContext(), ClickEvent.click_index_ad.getEventName());
                // Opens the advertising URL stored in UserSettings.
                WebSchemeRedirect.Companion.handleUriString(getActivity(), UserSettings.getBillAdvertisingUrl(), true, 2131034419);
                break;
        }
    }
}
