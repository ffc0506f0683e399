/*
 * Carries out the action chosen in a category's menu, matching the tapped item by its label text.
 * Status changes write ClassifiedInfomation rows through the DAO and queue each changed id with
 * classifyHelper. One syncNow call then covers every queued change. After that the activity
 * reloads its lists and a REFRESH_DATA_ONE event is posted. Delete only opens a confirmation
 * dialog wired to listeners that receive this object. Edit and add-subclass open editor screens.
 * Every handled label ends by dismissing the menu held in classifyTabHandler.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import app.hint.HintUtils;

import android.os.Bundle;
import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.bean.EditorsChoiceBean;
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

class CategoryMenuItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    /**
     * Gives access to the activity and its shared state.
     */
    final CategoryItemChildClickListener parent;
    final String categoryId;
    /**
     * The category row found when the menu was opened; its id also serves as the parent filter
     * when the subclasses are queried.
     */
    final ClassifiedInfomation classifiedInfomation;
    final ExpenditureClassifyBean classifyBean;
    final String categoryName;
    /**
     * This is the adapter position of the tapped category row; onItemClick's own position
     * parameter hides it and indexes the menu instead.
     */
    final int position;

    CategoryMenuItemClickListener(CategoryItemChildClickListener parent, String categoryId, ClassifiedInfomation classifiedInfomation, ExpenditureClassifyBean classifyBean, String categoryName, int position) {
        this.parent = parent;
        this.categoryId = categoryId;
        this.classifiedInfomation = classifiedInfomation;
        this.classifyBean = classifyBean;
        this.categoryName = categoryName;
        this.position = position;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the dialog's adapter holds EditorsChoiceBean items.
        @SuppressWarnings("unchecked")
        List<EditorsChoiceBean> data = adapter.getData();
        EditorsChoiceBean editorsChoiceBean = data.get(position);
        String name = editorsChoiceBean.getName();
        // Menu labels must match these literals exactly; an unmatched label returns without
        // closing the menu.
        switch (name) {
            case "编辑分类":
                Bundle bundle = new Bundle();
                bundle.putInt("type", this.parent.activity.selectedType);
                bundle.putString("typeString", "编辑");
                bundle.putString("Id", categoryId);
                EditCategoriesUi.start(parent.activity, parent.activity.selectedType, "编辑", categoryId);
                break;
            // Status "1" marks a row as disabled and "0" as enabled, as the enable and disable
            // cases show. Disabling a category first disables every subclass in the current book
            // whose parent is this category, and then the category itself.
            case "停用分类":
                QueryBuilder<ClassifiedInfomation> queryBuilder1 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder1.where(ClassifiedInfomationDao.Properties.BooksType.eq(parent.activity.currentBook.getId()));
                queryBuilder1.where(ClassifiedInfomationDao.Properties.Parent.eq(classifiedInfomation.getId()));
                List<ClassifiedInfomation> classifiedInfomationList = queryBuilder1.list();
                for (int i = 0; i < classifiedInfomationList.size(); i++) {
                    classifiedInfomationList.get(i).setStatus("1");
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomationList.get(i));
                    // Each id is parsed with Long.valueOf, so a non-numeric id throws
                    // NumberFormatException before the rest of the loop runs.
                    parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomationList.get(i).getId()), classifiedInfomationList.get(i).getBooksType());
                }
                classifiedInfomation.setStatus("1");
                // The in-memory bean is updated together with the database row, so the two stay in
                // step until the reload below.
                classifyBean.setStart(false);
                classifyBean.setClassify(false);
                DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomation);
                parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomation.getId()), classifiedInfomation.getBooksType());
                // Syncing once after all updates are queued sends the subclasses and the category
                // together.
                parent.activity.classifyHelper.syncNow();
                // This case also resets the block adapter, since the disabled category is removed
                // from both lists; the subclass-only cases below refresh only the classify
                // adapter.
                parent.activity.loadClassifyData(parent.activity.selectedType);
                parent.activity.classifyAdapter.setNewData(parent.activity.classifyItems);
                parent.activity.blockAdapter.setNewData(parent.activity.blockItems);
                // The event lets other screens reload their category data.
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                HintUtils.showText("停用" + categoryName + "分类");
                break;
            case "删除分类":

                // Deleting goes through a confirmation dialog held in subclassTabHandler, kept
                // apart from the menu dialog, which is dismissed at the end of this method.
                parent.activity.subclassTabHandler = DialogHelper.INSTANCE.createActionDialog(parent.activity, "确认删除分类", "删除分类后，将无法在记账页面选择该分类，同时该分类下的小类也会删除，该分类下原有账单保持不变", "取消", "确认删除", true, new SubclassTabDismissListener(this), new DeleteCategoryClickListener(this), true);
                parent.activity.subclassTabHandler.show();

                break;
            case "添加子类":
                bundle = new Bundle();
                bundle.putInt("type", parent.activity.selectedType);
                bundle.putString("typeString", "添加");
                MobclickAgent.onEvent(parent.activity, ClickEvent.click_Subclass_add.getEventName());
                EditCategoriesSubclassUi.start(parent.activity, parent.activity.selectedType, "添加", categoryId, "");
                break;
            // The subclasses are disabled one by one, but the category is marked with allSonStat
            // "1" and its own status is left as it was, so the category stays enabled.
            case "停用全部子类":
                QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(parent.activity.currentBook.getId()));
                queryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(classifiedInfomation.getId()));
                List<ClassifiedInfomation> classifiedInfomations = queryBuilder.list();
                for (int i = 0; i < classifiedInfomations.size(); i++) {
                    classifiedInfomations.get(i).setStatus("1");
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomations.get(i));
                    parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomations.get(i).getId()), classifiedInfomations.get(i).getBooksType());
                }
                classifyBean.setClassify(false);
                classifiedInfomation.setAllSonStat("1");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomation);
                parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomation.getId()), classifiedInfomation.getBooksType());
                parent.activity.classifyHelper.syncNow();
                parent.activity.loadClassifyData(parent.activity.selectedType);
                parent.activity.classifyAdapter.setNewData(parent.activity.classifyItems);
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                HintUtils.showText("已停用" + categoryName + "大类下全部子类");
                break;
            // This is the reverse of the case above: every subclass gets status "0" and the
            // category's allSonStat is cleared to an empty string.
            case "启用全部子类":
                QueryBuilder<ClassifiedInfomation> queryBuilder3 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder3.where(ClassifiedInfomationDao.Properties.BooksType.eq(parent.activity.currentBook.getId()));
                queryBuilder3.where(ClassifiedInfomationDao.Properties.Parent.eq(classifiedInfomation.getId()));
                List<ClassifiedInfomation> classifiedInfomations1 = queryBuilder3.list();
                for (int i = 0; i < classifiedInfomations1.size(); i++) {
                    classifiedInfomations1.get(i).setStatus("0");
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomations1.get(i));
                    parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomations1.get(i).getId()), classifiedInfomations1.get(i).getBooksType());
                }
                classifyBean.setClassify(true);
                classifiedInfomation.setAllSonStat("");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomation);
                parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomation.getId()), classifiedInfomation.getBooksType());
                parent.activity.classifyHelper.syncNow();
                parent.activity.loadClassifyData(parent.activity.selectedType);
                parent.activity.classifyAdapter.setNewData(parent.activity.classifyItems);
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                HintUtils.showText("已启用" + categoryName + "大类下全部子类");
                break;
            default:
                return;
        }
        // Only reached by handled labels, because the default case returns first.
        parent.activity.classifyTabHandler.dismiss();
    }
}
