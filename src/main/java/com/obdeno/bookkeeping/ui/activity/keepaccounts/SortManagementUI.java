/*
 * Category management screen for the account book marked as checked, with an expense tab
 * (selectedType 1) and an income tab (2). onCreate registers for EventBus events and runs
 * initView, which looks up the book, fills classifyItems and blockItems through loadClassifyData
 * and binds them to a draggable five-column grid and a vertical list. Tab clicks change
 * selectedType and reload both lists, while the add row opens the category editor. A
 * REFRESH_DATA_TWO event, which SortUI posts after saving, reloads the grid. buildItemMenu and
 * buildClassifyMenu rebuild popup entry lists for one category and must run before those lists are
 * read.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.DraggableController;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BlockUpExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.EditorsChoiceBean;
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.ExpenditureSubclassBean;
import com.obdeno.bookkeeping.bean.TestBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.BlockUpExpenditureClassifyAdapter;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.ExpenditureClassifyAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UpdateClassifyPresenter;
import com.obdeno.bookkeeping.util.DialogHelper.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class SortManagementUI extends BaseActivity implements View.OnClickListener {
    private TextView tab1Text;
    private View tab1Indicator;
    private TextView tab2Text;
    private View tab2Indicator;

    /**
     * Adapter for the grid of active top categories; its data is replaced with classifyItems after
     * each reload.
     */
    ExpenditureClassifyAdapter classifyAdapter;
    private RecyclerView expenditureRecycler;
    /**
     * actions and actionss map a menu label to its icon resource; both are rebuilt as
     * LinkedHashMaps so popup entries keep insertion order.
     */
    private Map<String,Integer> actions;
    private Map<String,Integer> actionss;
    private int type=2;
    /**
     * Span count of the category grid, passed to GridLayoutManager in initView.
     */
    private int column=5;
    /**
     * Tab shown: 1 for expense, 2 for income; compared against each category's Type string when
     * loading.
     */
    int selectedType=1;
    /**
     * Rebuilt as a new list on every loadClassifyData call, so adapters must be handed it again
     * afterwards.
     */
    ArrayList<MultiItemEntity> classifyItems;

    BlockUpExpenditureClassifyAdapter blockAdapter;
    /**
     * Disabled top categories of the selected tab, led by a single TestBean entry when there is at
     * least one.
     */
    List<MultiItemEntity> blockItems;
    /**
     * Popup entries built from actionss and actions respectively; read them only after the
     * matching build call.
     */
    List<EditorsChoiceBean> classifyMenuItems;
    List<EditorsChoiceBean> itemMenuItems;
    UpdateClassifyPresenter classifyHelper;
    int unusedCount=0;
    /**
     * Book found in initView; every category query filters on its id, so it must be set before any
     * load or menu build.
     */
    BooksScene currentBook;
    CustomDialog classifyTabHandler;
    CustomDialog subclassTabHandler;
    CustomDialog deleteDialog;
    int unusedFlag=0;

    int unusedIndex = 0;
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, SortManagementUI.class, false, null);
    }

    /**
     * 初始化弹框数据
     */
    final void buildItemMenu(String uuid) {
        actions= new LinkedHashMap<>();
        itemMenuItems = new ArrayList<>();
        actions.put("编辑分类",R.mipmap.edit_category);
        actions.put("删除分类",R.mipmap.delete);
        ClassifiedInfomation infomation = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder()
                .where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId()))
                .where(ClassifiedInfomationDao.Properties.Id.eq(uuid)).unique();
        // unique() expects uuid to match one category of the current book; status "0" marks it
        // active, so the third entry offers disabling it, and any other status offers enabling it.
        if (infomation.getStatus().equals("0")) {
            actions.put("停用分类",R.mipmap.close);
        } else {
            actions.put("启用分类",R.mipmap.enabled);
        }
        // Converts each label and icon into an EditorsChoiceBean in map order: edit, delete, then
        // the toggle.
        for (Map.Entry<String, Integer> entry : actions .entrySet()) {
            Log.i("MAP", "Key = " + entry.getKey() + ", Value = " + entry.getValue());
            EditorsChoiceBean startBean = new EditorsChoiceBean();
            startBean.setName(entry.getKey());
            startBean.setRstId(entry.getValue());
            itemMenuItems.add(startBean);
        }

    }

    /**
     * 初始化弹框数据
     */
    final void buildClassifyMenu(String uuid, int type) {
        actionss = new LinkedHashMap<>();
        classifyMenuItems = new ArrayList<>();
        actionss.put("编辑分类",R.mipmap.edit_category);
        actionss.put("删除分类",R.mipmap.delete);
        actionss.put("添加子类",R.mipmap.bluetooth);
        // Loads all subclasses of uuid in the current book; list1 keeps those with status "0", the
        // active ones.
        List<ClassifiedInfomation> list = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder().where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId())).where(ClassifiedInfomationDao.Properties.Parent.eq(uuid)).list();
        List<ClassifiedInfomation> list1 = new ArrayList<>();
        for (int m = 0; m < list.size(); m++) {
            if (list.get(m).getStatus().equals("0")) {
                list1.add(list.get(m));
            }

        }
        // type 1 means the category is active: it gets a disable entry plus, only when it has
        // subclasses, a bulk entry that disables all subclasses if any one is active and enables
        // them all otherwise. Example: three subclasses with one active give the disable-all
        // entry. Any other type only offers enabling the category.
        if (type == 1) {
            actionss.put("停用分类",R.mipmap.close);
            if (list.size() != 0) {
                if (list1.size() != 0) {
                    actionss.put("停用全部子类", R.mipmap.subclass_stop);
                } else {
                    actionss.put("启用全部子类", R.mipmap.subclass_stop);
                }
            }
        } else {
            actionss.put("启用分类",R.mipmap.enabled);
        }

        // Same conversion as in buildItemMenu, so menu order follows the put calls above.
        for (Map.Entry<String, Integer> entry : actionss .entrySet()) {
            Log.i("MAP", "Key = " + entry.getKey() + ", Value = " + entry.getValue());
            EditorsChoiceBean startBean = new EditorsChoiceBean();
            startBean.setName(entry.getKey());
            startBean.setRstId(entry.getValue());
            classifyMenuItems.add(startBean);
        }

    }

    /*获取分类信息*/
    final void loadClassifyData(int type) {
        // Fresh lists on each call; the adapters keep showing the old ones until setNewData is
        // called with these.
        classifyItems = new ArrayList<>();
        blockItems = new ArrayList<>();
        // Top categories have an empty Parent; ordering by Index keeps the order written by
        // SortUI.
        QueryBuilder qb = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        qb.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId()));
        qb.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
        qb.orderAsc(ClassifiedInfomationDao.Properties.Index);
        List<ClassifiedInfomation> messageList = qb.list();
        for (int i = 0; i < messageList.size(); i++) {

            ClassifiedInfomation childSpend = messageList.get(i);
            // Type is stored as a string, so the numeric tab is converted before comparing;
            // categories with IsUse false are skipped entirely.
            if (childSpend.getType().equals(String.valueOf(type))) {
                if (!childSpend.getIsUse()) {
                    continue;
                }
                // Status "0" sends the category to the grid with its subclasses; any other status
                // sends it to the disabled list.
                if (childSpend.getStatus().equals("0")) {
                    QueryBuilder qbs = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                    qbs.where(ClassifiedInfomationDao.Properties.BooksType.eq(currentBook.getId()));
                    qbs.where(ClassifiedInfomationDao.Properties.Parent.eq(messageList.get(i).getId()));
                    qbs.orderAsc(ClassifiedInfomationDao.Properties.Index);
                    List<ClassifiedInfomation> childTxtList1 = qbs.list();
                    ExpenditureClassifyBean bean = new ExpenditureClassifyBean();
                    bean.setName(childSpend.getName());
                    bean.setIconId(childSpend.getIconId());
                    bean.setId(String.valueOf(childSpend.getId()));
                    bean.setParent(childSpend.getParent());
                    if (childSpend.getStatus().equals("0")) {
                        bean.setStart(true);
                    } else {
                        bean.setStart(false);
                    }

                    List<ClassifiedInfomation> children = new ArrayList<>();
                    for (int j = 0; j < childTxtList1.size(); j++) {
                        children.add(childTxtList1.get(j));
                    }

                    // The classify flag is set only when the category has subclasses and
                    // AllSonStat is empty.
                    if (children.size() == 0 || !TextUtils.isEmpty(childSpend.getAllSonStat())) {
                        bean.setClassify(false);
                    } else {
                        bean.setClassify(true);
                    }

                    // Subclasses are attached only while AllSonStat is empty; unused subclasses
                    // are left out.
                    if (TextUtils.isEmpty(childSpend.getAllSonStat())) {

                        for (int m = 0; m < childTxtList1.size(); m++) {
                            ClassifiedInfomation spendBoo = childTxtList1.get(m);
                            if (childSpend.getStatus().equals("0")) {
                                if (spendBoo.getIsUse()) {
                                    ExpenditureSubclassBean data = new ExpenditureSubclassBean();
                                    data.setName(spendBoo.getName());
                                    data.setIconId(spendBoo.getIconId());
                                    data.setId(String.valueOf(spendBoo.getId()));
                                    if (spendBoo.getStatus().equals("0")) {
                                        data.setStart(true);
                                    } else {
                                        data.setStart(false);
                                    }
                                    data.setParent(spendBoo.getParent());
                                    bean.addSubItem(data);
                                }
                                // After the last subclass an "add subclass" entry with an empty
                                // icon is appended, taking the parent id from the first subclass.
                                // Example: two subclasses with one unused give one subclass entry
                                // plus the add entry; a category with no subclasses gets neither.
                                if (childTxtList1.size() - 1 == m) {
                                    ExpenditureSubclassBean data = new ExpenditureSubclassBean();
                                    data.setName("添加子类");
                                    data.setIconId("");
                                    data.setParent(childTxtList1.get(0).getParent());
                                    bean.addSubItem(data);
                                }
                            }
                        }
                    }

                    classifyItems.add(bean);
                } else {
                    // The TestBean goes in once, before the first disabled category, so an empty
                    // blockItems means nothing is disabled.
                    if (blockItems.size() == 0) {
                        TestBean motif = new TestBean();
                        blockItems.add(motif);
                    }
                    BlockUpExpenditureClassifyBean bean = new BlockUpExpenditureClassifyBean();
                    bean.setName(childSpend.getName());
                    bean.setId(String.valueOf(childSpend.getId()));
                    bean.setIconId(childSpend.getIconId());
                    blockItems.add(bean);
                }
            }
        }

    }

    private void initView() {

        // The current book is the one with both IsDelete and IsChecked true; unique() expects a
        // single match.
        QueryBuilder bookBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        bookBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        bookBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        currentBook = (BooksScene) bookBuilder.unique();
        // Data must be loaded before the adapters are built, since they take classifyItems and
        // blockItems directly.
        loadClassifyData(selectedType);
        classifyHelper = new UpdateClassifyPresenter(this);
        LinearLayout tab1Layout = findViewById(R.id.tab1_layout);
        tab1Layout.setOnClickListener(this);
        tab1Text = findViewById(R.id.tab1_text);
        tab1Indicator = findViewById(R.id.tab1_indicator);
        LinearLayout tab2Layout = findViewById(R.id.tab2_layout);
        tab2Layout.setOnClickListener(this);
        tab2Text = findViewById(R.id.tab2_text);
        tab2Indicator = findViewById(R.id.tab2_indicator);
        expenditureRecycler = findViewById(R.id.expendIture_recycler);
        classifyAdapter = new ExpenditureClassifyAdapter(classifyItems, this);
        expenditureRecycler.setAdapter(classifyAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, column);
        manager.setSpanSizeLookup(new SortSpanSizeLookup(this, manager));
        expenditureRecycler.setLayoutManager(manager);
        expenditureRecycler.setFocusable(false);
        // This list shows the disabled categories from blockItems, whichever tab is selected.
        RecyclerView incomeRecycler = findViewById(R.id.income_recycler);
        incomeRecycler.setFocusable(false);
        blockAdapter = new BlockUpExpenditureClassifyAdapter(blockItems);
        incomeRecycler.setLayoutManager(new LinearLayoutManager(this));
        incomeRecycler.setAdapter(blockAdapter);

        RelativeLayout prfassLayout = findViewById(R.id.add_layout);
        prfassLayout.setOnClickListener(this);

        /*item移动排序的实现*/
        DraggableController draggableController = classifyAdapter.getDraggableController();
        draggableController.setOnItemDragListener(new SortDragListener(this));
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(draggableController);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(expenditureRecycler);
        // Drag starts from the R.id.lr_root view of each cell; the true flag makes it start on
        // long press, and SortDragListener receives the drag callbacks.
        draggableController.enableDragItem(mItemTouchHelper, R.id.lr_root, true);
        // Child clicks in the grid and in the disabled list go to separate listeners that each
        // receive this activity.
        classifyAdapter.setOnItemChildClickListener(new CategoryItemChildClickListener(this));

        blockAdapter.setOnItemChildClickListener(new ClassifyItemChildClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the tab cases fall through to the reload at the end; the other cases return before
        // it.
        switch (v.getId()) {
            case R.id.tab1_layout:
                tab2Text.setTextColor(Color.parseColor("#999999"));
                tab2Indicator.setVisibility(View.INVISIBLE);
                tab1Text.setTextColor(Color.parseColor("#333333"));
                tab1Indicator.setVisibility(View.VISIBLE);
                selectedType = 1;//支出
                break;
            case R.id.tab2_layout:
                tab1Text.setTextColor(Color.parseColor("#999999"));
                tab1Indicator.setVisibility(View.INVISIBLE);
                tab2Text.setTextColor(Color.parseColor("#333333"));
                tab2Indicator.setVisibility(View.VISIBLE);
                selectedType = 2;//收入
                break;
            // R.id.rightTitle is the right title "排序". It opens the sort screen for the current tab type
            // and skips the reload below.
            case R.id.rightTitle:
                SortUI.start(this,selectedType);
                return;
            case R.id.add_layout:
                if (selectedType == 1) {
                    MobclickAgent.onEvent(this, ClickEvent.click_payset_add.getEventName());
                } else {
                    MobclickAgent.onEvent(this,ClickEvent.click_incomeset_add.getEventName());
                }
                // Opens EditCategoriesUi in add mode for the current tab.
                EditCategoriesUi.start(this,selectedType,"添加","");
                return;
            default:
                return;
        }
        // Reload for the newly selected tab; both adapters need setNewData because
        // loadClassifyData replaced both lists.
        loadClassifyData(selectedType);
        classifyAdapter.setNewData(classifyItems);
        classifyAdapter.notifyDataSetChanged();
        blockAdapter.setNewData(blockItems);
        blockAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        setTitle("分类管理");
        setTitleTheme(R.color.white);
        setRightTitle("排序", this, R.color.colorPrimary);
        // Registered before initView and unregistered in onDestroy so onEventStepInfo receives
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventStepInfo(CmdEvent info) {
        // Only REFRESH_DATA_TWO is handled; it rebuilds the lists for the current tab but hands
        // only the grid adapter its new data. Runs on the main thread so the adapter update
        // happens on the UI thread.
        if (info == CmdEvent.REFRESH_DATA_TWO) {
            classifyItems.clear();
            loadClassifyData(selectedType);
            classifyAdapter.setNewData(classifyItems);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销注册
        EventBus.getDefault().unregister(this);
    }

}
