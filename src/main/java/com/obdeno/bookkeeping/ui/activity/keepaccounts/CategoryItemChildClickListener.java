/*
 * Reacts to a tap on a category row or a subclass cell by reading the tapped bean and looking up
 * its ClassifiedInfomation row in the current book. It then has the activity build the matching
 * menu items and wraps them in an editors-choice dialog whose item listener keeps the row, the
 * bean and the tapped position. The dialog is stored in activity.classifyTabHandler before it is
 * shown, so the menu listeners can dismiss it once an action is done. The menu listeners reach all
 * activity state, such as the current book, the selected type, the sync helper and the adapters,
 * through this object's activity field.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.TextUtils;
import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.ExpenditureSubclassBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles taps on category rows (item_expenditure_classification_layout) and subclass cells (subclass_layout). Each opens
 * an action menu whose dialog is stored on the activity so the menu listeners can dismiss it.
 */
class CategoryItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Shared by every menu listener created here, which read the current book, the selected type,
     * the adapters and the sync helper through it.
     */
    final SortManagementUI activity;

    CategoryItemChildClickListener(SortManagementUI activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.subclass_layout:
                // The cast assumes subclass_layout only appears in items backed by
                // ExpenditureSubclassBean.
                ExpenditureSubclassBean expenditureSubclassBean = (ExpenditureSubclassBean) adapter.getData().get(position);
                String parent = expenditureSubclassBean.getParent();
                String id = expenditureSubclassBean.getId();
                String name = expenditureSubclassBean.getName();
                // A subclass item with an empty id is handled as the add-subclass entry: it logs
                // an analytics event and opens the subclass editor in add mode under the item's
                // parent, then returns before any dialog is created.
                if (TextUtils.isEmpty(id)) {
                    // 添加子类
                    MobclickAgent.onEvent(activity, ClickEvent.click_Subclass_add.getEventName());
                    EditCategoriesSubclassUi.start(activity, activity.selectedType, "添加", parent, "");
                    return;
                }
                // The dialog helper takes a classify bean, so a temporary one is filled with the
                // subclass's icon and name.
                ExpenditureClassifyBean categoryBean = new ExpenditureClassifyBean();
                categoryBean.setIconId(expenditureSubclassBean.getIconId());
                categoryBean.setName(name);
                // This must run before the dialog is created, because the next steps pass
                // activity.itemMenuItems to the dialog.
                activity.buildItemMenu(id);
                // The lookup is keyed on both the current book and the id; greenDAO's unique()
                // gives the single match, or null when no row matches.
                QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(activity.currentBook.getId()));
                queryBuilder.where(ClassifiedInfomationDao.Properties.Id.eq(id));
                ClassifiedInfomation classifiedInfomation = queryBuilder.unique();
                activity.classifyTabHandler = DialogHelper.INSTANCE.createEditorsChoiceDialog(activity, activity.itemMenuItems, new SubclassMenuItemClickListener(this, parent, id, classifiedInfomation, expenditureSubclassBean, position), categoryBean);
                break;
            case R.id.item_expenditure_classification_layout:
                ExpenditureClassifyBean classifyBean = (ExpenditureClassifyBean) adapter.getData().get(position);
                String classifyId = classifyBean.getId();
                String classifyName = classifyBean.getName();
                // The category branch follows the same steps, with activity.classifyMenuItems as
                // the menu and a category-level listener.
                activity.buildClassifyMenu(classifyId, 1);
                QueryBuilder<ClassifiedInfomation> classifyQueryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(activity.currentBook.getId()));
                classifyQueryBuilder.where(ClassifiedInfomationDao.Properties.Id.eq(classifyId));
                ClassifiedInfomation classifyInfomation = classifyQueryBuilder.unique();
                activity.classifyTabHandler = DialogHelper.INSTANCE.createEditorsChoiceDialog(activity, activity.classifyMenuItems, new CategoryMenuItemClickListener(this, classifyId, classifyInfomation, classifyBean, classifyName, position), classifyBean);
                break;
            // Taps on any other child view return early, so no dialog is shown.
            default:
                return;
        }
        // Both branches end here; the dialog is shown only after it has been assigned to
        // classifyTabHandler.
        activity.classifyTabHandler.show();
    }
}
