/*
 * Activity that adds a new subcategory under a parent category, or edits the name and icon of an
 * existing one, for the checked book scene. start packs the type, the mode string, the parent id
 * and the subcategory id into extras. onCreate reads them, and initViews looks up the book scene,
 * the parent row and, in edit mode, the subcategory row before it builds the icon grid. Tapping an
 * icon updates selectedIcon and the preview. The Save title button checks the name, writes the
 * row, queues it for upload, syncs, posts REFRESH_DATA_TWO and closes. The mode string "编辑" means
 * edit; any other value takes the add path.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import app.hint.HintUtils;

/**
 * 编辑添加子类的页面
 */

public class EditCategoriesSubclassUi extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener{
    /**
     * Keys for the launch extras. start writes each one and onCreate reads it back, so a key
     * changed in one place must also be changed in the other.
     */
    private static final String ARG_TYPE = "type";
    private static final String ParentId = "Id";
    private static final String soneId = "soneId";
    private static final String AddTypeString = "typeString";

    private String typeString; // 判断是添加子类还是编辑

    private int type; //收入还是支出类型
    private SimpleDraweeView iconView;
    /**
     * Starts as an empty string and stays empty when no icon is preselected or tapped; in edit
     * mode it is replaced with the row's icon.
     */
    private String selectedIcon = ""; //图标ID
    private List<EditCategoriesBean> iconList;
    private int sortIndex; // 当前分类排序顺序
    private String parentId; // 父类ID
    private String subId; // 当前编辑的子类ID
    private String originalName; // 初始化名字
    private String originalIcon; // 初始化图标
    private ClassifiedInfomation classifiedInfo; // 编辑子类时查询的编辑数据
    private BooksScene booksScene;
    private EditText nameEdit; // 子类名编辑


    /**
     * 存在两种类型的收入和支出
     */
    private final static int EXPEND = 1;

    /**
     * Launches this page through ActivityNavigator. Pass "编辑" with a subcategory id to edit, or
     * another mode string such as "添加" with an empty id to add.
     */
    public static void start(Context context, int type, String typeString, String id, String soneId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        bundle.putString(AddTypeString, typeString);
        bundle.putString(ParentId, id);
        bundle.putString(EditCategoriesSubclassUi.soneId, soneId);
        ActivityNavigator.startActivity(context, EditCategoriesSubclassUi.class, false, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_categories_subclass);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt(ARG_TYPE);
        parentId = bundle.getString(ParentId);
        subId = bundle.getString(soneId);
        typeString = bundle.getString(AddTypeString);

        // The title is the mode string followed by the kind, so add mode with type 1 shows
        // "添加支出子类".
        if (type == EXPEND){
            setTitle(typeString + "支出子类");
        } else {
            setTitle(typeString + "收入子类");
        }

        setTitleTheme(R.color.color_app_title);
        // The right title text acts as the save button, and this activity's onClick handles its
        // taps.
        setRightTitle("保存",this, R.color.color_white);

        iconList = new ArrayList<>();

        initViews();
    }

    private QbbValidatorEtPassWord editCategoriesStringView;
    // 子类名的最大长度
    private final int maxLength = 8;
    private InputFilter lengthfilter = new DisplayWidthFilter(this);

