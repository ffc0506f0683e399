/*
 * Handles taps on the category grid of KeepAccountsUI. The last grid item opens the sort
 * management screen. Any other item becomes the selected category, and its family is read from the
 * database to fill a popup of choices: the top-level category plus its usable subcategories. The
 * popup is stored in keepAccountsUi.dialog and passes its own taps to
 * CategoryPopupItemClickListener, which reaches back through this listener for the shared screen
 * state.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final KeepAccountsUI keepAccountsUi;

    CategoryItemClickListener(KeepAccountsUI accountsUi) {
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ClassifiedInfomation> listItems = adapter.getData();
        // In edit mode (a non-empty editId), any tap switches the confirm button to its done text
        // and to the given background resource, even a tap on the sort entry.
        if (!TextUtils.isEmpty(keepAccountsUi.editId)) {
            keepAccountsUi.confirmView.setText("完成");
            keepAccountsUi.confirmView.setBackgroundResource(2131034124);
        }
        // The last item is the sort entry, not a category: with 5 items, position 4 takes the else
        // branch and positions 0 to 3 select a category.
        if (position != listItems.size() - 1) {
            List<ClassifiedInfomation> popListItems = new ArrayList();
            keepAccountsUi.selectedCategory = listItems.get(position);
            // Stops before the last index, so the sort entry never gets a selected flag and
            // exactly one category is marked selected.
            for (int i = 0; i < listItems.size() - 1; i++) {
                ClassifiedInfomation info = listItems.get(i);
                if (i == position)
                    info.setSelected(true);
                else {
                    info.setSelected(false);
                }
            }
            keepAccountsUi.selectedClassifyId = String.valueOf(keepAccountsUi.selectedCategory.getId());
            keepAccountsUi.categoryNameView.setText(keepAccountsUi.selectedCategory.getName());
            keepAccountsUi.categoryAdapter.notifyDataSetChanged();
            // A top-level category (empty parent) heads the popup itself, and its children are
            // listed. For a subcategory, the parent is fetched by id to head the popup, and its
            // children are listed instead. Both queries are limited to the current book.
            if (TextUtils.isEmpty(keepAccountsUi.selectedCategory.getParent())) {
                popListItems.add(keepAccountsUi.selectedCategory);
                QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(keepAccountsUi.booksScene.getId()));
                queryBuilder.where(ClassifiedInfomationDao.Properties.Parent.eq(listItems.get(position).getId()));
                keepAccountsUi.subCategories = queryBuilder.list();
            } else {
                QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(keepAccountsUi.booksScene.getId()));
                queryBuilder.where(ClassifiedInfomationDao.Properties.Id.eq(listItems.get(position).getParent()));
                List<ClassifiedInfomation> popList = queryBuilder.list();
                popListItems.add(popList.get(0));

                QueryBuilder<ClassifiedInfomation> queryBuilder1 = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                queryBuilder1.where(ClassifiedInfomationDao.Properties.BooksType.eq(keepAccountsUi.booksScene.getId()));
                queryBuilder1.where(ClassifiedInfomationDao.Properties.Parent.eq(popList.get(0).getId()));
                keepAccountsUi.subCategories = queryBuilder1.list();
            }
            // Only children that are in use and have status "0" join the popup after its head
            // item.
            for (int i = 0; i < keepAccountsUi.subCategories.size(); i++) {
                ClassifiedInfomation info = keepAccountsUi.subCategories.get(i);
                if (info.getIsUse() && info.getStatus().equals("0")) {
                    popListItems.add(info);
                }
            }
            // With only the head item there is no subcategory to pick, so no popup is shown.
            if (popListItems.size() == 1) {
                return;
            }
            keepAccountsUi.dialog = DialogHelper.INSTANCE.createClassifyDialog(keepAccountsUi, new CategoryPopupItemClickListener(this), popListItems);
            keepAccountsUi.dialog.show();
            keepAccountsUi.dialog.getTopView().setOnClickListener(new CategoryPopupButtonListener(this));
        } else {
            // billType 1 logs the expense settings event; any other value logs the income settings
            // event.
            MobclickAgent.onEvent(keepAccountsUi, keepAccountsUi.billType == 1 ? ClickEvent.click_payset_btn.getEventName() : ClickEvent.click_incomeset_btn.getEventName());
            SortManagementUI.start(keepAccountsUi);
        }


    }
}
