/*
 * Lets the user create a new main category or rename and re-icon an existing one, then saves it
 * and schedules a sync. start() packs the launch extras; onCreate reads them, sets the title and
 * calls initViews. initViews looks up the active books scene and, in edit mode, the record being
 * edited, then builds the icon grid through initIcons. onItemClick keeps exactly one icon
 * selected, in step with selectedIcon and the preview. onClick on the save title either updates
 * the record or inserts a new one with a computed id and index, queues it on
 * UpdateClassifyPresenter, syncs, posts a refresh event and closes.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import app.hint.HintUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.EditCategoriesBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.QbbValidatorEtPassWord;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.EditCategoriesAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.FileUtils;
import com.obdeno.bookkeeping.util.IconUriUtil;
import com.obdeno.bookkeeping.util.TimeUtil;
import com.obdeno.bookkeeping.util.UpdateClassifyPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑大类页面 主要逻辑：新增和编辑
 */
public class EditCategoriesUi extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Income or expense kind from the launch extras; it picks the title suffix and is stored, as a
     * string, as a new category's type.
     */
    private int type;
    private EditText nameEdit;
    private String categoryId;
    /**
     * Record loaded by initViews in edit mode; onClick writes the new name and icon back into it
     * before updating the table.
     */
    private ClassifiedInfomation editingInfo;
    /**
     * Together with savedIconId, these are the loaded values that onClick compares against, so
     * that a save with no change only closes the screen.
     */
    private String originalName;
    private String typeString;
    private BooksScene booksScene;
    private List<EditCategoriesBean> categories;
    /**
     * Icon file name that will be saved; initIcons and onItemClick keep it matching the preview
     * and the grid's single selected bean.
     */
    private String selectedIcon = "";
    private String savedIconId;
    private SimpleDraweeView iconView;
    private StringBuilder builder = new StringBuilder();
    private final int maxNameLength = 8;
    private InputFilter nameFilter = new ByteLengthInputFilter(this);

    /**
     * @param typeInt      类型（1-支出，其他-收入）
     * @param typeString   标题前缀，"编辑"表示编辑模式
     * @param categoryType 要编辑的大类Id
     */
    public static void start(Context context, int typeInt, String typeString,
                             String categoryType) {
        // These keys must match the ones onCreate reads back.
        Bundle extras = new Bundle();
        extras.putInt("type", typeInt);
        extras.putString("typeString", typeString);
        extras.putString("Id", categoryType);
        ActivityNavigator.startActivity(context, EditCategoriesUi.class, false, extras);
    }

    /**
     * 初始化icon
     * 准备数据
     */
    private void initIcons() {
        // One bean per name in the icon directory, in the order listFileNames returns them.
        List<String> result = FileUtils.listFileNames((AppConfig.INSTANCE.getIconDirectory()));
        for (int i = 0; i < result.size(); i++) {
            EditCategoriesBean bean = new EditCategoriesBean();
            String imageUri = result.get(i);
            bean.setIconId(imageUri);
            // In edit mode the icon equal to savedIconId is preselected; if no name matches,
            // nothing is marked and selectedIcon keeps the value initViews gave it.
            if (typeString.equals("编辑") || !TextUtils.isEmpty(categoryId)) {
                if (result.get(i).equals(savedIconId)) {//设置默认选中图标
                    iconView.setImageURI(IconUriUtil.getIconUri(imageUri, AppConfig.INSTANCE.getShortFlag()));
                    bean.setIsSelection(true);
                    selectedIcon = imageUri;
                } else {
                    bean.setIsSelection(false);
                }
            } else {
                // In new mode the first icon is the default: for names [a, b, c], a is selected,
                // shown and stored in selectedIcon.
                if (i == 0) {
                    iconView.setImageURI(IconUriUtil.getIconUri(imageUri, AppConfig.INSTANCE.getShortFlag()));
                    bean.setIsSelection(true);
                    selectedIcon = imageUri;
                } else {
                    bean.setIsSelection(false);
                }
            }
            categories.add(bean);
        }
    }

    //初始化view
    private void initViews() {
        QbbValidatorEtPassWord view = findViewById(R.id.categories_name_layout);
        nameEdit = view.findViewById(R.id.password_edit);
        // Every change to the name text passes through nameFilter.
        nameEdit.setFilters(new InputFilter[]{nameFilter});
        RecyclerView iconRecyclerView = findViewById(R.id.classify_icon_rv);
        iconView = findViewById(R.id.icon_sdv);
        // The active books scene is the single row flagged both IsDelete and IsChecked. greenDAO's
        // unique() returns null when none match and throws when several do, and both saving paths
        // use booksScene.getId(), so exactly one such row must exist.
        QueryBuilder<BooksScene> booksSceneBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        booksSceneBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true));
        booksSceneBuilder.where(BooksSceneDao.Properties.IsChecked.eq(true));
        booksScene = booksSceneBuilder.unique();
        // The record is loaded only when the prefix is the edit word and an id was passed; this
        // must run before initIcons, which reads savedIconId.
        if (typeString.equals("编辑")) {
            if (!TextUtils.isEmpty(categoryId)) {
                QueryBuilder<ClassifiedInfomation> diffBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                // The lookup is limited to the current books scene as well as to the id.
                diffBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                diffBuilder.where(ClassifiedInfomationDao.Properties.Id.eq(categoryId));
                editingInfo = diffBuilder.unique();
                originalName = editingInfo.getName();
                nameEdit.setText(originalName);
                savedIconId = editingInfo.getIconId();
                selectedIcon = savedIconId;
            }
        }
        initIcons();
        // Five icons per row.
        iconRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        EditCategoriesAdapter adapter = new EditCategoriesAdapter(R.layout.item_editcategories_icon_layout, categories);
        iconRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rightTitle) {
            // Taps repeated inside FastClickGuard's window are dropped; its key is the save text
            // id, not the clicked view's id.
            if (FastClickGuard.isFastClick(R.id.edit_save_tv)) {
                return;
            } else {
                String name = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    HintUtils.showText("请输入大类名");
                } else {
                    UpdateClassifyPresenter classifyPresenter;
                    if (typeString.equals("编辑") || !TextUtils.isEmpty(categoryId)) {
                        // Writing and syncing happen only if the name or the icon differs from
                        // what was loaded; otherwise the screen closes with no update, sync or
                        // event.
                        if (!name.equals(originalName) || !selectedIcon.equals(savedIconId)) {
                            editingInfo.setName(name);
                            editingInfo.setIconId(selectedIcon);
                            DBManager.INSTANCE.getClassifiedInfomationDao().update(editingInfo);
                            classifyPresenter = new UpdateClassifyPresenter(this);
                            classifyPresenter.queueClassifyUpdate(Long.valueOf(editingInfo.getId()), editingInfo.getBooksType());
                        } else {
                            finish();
                            return;
                        }
                    } else {
                        // A new main category is stored with an empty parent, enabled, checked
                        // with status "0", and tied to the current books scene and its scene id.
                        ClassifiedInfomation classified = new ClassifiedInfomation();
                        classified.setName(name);
                        classified.setIconId(selectedIcon);
                        classified.setType(String.valueOf(type));
                        classified.setParent("");
                        classified.setIsUseSubclass(true);
                        classified.setIsUse(true);
                        classified.setStatus("0");
                        classified.setCreateTime(TimeUtil.getCurrentDateTime());
                        classified.setBooksType(booksScene.getId());
                        classified.setScene(booksScene.getSceneId());
                        QueryBuilder<ClassifiedInfomation> dayQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                        dayQueryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                        dayQueryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(""));
                        dayQueryBuilder.orderDesc(ClassifiedInfomationDao.Properties.Index);
                        List<ClassifiedInfomation> classificDayAllBeen = dayQueryBuilder.list();
                        // The new id is one more than the highest id in the whole table, not only
                        // in this books scene. For example, a highest id of 41 gives 42, and an
                        // empty table gives 0.
                        QueryBuilder<ClassifiedInfomation> idQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                        idQueryBuilder.orderDesc(ClassifiedInfomationDao.Properties.Id);
                        List<ClassifiedInfomation> classificIdAllBeen = idQueryBuilder.list();
                        int id;
                        if (classificIdAllBeen.size() == 0) {
                            id = 0;
                        } else {
                            id = classificIdAllBeen.get(0).getId();
                            id++;
                        }
                        classified.setId(id);
                        // The ordering comes from the main categories of this books scene with the
                        // highest Index. If that row has Index 7 and IndexSuperclass 3, the new
                        // one gets 8 and 4. The first main category of the books scene gets 0 and
                        // 0.
                        if (classificDayAllBeen.size() == 0) {
                            classified.setIndex(0);
                            classified.setIndexSuperclass(0);
                        } else {
                            int indexSuperclass = classificDayAllBeen.get(0).getIndex();
                            int indexsuper = classificDayAllBeen.get(0).getIndexSuperclass();
                            classified.setIndex(indexSuperclass + 1);
                            classified.setIndexSuperclass(indexsuper + 1);
                        }
                        classified.setIsChecked("1");
                        DBManager.INSTANCE.getClassifiedInfomationDao().insert(classified);
                        classifyPresenter = new UpdateClassifyPresenter(this);
                        classifyPresenter.queueClassifyUpdate(Long.valueOf(id), booksScene.getId());
                    }
                    // Both branches that reach this line have set classifyPresenter. The queued
                    // change is sent, and then subscribers are told to refresh.
                    classifyPresenter.syncNow();
                    EventBus.getDefault().post(CmdEvent.REFRESH_DATA_TWO);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_account_edit_categories_layout);
        Bundle bundle = getIntent().getExtras();
        // The extras that start() puts are required; getExtras() returns null without them.
        type = bundle.getInt("type");
        categoryId = bundle.getString("Id");
        typeString = bundle.getString("typeString");
        // Type 1 gives the expense-category title, and any other value gives the income one, each
        // after the typeString prefix.
        setTitle(type == 1 ? typeString + "支出大类" : typeString + "收入大类");
        setTitleTheme(R.color.color_ab);
        setRightTitle("保存", this, R.color.color_right_title);
        // Must exist before initViews, which fills it in initIcons and hands it to the adapter.
        categories = new ArrayList<>();//图标
        initViews();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        EditCategoriesBean bean = (EditCategoriesBean) adapter.getData().get(position);
        // A tap on the icon that is already selected changes nothing.
        final boolean isSelection = bean.getIsSelection();
        if (!isSelection) {
            List<EditCategoriesBean> beanList = adapter.getData();
            // After this loop only the tapped bean is selected, and its icon becomes selectedIcon
            // and the preview.
            for (int i = 0; i < beanList.size(); i++) {
                EditCategoriesBean itemBean = beanList.get(i);
                if (i == position) {
                    selectedIcon = bean.getIconId();
                    iconView.setImageURI(IconUriUtil.getIconUri(selectedIcon, AppConfig.INSTANCE.getShortFlag()));
                    itemBean.setIsSelection(true);
                } else {
                    itemBean.setIsSelection(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
