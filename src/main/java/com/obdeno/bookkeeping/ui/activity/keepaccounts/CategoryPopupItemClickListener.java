/*
 * Handles a pick in the category popup built by CategoryItemClickListener, reaching KeepAccountsUI
 * through that listener. The pick becomes the selected classify id and the shown name. Its checked
 * flags are then rewritten in the database: the category selected in the grid gets "2" and the
 * pick gets "1". Finally the grid is rebuilt from the listItems produced by loadCategories, the
 * popup adapter is refreshed and the popup is dismissed.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.Logger;

import java.util.List;

class CategoryPopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final CategoryItemClickListener categoryItemListener;

    CategoryPopupItemClickListener(CategoryItemClickListener categoryItemListener) {
        this.categoryItemListener = categoryItemListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassifiedInfomation> popListItems = adapter.getData();
        ClassifiedInfomation popSelectedItem = popListItems.get(position);
        // Exactly one popup row keeps the selected flag; the flags are set before the adapter is
        // given the list again below.
        for (int i = 0; i < popListItems.size(); i++) {
            ClassifiedInfomation info = popListItems.get(i);
            if (i == position)
                info.setSelected(true);
            else {
                info.setSelected(false);
            }
        }

        categoryItemListener.keepAccountsUi.selectedClassifyId = String.valueOf(popSelectedItem.getId());
        // In edit mode the confirm button changes only when the new id differs from editId.
        if (!TextUtils.isEmpty(categoryItemListener.keepAccountsUi.editId)) {
            if (!categoryItemListener.keepAccountsUi.editId.equals(categoryItemListener.keepAccountsUi.selectedClassifyId)) {
                categoryItemListener.keepAccountsUi.confirmView.setText("完成");
                categoryItemListener.keepAccountsUi.confirmView.setBackgroundResource(2131034124);
            }
        }
        categoryItemListener.keepAccountsUi.categoryNameView.setText(popSelectedItem.getName());
        Logger.info("hhh---,itemDetail:" + categoryItemListener.keepAccountsUi.selectedCategory);
        // The pick is saved after the grid category, so if both are the same category its row ends
        // with "1", not "2".
        categoryItemListener.keepAccountsUi.selectedCategory.setIsChecked("2");
        Logger.info("hhh---,itemDetail:" + categoryItemListener.keepAccountsUi.selectedCategory);
        DBManager.INSTANCE.getClassifiedInfomationDao().update(categoryItemListener.keepAccountsUi.selectedCategory);

        popSelectedItem.setIsChecked("1");
        DBManager.INSTANCE.getClassifiedInfomationDao().update(popSelectedItem);
        categoryItemListener.keepAccountsUi.loadCategories(categoryItemListener.keepAccountsUi.billType);
        categoryItemListener.keepAccountsUi.categoryAdapter.setNewData(categoryItemListener.keepAccountsUi.listItems);
        adapter.setNewData(popListItems);
        categoryItemListener.keepAccountsUi.dialog.dismiss();

    }
}
