/*
 * Delete confirmation for a category in the category list. It removes the item from the block list
 * and redraws it, then marks the category and every sub-category whose parent is its id in the
 * current book as not in use. It queues and syncs the change through the classify helper, posts
 * REFRESH_DATA_ONE and closes the delete dialog. All state is reached through the ClassifyHolder
 * owner and its outer screen.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

class DeleteClassifyListener implements View.OnClickListener {
    final ClassifyHolder owner;

    DeleteClassifyListener(ClassifyHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // The list changes before the database does, and the rows are only flagged as unused, not
        // removed.
        owner.outerUi.ui.blockItems.remove(owner.bean);
        owner.outerUi.ui.blockAdapter.notifyDataSetChanged();
        QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(owner.outerUi.ui.currentBook.getId()));
        queryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(owner.infomation.getId()));
        List<ClassifiedInfomation> subClassifiedInfomations = queryBuilder.list();
        // sub-categories are disabled together with their parent
        for (int i = 0; i < subClassifiedInfomations.size(); i++) {
            subClassifiedInfomations.get(i).setIsUse(false);
            DBManager.INSTANCE.getClassifiedInfomationDao().update(subClassifiedInfomations.get(i));
        }
        owner.infomation.setIsUse(false);
        DBManager.INSTANCE.getClassifiedInfomationDao().update(owner.infomation);
        // Queued with the category id and the book id; syncNow then sends the queued change.
        owner.outerUi.ui.classifyHelper.queueClassifyUpdate(Long.valueOf(owner.infomation.getId()), owner.outerUi.ui.currentBook.getId());
        owner.outerUi.ui.classifyHelper.syncNow();
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        owner.outerUi.ui.deleteDialog.dismiss();
    }
}
