/*
 * Search screen over the records of the book whose IsDelete and IsChecked are both true. onCreate
 * looks up that book, wires the input, clear and cancel controls, and loads stored history from
 * RecordsDao newest first into a four-column grid. search queries the records and fills the shared
 * results list with day headers (BillZeroBean) followed by their entries (BillOneBean), then shows
 * them through a fresh SearchAdapter or shows the empty layout. Tapping an entry opens
 * BillingDetailsUI. history, results, the adapters and the layouts are package-visible fields, so
 * the listener classes built here can reach them.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.BillZeroBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.entity.RecordsDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.BillingDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.SearchAdapter;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.StringListAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.KeyboardUtil;
import com.obdeno.bookkeeping.util.PeriodPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
/**
 *搜索页面
 * @ClassName SearchUI
 */
public class SearchUI extends BaseActivity implements View.OnClickListener,
                                                           BaseQuickAdapter.OnItemChildClickListener {
    EditText searchInput;
    /**
     * Raw list that mixes BillZeroBean headers and BillOneBean entries in display order; onCreate
     * creates it, and the clear-input button swaps in a new empty one.
     */
    ArrayList results;//搜索结果
    LinearLayout emptyLayout;//无结果
    ImageView clearInputButton;
    private RecyclerView historyView;//历史记录
    List<String> history;
    /**
     * Created anew by each search call; onClick's clear-input branch then resets it to empty data.
     */
    SearchAdapter searchAdapter;
    RecyclerView recordList;
    private ImageView clearHistoryButton;
    LinearLayout historyLayout;
    private TextView cancelButton;
    private List<String> allHistory;
    /**
     * Shared scratch field: each record search visits overwrites it, and it is then copied into
     * that record's entry.
     */
    private Long createTime;
    StringListAdapter historyAdapter;
    /**
     * Reused for each entry search builds; every entry is a new instance added to results.
     */
    private BillOneBean billItem;//账目列表单个实例
    /**
     * Set once in onCreate from the single book with IsDelete and IsChecked both true; search
     * scopes every record and category query to its id.
     */
    private BooksScene currentBooksScene;
    RecordsDao recordsDao;


    /**
     * Makes the field focusable, including in touch mode, before requesting focus, because
     * requestFocus has no effect on a view that cannot take focus; the window soft input mode then
     * asks for the keyboard to be shown.
     */
    public static void focusInput(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Starts this screen with no extras.
     */
    public static void launch(Context context) {
        ActivityNavigator.startActivity(context, SearchUI.class, false, null);
    }

    /**
     * Builds results for keywords in the current book. A record gets in through its remark (first
     * branch) or through its category name (second branch). Before the first listed record of each
     * new TargetTime, a day header with that day's income and expenditure is added. This method
     * adds to results without clearing it; SearchTextWatcher replaces it first.
     * currentBooksScene must already be set by onCreate.
     */
    final void search(String keywords) {

        // Sorting by TargetTime descending makes all records of one day form one run, which the
        // day-header logic below depends on; within a day, the latest UpdateTime comes first.
        QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
        queryBuilder.where(BookkeepingDao.Properties.BooksType.eq(currentBooksScene.getId()));
        queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true));
        queryBuilder.orderDesc(BookkeepingDao.Properties.TargetTime);
        queryBuilder.orderDesc(BookkeepingDao.Properties.UpdateTime);
        List<Bookkeeping> allDataList = queryBuilder.list();
        // With no records at all, the loop is skipped and only the visibility and adapter steps at
        // the end run.
        if (allDataList.size() != 0) {
            //保存当前的时间戳
            long targetTime1 = -1;
            //保存当日的收入
            double totalIncome = 0;
            //保存当日的支出
            double totalExpenditure = 0;
            for (int i = 0; i < allDataList.size(); i++) {
                // Remark match: the record is listed whatever its category name is.
                if(allDataList.get(i).getRemark().contains(keywords)){
                    BillZeroBean timeInfo = new BillZeroBean();
                    //目标时间
                    Long time = allDataList.get(i).getTargetTime();
                    //创建时间
                    createTime = allDataList.get(i).getCreateTime();
                    //账目类型（1-支出,2-收入）
                    int type = allDataList.get(i).getType();
                    //账单金额
                    double bostMoney = allDataList.get(i).getMoney();
                    //类别Id
                    String categoryId = allDataList.get(i).getClassify();

                    // A header object is built for every matched record, but it is only added when
                    // a new TargetTime begins.
                    timeInfo.setTime(time);
                    //一部分逻辑是根据类别，取得类别表中的iconId,tagName
                    //查询符合类别Id
                    QueryBuilder<ClassifiedInfomation> queryBuilder1 = DBManager.INSTANCE.getClassifiedInfomationDao()
                            .queryBuilder();
                    queryBuilder1.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBooksScene.getId()));
                    queryBuilder1.where(ClassifiedInfomationDao.Properties.Id.eq(categoryId));
                    // Looks up the category by id within the current book; its icon and name fill
                    // the entry below.
                    ClassifiedInfomation unique = queryBuilder1.unique();

                    // A header is added only when TargetTime differs from the last header's time.
                    // Matched records with times A, A, B give header A, entry, entry, header B,
                    // entry.
                    if (time.longValue() != targetTime1) {
                        //第一次时：不做任何赋值；非第一次时：每次重新赋值
                        if (targetTime1 != -1) {
                            totalIncome = 0;
                            totalExpenditure = 0;
                        }
                        //查询同一日期的账目
                        QueryBuilder<Bookkeeping> queryBuilder0 = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                        queryBuilder0.where(BookkeepingDao.Properties.BooksType.eq(currentBooksScene.getId()));
                        queryBuilder0.where(BookkeepingDao.Properties.IsDelete.eq(true));
                        queryBuilder0.where(BookkeepingDao.Properties.TargetTime.eq(time));
                        // Day totals come from a fresh query of every record with this exact
                        // TargetTime, not from the records listed so far, so a later match in the
                        // same day is already counted in the header.
                        List<Bookkeeping> mlist = queryBuilder0.list();
                        for (int k = 0; k < mlist.size(); k++) {
                            //根据类别Id获取类别信息
                            QueryBuilder<ClassifiedInfomation> builder3 = DBManager.INSTANCE.getClassifiedInfomationDao()
                                    .queryBuilder();
                            builder3.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBooksScene.getId()));
                            builder3.where(ClassifiedInfomationDao.Properties.Id.eq(mlist.get(k).getClassify()));
                            ClassifiedInfomation unique1 = builder3.unique();
                            //备注或类别名包含关键词时计入
                            if(mlist.get(k).getRemark().contains(keywords)||unique1.getName().contains(keywords)){
                                //做相加的操作
                                double newDiffBillMoney = mlist.get(k).getMoney() * 100;
                                // Sums are kept in hundredths, so 12.5 adds 1250.0. totalIncome
                                // and totalExpenditure are double, so each += keeps the full value.
                                // Types other than 1 and 2 count toward neither total.
                                if (mlist.get(k).getType() == 1) {
                                    //支出
                                    totalExpenditure += newDiffBillMoney;
                                }
                                if (mlist.get(k).getType() == 2) {
                                    //收入
                                    totalIncome += newDiffBillMoney;
                                }
                            }

                        }
                        //设置日账单
                        timeInfo.setExpenditure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(totalExpenditure / 100)));
                        timeInfo.setIncome(PeriodPicker.INSTANCE.formatAmount(String.valueOf(totalIncome / 100)));
                        results.add(timeInfo);//加一个日账目到list中
                        // Records the day just given a header, so further records of the same run
                        // add only entries.
                        targetTime1 = time;
                    }

                    //保存IconId\classify\categoryId,createTime
                    String iconId = unique.getIconId();
                    String classify = unique.getName();
                    int id = unique.getId();
                    //储存list中的每一项
                    billItem = new BillOneBean();
                    billItem.setClassify(classify);
                    billItem.setIconId(iconId);
                    billItem.setId(String.valueOf(id));
                    billItem.setCreateTime(createTime);
                    // Expenses are shown negated: 30.0 of type 1 becomes "-30.0" before
                    // formatting. For a type other than 1 or 2, no figure is set.
                    if (type == 1) {
                        billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(-bostMoney)));
                    }
                    if (type == 2) {
                        billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(bostMoney)));
                    }

                    results.add(billItem);


                }else {
                    // Remark did not match, so the record is listed only when its category name
                    // contains keywords.
                    BillZeroBean timeInfo = new BillZeroBean();
                    //目标时间
                    Long time = allDataList.get(i).getTargetTime();
                    //创建时间
                    createTime = allDataList.get(i).getCreateTime();
                    //账目类型（1-支出,2-收入）
                    int type = allDataList.get(i).getType();
                    //账单金额
                    double bostMoney = allDataList.get(i).getMoney();
                    //类别Id
                    String categoryId = allDataList.get(i).getClassify();

                    timeInfo.setTime(time);
                    //一部分逻辑是根据类别，取得类别表中的iconId,tagName
                    //查询符合类别Id
                    QueryBuilder<ClassifiedInfomation> queryBuilder1 = DBManager.INSTANCE.getClassifiedInfomationDao()
                            .queryBuilder();
                    queryBuilder1.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBooksScene.getId()));
                    queryBuilder1.where(ClassifiedInfomationDao.Properties.Id.eq(categoryId));
                    ClassifiedInfomation unique = queryBuilder1.unique();
                    //保存IconId\classify\categoryId,createTime
                    String classify = unique.getName();
                    // Records skipped here add no header and leave targetTime1 unchanged, so a
                    // later matching record of the same day still gets the header.
                    if(!classify.contains(keywords)||!categoryId.equals(""+unique.getId())){
                        continue;
                    }
                    if (time.longValue() != targetTime1) {
                        //第一次时：不做任何赋值；非第一次时：每次重新赋值
                        if (targetTime1 != -1) {
                            totalIncome = 0;
                            totalExpenditure = 0;
                        }
                        //查询同一日期的账目
                        QueryBuilder<Bookkeeping> queryBuilder0 = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                        queryBuilder0.where(BookkeepingDao.Properties.BooksType.eq(currentBooksScene.getId()));
                        queryBuilder0.where(BookkeepingDao.Properties.IsDelete.eq(true));
                        queryBuilder0.where(BookkeepingDao.Properties.TargetTime.eq(time));
                        List<Bookkeeping> mlist = queryBuilder0.list();
                        // In this branch a record counts toward the day totals when its remark
                        // matches, it has this same category id, or its category name contains
                        // keywords.
                        for (int k = 0; k < mlist.size(); k++) {
                            //根据类别Id获取类别信息
                            QueryBuilder<ClassifiedInfomation> builder3 = DBManager.INSTANCE.getClassifiedInfomationDao()
                                    .queryBuilder();
                            builder3.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBooksScene.getId()));
                            builder3.where(ClassifiedInfomationDao.Properties.Id.eq(mlist.get(k).getClassify()));
                            ClassifiedInfomation unique1 = builder3.unique();
                            //备注包含关键词或属于该类别时计入
                            if(mlist.get(k).getRemark().contains(keywords)||mlist.get(k).getClassify().equals(""+unique.getId())||unique1.getName().contains(keywords)){
                                //做相加的操作
                                double newDiffBillMoney = mlist.get(k).getMoney() * 100;
                                if (mlist.get(k).getType() == 1) {
                                    //支出
                                    totalExpenditure += newDiffBillMoney;
                                }
                                if (mlist.get(k).getType() == 2) {
                                    //收入
                                    totalIncome += newDiffBillMoney;
                                }
                            }

                        }
                        //设置日账单
                        timeInfo.setExpenditure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(totalExpenditure / 100)));
                        timeInfo.setIncome(PeriodPicker.INSTANCE.formatAmount(String.valueOf(totalIncome / 100)));
                        results.add(timeInfo);//加一个日账目到list中
                        targetTime1 = time;
                    }

                    // Always true at this point, because records whose category name lacks
                    // keywords were already skipped above.
                    if(classify.contains(keywords)){
                        String iconId = unique.getIconId();
                        int id = unique.getId();
                        //储存list中的每一项
                        billItem = new BillOneBean();
                        billItem.setClassify(classify);
                        billItem.setIconId(iconId);
                        billItem.setId(String.valueOf(id));
                        billItem.setCreateTime(createTime);
                        if (type == 1) {
                            billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(-bostMoney)));
                        }
                        if (type == 2) {
                            billItem.setFigure(PeriodPicker.INSTANCE.formatAmount(String.valueOf(bostMoney)));
                        }

                        results.add(billItem);
                    }





                }

            }
        }
        // The list view is looked up again on each search. The empty layout and the list swap
        // visibility depending on whether results has anything in it.
        recordList = findViewById(R.id.record_list);
        if(results.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
        }else {
            recordList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordList.setLayoutManager(layoutManager);
        // Each call builds a new SearchAdapter over results, hands it the same list again through
        // setNewData, and registers this activity for child clicks so that onItemChildClick sees
        // taps from the current list.
        searchAdapter = new SearchAdapter(results, this);
        recordList.setAdapter(searchAdapter);
        searchAdapter.setNewData(results);
        searchAdapter.setOnItemChildClickListener(this);
    }
    /**
     * Needs history from initHistory and historyView from initView, which is why onCreate calls it
     * last. Tapping a history string goes to a SearchTextListener bound to this activity.
     */
    private void initHistoryList() {
        historyAdapter = new StringListAdapter(this, history);
        historyView.setAdapter(historyAdapter);
        historyAdapter.setOnStringClickListener(new SearchTextListener(this));
    }

    /**
     * Hides the whole history section when there are no stored entries.
     */
    final void updateHistoryVisibility() {
        if (history.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads every stored record into allHistory, derives the newest-first history from it, and
     * sets the section's visibility. historyLayout must already be found by initView.
     */
    private void initHistory() {
        recordsDao = new RecordsDao(this);
        history = new ArrayList<>();
        allHistory = new ArrayList<>();
        allHistory.addAll(recordsDao.getRecordsList());
        buildHistoryList();
        updateHistoryVisibility();
    }

     /**
      * Builds new history lists from RecordsDao in the same way as initHistory, but leaves
      * historyLayout's visibility as it is.
      */
     final void reloadHistory() {
        recordsDao = new RecordsDao(this);
        history = new ArrayList<>();
        allHistory = new ArrayList<>();
        allHistory.addAll(recordsDao.getRecordsList());
        buildHistoryList();
    }

    /**
     * Refills the existing history list in place instead of replacing it, so the object that was
     * passed to StringListAdapter is the one that changes. Stored order [a, b, c] gives [c, b, a].
     */
    private void buildHistoryList() {
        history.clear();
        // Reverse the stored records so the latest ones come first
        for (int i = allHistory.size() - 1; i >= 0; i--) {
            history.add(allHistory.get(i));
        }
    }

    /**
     * Finds the views, attaches this activity as the click handler for the clear-history,
     * clear-input and cancel controls, focuses the input, and attaches the editor-action and
     * text-change listeners that receive this activity.
     */
    private void initView() {
        historyView = (RecyclerView) findViewById(R.id.search_history);
        historyView.setLayoutManager(new GridLayoutManager(this, 4));
        clearHistoryButton = (ImageView) findViewById(R.id.clear_history);
        clearHistoryButton.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        clearInputButton = (ImageView) findViewById(R.id.clear_input);
        clearInputButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.search_input);
        focusInput(this, searchInput);//获得焦点
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        cancelButton = (TextView) findViewById(R.id.search_record_cancel);
        cancelButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }


    /**
     * Handles the three controls registered in initView; any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.clear_input) {
            // Clears history both in memory and in storage through RecordsDao, then tells the
            // adapter that the list it was given has changed.
            if (id == R.id.clear_history) {
                historyLayout.setVisibility(View.GONE);
                allHistory.clear();
                buildHistoryList();
                recordsDao.deleteAllRecords();
                historyAdapter.notifyDataSetChanged();
                return;
            }
            if (id == R.id.search_record_cancel) {
                // Hides the keyboard before finishing, while this activity's window still exists.
                KeyboardUtil.hideKeyboard(this);
                finish();
                return;
            }
        } else {
            // Hides the clear button, empties the input, and shows a new empty results list
            // through the existing adapter.
            clearInputButton.setVisibility(View.GONE);
            searchInput.setText("");
            results = new ArrayList<>();
            searchAdapter.setNewData(results);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_search_record);
        // results must exist before search runs, because search only ever adds to it.
        results = new ArrayList();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.cash_bg));
        // Picks the checked book; search depends on this being set.
        QueryBuilder<BooksScene> queryBuilder1 = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        queryBuilder1.where(BooksSceneDao.Properties.IsDelete.eq(true));
        queryBuilder1.where(BooksSceneDao.Properties.IsChecked.eq(true));
        currentBooksScene = queryBuilder1.unique();
        // initView must run before initHistory, whose visibility update uses historyLayout, and
        // both must run before initHistoryList, which uses historyView and history.
        hideTitleBar();
        initView();
        initHistory();
        initHistoryList();
    }


    /**
     * Entry taps cast the tapped item to BillOneBean and pass its id, which search set from the
     * category id, together with its create time to BillingDetailsUI. The add-item tap asks App to
     * check for an update.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bill_detail_item_bj:
                BillOneBean item = (BillOneBean) adapter.getData().get(position);
                BillingDetailsUI.start(this, item.getId(), item.getCreateTime());
                break;
            case R.id.item_add_layout:
                App.Companion.getInstance().checkUpdate();
                break;
            default:
                break;
        }
    }
}
