/*
 * Handles a tap in the per-category action menu by turning the tapped label into an action code
 * and running that action on the category the menu was opened for. ClassifyItemChildClickListener
 * creates one holder per menu and passes in the tapped list bean, its database row, its name and
 * its id. The holder reaches the screen's adapters, sync helper and dialogs through that
 * listener's SortManagementUI. Status changes are written to the database first, then queued and
 * synced, then the lists are refreshed and a REFRESH_DATA_ONE event is posted, and at the end the
 * menu dialog is dismissed.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.bean.BlockUpExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.EditorsChoiceBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import app.hint.HintUtils;

/**
 * 分类操作菜单的点击回调
 */
class ClassifyHolder implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Gives access to the owning SortManagementUI through outerUi.ui; every action reads or writes
     * its current book, selected type, adapters, sync helper or dialog fields.
     */
    final ClassifyItemChildClickListener outerUi;
    final BlockUpExpenditureClassifyBean bean;
    /**
     * Database row found by id in the current book; the status actions change and save this same
     * instance.
     */
    final ClassifiedInfomation infomation;
    final String name;
    /**
     * Position of the category row in the list, which is not the menu position that onItemClick
     * receives as its parameter.
     */
    final int position;
    final String id;

    ClassifyHolder(ClassifyItemChildClickListener listener, BlockUpExpenditureClassifyBean bean, ClassifiedInfomation infomation, String name, int position, String id) {
        outerUi = listener;
        this.bean = bean;
        this.infomation = infomation;
        this.name = name;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The menu label picks the action code, which is written back into the position parameter.
        // For example, tapping "删除分类" gives 2 wherever it sits in the menu, so the action does not
        // depend on menu order. Any label not listed here gives -1.
        switch (((EditorsChoiceBean) adapter.getData().get(position)).getName()) {
            case "编辑分类":
                position = 0;
                break;
            default:
                position = -1;
                break;
            case "启用分类":
                position = 1;
                break;
            case "删除分类":
                position = 2;
                break;
            case "添加子类":
                position = 3;
                break;
            case "停用全部子类":
                position = 4;
                break;
            case "启用全部子类":
                position = 5;
                break;
        }

        // Code -1 reaches default, which returns before the dismiss at the end, so an unknown
        // label leaves the menu open.
        switch (position) {
            case 0:
                SortManagementUI test1 = outerUi.ui;
                // Opens the category editor in edit mode for the tapped bean's id, using the
                // screen's currently selected income or expense type.
                EditCategoriesUi.start(test1, test1.selectedType, "编辑", bean.getId());
                break;
            case 1:
                // 启用当前分类
                infomation.setStatus("0");
                // 遍历查询子类并全部启用
                QueryBuilder<ClassifiedInfomation> querysubclass = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                // Children are the rows in the current book whose Parent equals this category's
                // id. Status "0" is the enabled value, the same value just set on the category
                // itself.
                querysubclass.where(ClassifiedInfomationDao.Properties.BooksType.eq(outerUi.ui.currentBook.getId()));
                querysubclass.where(ClassifiedInfomationDao.Properties.Parent.eq(infomation.getId()));
                List<ClassifiedInfomation> querysubclasslist = querysubclass.list();
                for (int i = 0; i < querysubclasslist.size(); i++) {
                    querysubclasslist.get(i).setStatus("0");
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(querysubclasslist.get(i));
                    // Each child is queued with its own book type. The queue is flushed once, by
                    // the syncNow call that comes after the parent is queued too.
                    outerUi.ui.classifyHelper.queueClassifyUpdate(Long.valueOf(querysubclasslist.get(i).getId()), querysubclasslist.get(i).getBooksType());
                }

                // 更新数据库中的当前分类状态
                DBManager.INSTANCE.getClassifiedInfomationDao().update(infomation);

                //分类修改更新
                outerUi.ui.classifyHelper.queueClassifyUpdate(Long.valueOf(infomation.getId()), outerUi.ui.currentBook.getId());
                outerUi.ui.classifyHelper.syncNow();

                // 刷新列表
                outerUi.ui.loadClassifyData(outerUi.ui.selectedType);
                // After loadClassifyData runs, the screen's blockItems and classifyItems lists are
                // handed to both adapters, replacing the data they show.
                outerUi.ui.blockAdapter.setNewData(outerUi.ui.blockItems);
                outerUi.ui.classifyAdapter.setNewData(outerUi.ui.classifyItems);

                // All three status actions post this same REFRESH_DATA_ONE event on the default
                // EventBus so that subscribers elsewhere can reload.
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                HintUtils.show("启用" + name + "分类");
                break;
            case 2:
                // The delete case only asks for confirmation. The dialog is kept in the screen's
                // deleteDialog field, and its cancel and confirm handlers each receive this
                // holder, so the deletion itself runs in DeleteClassifyListener.
                outerUi.ui.deleteDialog = DialogHelper.INSTANCE.createActionDialog(outerUi.ui,
                        "确认删除分类", "删除分类后，将无法在记账页面选择该分类，同时该分类下的小类也会删除，该分类下原有账单保持不变", "取消", "确认删除",
                        true, new DismissListener(this), new DeleteClassifyListener(this), true);

                outerUi.ui.deleteDialog.show();
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putInt("type", outerUi.ui.selectedType);
                bundle.putString("typeString", "添加");
                // Records an analytics click event, then opens the subclass page in add mode with
                // this category's id as parent and an empty subclass id.
                MobclickAgent.onEvent(outerUi.ui, ClickEvent.click_Subclass_add.getEventName());
                EditCategoriesSubclassUi.start(outerUi.ui, outerUi.ui.selectedType, "添加", id, "");
                break;
            case 4:
                // 遍历子类并全部停用
                QueryBuilder<ClassifiedInfomation> querysubclass1 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                // Sets status "1", the disabled value, on each child row in the current book and
                // saves it locally. The queue call below covers only the parent row.
                querysubclass1.where(ClassifiedInfomationDao.Properties.BooksType.eq(outerUi.ui.currentBook.getId()));
                querysubclass1.where(ClassifiedInfomationDao.Properties.Parent.eq(infomation.getId()));
                List<ClassifiedInfomation> querysubclasslist1 = querysubclass1.list();
                for (int i = 0; i < querysubclasslist1.size(); i++) {
                    querysubclasslist1.get(i).setStatus("1");
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(querysubclasslist1.get(i));
                }

                // 记录当前分类的子类全部停用
                infomation.setAllSonStat("1");
                // AllSonStat "1" on the parent records that all its children were disabled in one
                // step; case 5 resets it to an empty string.
                DBManager.INSTANCE.getClassifiedInfomationDao().update(infomation);

                //分类修改更新
                outerUi.ui.classifyHelper.queueClassifyUpdate(Long.valueOf(infomation.getId()), outerUi.ui.currentBook.getId());
                outerUi.ui.classifyHelper.syncNow();

                // 刷新列表
                outerUi.ui.loadClassifyData(outerUi.ui.selectedType);
                // Only the block adapter is given new data here, whereas enabling the category
                // also refreshes the classify adapter.
                outerUi.ui.blockAdapter.setNewData(outerUi.ui.blockItems);

                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                HintUtils.show("已停用" + name + "大类下全部子类");
                break;
            case 5:
                // 遍历子类并全部启用
                QueryBuilder<ClassifiedInfomation> querysubclass2 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                // Mirrors case 4 with the enabled value: each child gets status "0", and
                // afterwards the parent's all-children marker is cleared.
                querysubclass2.where(ClassifiedInfomationDao.Properties.BooksType.eq(outerUi.ui.currentBook.getId()));
                querysubclass2.where(ClassifiedInfomationDao.Properties.Parent.eq(infomation.getId()));
                List<ClassifiedInfomation> querysubclasslist2 = querysubclass2.list();

                for (int i = 0; i < querysubclasslist2.size(); i++) {
                    querysubclasslist2.get(i).setStatus("0");
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(querysubclasslist2.get(i));
                }

                // 清除当前分类的子类停用标记
                infomation.setAllSonStat("");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(infomation);

                //分类修改更新
                outerUi.ui.classifyHelper.queueClassifyUpdate(Long.valueOf(infomation.getId()), outerUi.ui.currentBook.getId());
                outerUi.ui.classifyHelper.syncNow();

                // 刷新列表
                outerUi.ui.loadClassifyData(outerUi.ui.selectedType);
                outerUi.ui.blockAdapter.setNewData(outerUi.ui.blockItems);

                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                HintUtils.show("已启用" + name + "大类下全部子类");
                break;
            default:
                return;
        }

        // Dismisses the menu dialog that ClassifyItemChildClickListener stored in
        // classifyTabHandler. For delete, this happens right after the confirmation dialog is
        // shown.
        outerUi.ui.classifyTabHandler.dismiss();
    }
}
