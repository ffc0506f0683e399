/*
 * Completes a confirmed subclass deletion. It removes the item at the captured position from the
 * activity's list, marks the parent category row with isChecked "1" and syncs it. It then flags
 * the subclass row as not in use, posts a refresh event and closes the confirmation dialog.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

class ConfirmDeleteClickListener implements View.OnClickListener {
    final SubclassMenuItemClickListener menuListener;

    ConfirmDeleteClickListener(SubclassMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when the subclass cell was tapped, not a position in
        // the confirmation dialog.
        menuListener.parent.activity.classifyItems.remove(menuListener.position);
        menuListener.parent.activity.classifyAdapter.notifyDataSetChanged();
        QueryBuilder<ClassifiedInfomation> qb = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        qb.where(ClassifiedInfomationDao.Properties.BooksType.eq(menuListener.parent.activity.currentBook.getId()));
        // The parent is looked up by the subclass's parent id within the current book; unique()
        // returns null when no row matches.
        qb.where(ClassifiedInfomationDao.Properties.Id.eq(menuListener.subclassInfo.getParent()));
        ClassifiedInfomation classifiedInfomation = qb.unique();
        classifiedInfomation.setIsChecked("1");
        DBManager.INSTANCE.getClassifiedInfomationDao().update(classifiedInfomation);
        // Only the parent row is queued and synced, using the current book id rather than the
        // row's own book field.
        menuListener.parent.activity.classifyHelper.queueClassifyUpdate(Long.valueOf(classifiedInfomation.getId()), menuListener.parent.activity.currentBook.getId());
        menuListener.parent.activity.classifyHelper.syncNow();
        // The subclass row is kept in the database and only flagged with isUse false; this update
        // happens after syncNow and is not queued.
        menuListener.subclassInfo.setIsUse(false);
        DBManager.INSTANCE.getClassifiedInfomationDao().update(menuListener.subclassInfo);
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        menuListener.parent.activity.subclassTabHandler.dismiss();
    }
}
