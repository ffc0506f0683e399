/*
 * Deletes a category from the classify list by marking it and its direct children in the current
 * book as not in use, rather than removing rows. Each changed row is saved and queued on
 * classifyHelper, and a single syncNow call after all are queued submits them. The row is then
 * removed from the list, a REFRESH_DATA_ONE event is posted and the subclass tab handler is
 * dismissed.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

class DeleteCategoryClickListener implements View.OnClickListener {
    final CategoryMenuItemClickListener holder;

    DeleteCategoryClickListener(CategoryMenuItemClickListener categoryMenuItemClickListener) {
        this.holder = categoryMenuItemClickListener;
    }

    @Override
    public void onClick(View v) {
        QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(holder.parent.activity.currentBook.getId()));
        // Matches only direct children (parent equal to this id) in the current book; rows below
        // those children are not reached.
        queryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(holder.classifiedInfomation.getId()));
        List<ClassifiedInfomation> mList = queryBuilder.list();
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setIsUse(false);
            DBManager.INSTANCE.getClassifiedInfomationDao().update(mList.get(i));
            holder.parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(mList.get(i).getId()), mList.get(i).getBooksType());
        }
        holder.classifiedInfomation.setIsUse(false);
        DBManager.INSTANCE.getClassifiedInfomationDao().update(holder.classifiedInfomation);
        // The category is recorded for submission as each of its children is above.
        holder.parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(holder.classifiedInfomation.getId()), holder.classifiedInfomation.getBooksType());
        // Called once, after the children and the category itself are all queued.
        holder.parent.activity.classifyHelper.syncNow();
        // holder.position must still match the row in classifyItems; the whole list is refreshed
        // after the removal.
        holder.parent.activity.classifyItems.remove(holder.position);
        holder.parent.activity.classifyAdapter.notifyDataSetChanged();
        org.greenrobot.eventbus.EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        holder.parent.activity.subclassTabHandler.dismiss();
    }
}
