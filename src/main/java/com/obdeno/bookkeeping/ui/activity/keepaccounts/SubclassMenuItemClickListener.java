/*
 * Carries out the action chosen in a subclass's menu, matching the tapped item by its label text.
 * Enable and disable set the row's status, save it, queue it under the current book and sync it.
 * They then flip the cached bean and redraw the adapter in place. Delete opens a confirmation
 * dialog whose cancel and confirm listeners read this object's fields. Edit opens the subclass
 * editor with both the parent and the subclass ids. Every handled label closes the menu held in
 * classifyTabHandler.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.bean.EditorsChoiceBean;
import com.obdeno.bookkeeping.bean.ExpenditureSubclassBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.DialogHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class SubclassMenuItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final CategoryItemChildClickListener parent;
    final String parentId;
    final String subclassId;
    /**
     * The row found when the menu was opened; ConfirmDeleteClickListener also reads its parent id
     * and updates it.
     */
    final ClassifiedInfomation subclassInfo;
    final ExpenditureSubclassBean subclassBean;
    /**
     * This is the tapped cell's adapter position, which ConfirmDeleteClickListener uses for
     * removal; onItemClick's parameter of the same name is the menu index.
     */
    final int position;

    SubclassMenuItemClickListener(CategoryItemChildClickListener parent, String parentId, String subclassId, ClassifiedInfomation subclassInfo, ExpenditureSubclassBean subclassBean, int position) {
        this.parent = parent;
        this.parentId = parentId;
        this.subclassId = subclassId;
        this.subclassInfo = subclassInfo;
        this.subclassBean = subclassBean;
        this.position = position;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        @SuppressWarnings("unchecked")
        List<EditorsChoiceBean> data = adapter.getData();
        // Labels must match the literals below exactly; an unmatched label returns and the menu
        // stays open.
        String name = data.get(position).getName();
        switch (name) {
            case "删除分类":
                parent.activity.subclassTabHandler = DialogHelper.INSTANCE.createActionDialog(parent.activity, "确认删除分类", "删除分类后，将无法在记账页面选择该分类，同时该分类下的小类也会删除，该分类下原有账单保持不变","取消","确认删除",true, new CancelDialogClickListener(this), new ConfirmDeleteClickListener(this),true);
                parent.activity.subclassTabHandler.show();
                break;
            // Status "0" enables the subclass and "1" disables it; both cases save the row, queue
            // it and sync it before touching the UI.
            case "启用分类":
                subclassInfo.setStatus("0");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(subclassInfo);
                parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(subclassInfo.getId()), parent.activity.currentBook.getId());
                parent.activity.classifyHelper.syncNow();
                // The bean in the adapter's list is changed in place, so notifyDataSetChanged is
                // enough and no reload is needed.
                subclassBean.setStart(true);
                parent.activity.classifyAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                break;
            case "停用分类":
                subclassInfo.setStatus("1");
                DBManager.INSTANCE.getClassifiedInfomationDao().update(subclassInfo);
                parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(subclassInfo.getId()), parent.activity.currentBook.getId());
                parent.activity.classifyHelper.syncNow();
                subclassBean.setStart(false);
                parent.activity.classifyAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
                break;
            case "编辑分类":
                // Both ids are passed so that the editor opens this subclass under its category.
                EditCategoriesSubclassUi.start(parent.activity, parent.activity.selectedType, "编辑", parentId, subclassId);
                break;
            default:
                return;
        }
        // Closes only the menu; a delete confirmation opened above stays up in subclassTabHandler
        // until one of its buttons dismisses it.
        parent.activity.classifyTabHandler.dismiss();
    }
}
