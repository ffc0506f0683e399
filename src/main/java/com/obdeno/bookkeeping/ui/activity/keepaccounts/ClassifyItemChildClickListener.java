/*
 * Opens the action menu for a category row when a child view of that row is tapped, giving the
 * menu a ClassifyHolder that carries the row's bean, database record, name, position and id.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BlockUpExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.DialogHelper;

import org.greenrobot.greendao.query.QueryBuilder;

class ClassifyItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SortManagementUI ui;

    ClassifyItemChildClickListener(SortManagementUI test) {
        ui = test;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item at the tapped position must be a BlockUpExpenditureClassifyBean; the id
        // and name are taken from it.
        BlockUpExpenditureClassifyBean bean = (BlockUpExpenditureClassifyBean)adapter.getData().get(position);
        String id = bean.getId();
        String name = bean.getName();

        // buildClassifyMenu runs and the row is looked up before the view check, so both happen
        // even when the tap lands on another child view. unique() returns null when the current
        // book has no row with this id.
        ui.buildClassifyMenu(id, 2);
        QueryBuilder<ClassifiedInfomation> query = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
        query.where(ClassifiedInfomationDao.Properties.BooksType.eq(ui.currentBook.getId()));
        query.where(ClassifiedInfomationDao.Properties.Id.eq(id));
        ClassifiedInfomation infomation = query.unique();

        ExpenditureClassifyBean list = null;
        // Only the whole item layout opens the menu. The preview bean gives the dialog the
        // category's icon and name.
        if (view.getId() == R.id.item_expenditure_classification_layout) {
            list = new ExpenditureClassifyBean();
            list.setIconId(bean.getIconId());
            list.setName(name);

            // The dialog is stored on the screen so that ClassifyHolder can dismiss it after an
            // action.
            ui.classifyTabHandler = DialogHelper.INSTANCE.createEditorsChoiceDialog(ui, ui.classifyMenuItems,
                    new ClassifyHolder(this, bean, infomation, name, position, id), list);


            ui.classifyTabHandler.show();
        }
    }
}
