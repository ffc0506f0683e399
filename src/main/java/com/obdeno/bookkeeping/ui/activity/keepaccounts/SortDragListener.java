/*
 * Saves the new order of subcategories in the sort management list after a drag. onItemDragStart
 * records the start position in unusedFlag and resets unusedIndex to 0; onItemDragEnd relies on
 * those values, so a drag must start before it ends. A drag that ends where it began saves
 * nothing. Otherwise each subcategory row gets a fresh index in list order, is updated in the
 * database and queued on classifyHelper, and one syncNow call submits the batch.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.obdeno.bookkeeping.bean.ExpenditureSubclassBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

class SortDragListener implements OnItemDragListener {
    final SortManagementUI sortManagementUi;

    SortDragListener(SortManagementUI sortManagementUi) {
        this.sortManagementUi = sortManagementUi;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        sortManagementUi.unusedFlag = pos;
        sortManagementUi.unusedIndex = 0;
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        // Only logs the move; nothing is saved until the drag ends.
        Log.d("SortManagementUI", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        if (sortManagementUi.unusedFlag == pos) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        MultiItemEntity parentInfo = sortManagementUi.classifyItems.get(sortManagementUi.unusedCount);
        MultiItemEntity childInfo = sortManagementUi.classifyItems.get(pos);

        List<MultiItemEntity> data = sortManagementUi.classifyAdapter.getData();

        // Re-number every subclass in its new order and persist it.
        for (int i = 0; i < data.size(); i++) {
            MultiItemEntity info = data.get(i);
            info.getItemType();
            // Type 2 rows are subclass beans. Rows of other types, and subclass rows with an empty
            // icon id, keep their stored index and do not advance the counter.
            if (info.getItemType() == 2) {
                ExpenditureSubclassBean info1 = (ExpenditureSubclassBean) info;
                if (!TextUtils.isEmpty(info1.getIconId())) {
                    QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                    queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(sortManagementUi.currentBook.getId()));
                    queryBuilder.where(ClassifiedInfomationDao.Properties.Id.eq(info1.getId()));
                    ClassifiedInfomation new1 = queryBuilder.unique();
                    // The counter runs across all parents, not per parent: rows A and B under one
                    // header and C under the next get 0, 1 and 2.
                    new1.setIndex(sortManagementUi.unusedIndex++);
                    DBManager.INSTANCE.getClassifiedInfomationDao().update(new1);
                    sortManagementUi.classifyHelper.queueClassifyUpdate(Long.valueOf(new1.getId()), new1.getBooksType());
                }
            }
        }
        sortManagementUi.classifyHelper.syncNow();
    }
}