    private void initViews() {
        editCategoriesStringView = (QbbValidatorEtPassWord) findViewById(R.id.showWindow);
        nameEdit =  editCategoriesStringView.findViewById(R.id.editCategoriesStringView);
        nameEdit.setFilters(new InputFilter[]{lengthfilter});
        RecyclerView iconRV = (RecyclerView) findViewById(R.id.rv_icon);
        TextView parentname = (TextView) findViewById(R.id.parentname);
        iconView = (SimpleDraweeView) findViewById(R.id.selectIconView);

        // The active book scene is the single row with both IsDelete and IsChecked set to true;
        // unique() returns null if no row matches. Every later query and insert on this page uses
        // its id.
        QueryBuilder<BooksScene> BooksScenequery1 = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
        BooksScenequery1.where(BooksSceneDao.Properties.IsDelete.eq(true));
        BooksScenequery1.where(BooksSceneDao.Properties.IsChecked.eq(true));
        booksScene = BooksScenequery1.unique();

        // The parent row is looked up in that book by parentId. Its name fills the label, and the
        // insert path fetches it again to copy its IndexSuperclass.
        QueryBuilder<ClassifiedInfomation> queryParent = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        queryParent.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
        queryParent.where(ClassifiedInfomationDao.Properties.Id.eq(parentId));
        ClassifiedInfomation parentData = queryParent.unique();

        // 设置父类
        parentname.setText(parentData.getName());

        // Edit mode needs a non-empty subcategory id. The loaded name and icon are kept as
        // originals so that onClick can skip saving when neither has changed.
        if (typeString.equals("编辑") && !TextUtils.isEmpty(subId)){
            QueryBuilder<ClassifiedInfomation> queryEdit = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            queryEdit.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
            queryEdit.where(ClassifiedInfomationDao.Properties.Id.eq(subId));
            classifiedInfo = queryEdit.unique();

            originalName = classifiedInfo.getName();
            nameEdit.setText(originalName);
            originalIcon = classifiedInfo.getIconId();
            selectedIcon = originalIcon;

        }

        // initIcons runs after the edit branch, so typeString and selectedIcon are already set.
        // The grid shows five icons per row.
        initIcons();
        iconRV.setLayoutManager(new GridLayoutManager(this, 5));
        BaseQuickAdapter<EditCategoriesBean,BaseViewHolder> adapter = new EditCategoriesAdapter(R.layout.item_template_item, iconList);
        iconRV.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private StringBuilder iconBuilder = new StringBuilder();
    private void initIcons() {
        // Each file name in the icon directory becomes one grid item, and the file name itself is
        // used as the icon id.
        List<String> list = FileUtils.listFileNames(AppConfig.INSTANCE.getIconDirectory());
        for (int i = 0; i < list.size(); i++) {
            EditCategoriesBean bean = new EditCategoriesBean();
            String iconPath = list.get(i);
            bean.setIconId(iconPath);
            // 刚开始默认第一个为选中图标
            if (!typeString.equals("编辑")){
                // In add mode with a parent id, only the first icon is marked selected and shown
                // in the preview, so a new subclass has an icon unless the directory is empty. In
                // edit mode the items are left unmarked.
                if(!TextUtils.isEmpty(parentId)){
                    if (i == 0){
                        //设置图标
                        iconView.setImageURI(IconUriUtil.buildIconUri(iconPath, AppConfig.INSTANCE.getShortFlag()));
                        selectedIcon =iconPath;
                        bean.setIsSelection(true);
                    } else {
                        bean.setIsSelection(false);
                    }
                }
            }
            iconList.add(bean);
        }
    }

    // 添加图标点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the icon that is already selected does nothing. Otherwise the loop marks the
        // tapped item selected and clears every other one, leaving exactly one selected, and then
        // the whole grid redraws.
        EditCategoriesBean bean = (EditCategoriesBean) adapter.getData().get(position);
        if (!bean.getIsSelection()){
            List<EditCategoriesBean> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                List<EditCategoriesBean> iconList = list;
                EditCategoriesBean iconBean = iconList.get(i);
                if (i == position){
                    selectedIcon =bean.getIconId();
                    // The preview URI is built by IconUriUtil from the icon id and the app's short
                    // flag.
                    iconView.setImageURI(IconUriUtil.buildIconUri(selectedIcon, AppConfig.INSTANCE.getShortFlag()));

                    iconBean.setIsSelection(true);
                } else {
                    iconBean.setIsSelection(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rightTitle){
            // The guard is keyed on R.id.btn_right; repeated taps that it treats as too fast are
            // ignored.
            if(! FastClickGuard.isFastClick(R.id.btn_right)) {
                String newName = nameEdit.getText().toString().trim();
                // The name is trimmed first, so a name of only whitespace counts as empty and
                // shows the prompt without closing the page.
                if (TextUtils.isEmpty(newName)) {
                    HintUtils.show("请输入子类名");
                    return;
                }

                // 如果是编辑状态下
                 if (typeString.equals("编辑")){
                    // When neither the trimmed name nor the icon has changed, the page closes with
                    // no database write, no sync and no refresh event.
                    if (newName.equals(originalName) && selectedIcon.equals(originalIcon)) {
                        finish();
                        return;
                    }
                    classifiedInfo.setName(newName);
                    classifiedInfo.setIconId(selectedIcon);
                    // The edited row is saved locally, then queued with its own book type and
                    // synced.
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfo);
                    final UpdateClassifyPresenter uploadHelper = new UpdateClassifyPresenter(this);
                    uploadHelper.queueClassifyUpdate(Long.valueOf(classifiedInfo.getId()), classifiedInfo.getBooksType());
                    uploadHelper.syncNow();

                }  else {
                     // A new row starts enabled, with status "0", in the current book and scene,
                     // and carries the parent id and the page's type as a string.
                     ClassifiedInfomation infomation = new ClassifiedInfomation();
                     infomation.setName(newName);
                     infomation.setIconId(selectedIcon);
                     infomation.setType(String.valueOf(type));
                     infomation.setParent(parentId);
                     infomation.setIsUseSubclass(true);
                     infomation.setIsUse(true);    //默认为可以使用
                     infomation.setStatus("0"); //启用
                     infomation.setBooksType(booksScene.getId());
                     infomation.setScene(booksScene.getSceneId());
                     String timesString = TimeUtil.getCurrentDateTime();
                     infomation.setCreateTime(timesString);

                     // Fetches the sibling rows, meaning those in this book with the same parent,
                     // sorted by Index descending so that the first one holds the highest index.
                     QueryBuilder<ClassifiedInfomation> queryClassifyMax = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                     queryClassifyMax.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                     queryClassifyMax.where(ClassifiedInfomationDao.Properties.Parent.eq(parentId));
                     queryClassifyMax.orderDesc(ClassifiedInfomationDao.Properties.Index);
                     List<ClassifiedInfomation> currentClassList = queryClassifyMax.list();

                     // Fetches the parent row again so that its IndexSuperclass can be copied onto
                     // the new child.
                     QueryBuilder<ClassifiedInfomation> queryClassifyMax2 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                     queryClassifyMax2.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksScene.getId()));
                     queryClassifyMax2.where(ClassifiedInfomationDao.Properties.Id.eq(parentId));
                     List<ClassifiedInfomation> queryBlockTypeList = queryClassifyMax2.list();

                     // Fetches every row of the table, from any book, ordered by Id descending.
                     // The first row's id is the base for the new row's id, and because the parent
                     // row exists the list is not empty.
                     QueryBuilder<ClassifiedInfomation> queryClassifyId = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                     queryClassifyId.orderDesc(ClassifiedInfomationDao.Properties.Id);
                     List<ClassifiedInfomation> queryMaxIDList = queryClassifyId.list();

                     // Example: siblings with indices 0, 1 and 4 give a maximum of 4 and a new
                     // index of 5. With no siblings, the new subclass gets index 0.
                     if (currentClassList.size() == 0){
                         sortIndex = 0;
                     } else {
                         int max = currentClassList.get(0).getIndex();
                         sortIndex = max + 1;
                     }
                     infomation.setIndex(sortIndex);
                     infomation.setId(queryMaxIDList.get(0).getId() + 1);
                     int showeStyle = queryBlockTypeList.get(0).getIndexSuperclass();
                     infomation.setIndexSuperclass(showeStyle);

                     infomation.setIsChecked("2");
                     DBManager.INSTANCE.getClassifiedInfomationDao().insert(infomation);

                     final UpdateClassifyPresenter uploadHelper = new UpdateClassifyPresenter(this);
                     // The queued id comes from the same expression as the setId call above, so
                     // the row uploaded is the one just inserted.
                     uploadHelper.queueClassifyUpdate(Long.valueOf(queryMaxIDList.get(0).getId() + 1), booksScene.getId());
                     uploadHelper.syncNow();
                 }

                // Both save paths post REFRESH_DATA_TWO before finishing; the unchanged-edit path
                // returned earlier and posts nothing.
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_TWO);
                finish();
            }
        }
    }

}
