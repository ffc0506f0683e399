/*
 * Saves the budget entered on BudgetSettingUI when its next button is tapped. An empty amount only
 * shows a hint. Otherwise the amount text and category label are written either to a new row for
 * the scene, when no budget was loaded, or to the loaded row, and the matching add or edit is
 * queued through UpdateBudgetPresenter. Both paths post a data refresh event and close the screen.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.hint.HintUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.util.UpdateBudgetPresenter;
import com.obdeno.bookkeeping.widget.LastInputEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

final class SaveBudgetListener implements View.OnClickListener {

    final BudgetSettingUI ui;

    /**
     * Null when no budget existed for the range; this choice decides between insert and update in
     * onClick.
     */
    final BudgetData budgetData;

    final long startTime;

    final BooksScene scene;

    final long endTime;

    SaveBudgetListener(BudgetSettingUI ui, BudgetData budgetData, long startTime, BooksScene scene, long endTime) {
        this.ui = ui;
        this.budgetData = budgetData;
        this.startTime = startTime;
        this.scene = scene;
        this.endTime = endTime;
    }

    @Override
    public final void onClick(View it) {
        LastInputEditText moneyText = (LastInputEditText) this.ui.findViewById(R.id.ed_money);
        String money = String.valueOf(moneyText.getText());
        if (TextUtils.isEmpty(money)) {
            HintUtils.showText("请输入金额!");
        } else {
            TextView categoryView = (TextView) this.ui.findViewById(R.id.tv_budget_category);
            String category = categoryView.getText().toString();
            if (this.budgetData == null) {
                System.currentTimeMillis();
                BudgetData newData = new BudgetData();
                // Month is startTime plus 10000. For example, a startTime of 1,000,000 stores
                // 1,010,000, and the re-query below finds that row only if the value does not
                // exceed endTime.
                newData.setMonth(this.startTime + 10000L);
                newData.setCategory(category);
                newData.setParentId(this.scene.getId());
                newData.setTarget(money);
                DBManager.INSTANCE.getBudgetDataDao().insert(newData);
                // Reads the row back by scene and range to get its generated id for enqueueAdd;
                // nothing is queued if the query returns no row.
                QueryBuilder<BudgetData> builder = DBManager.INSTANCE.getBudgetDataDao().queryBuilder();
                builder.where(BudgetDataDao.Properties.ParentId.eq(this.scene.getId()));
                builder.where(BudgetDataDao.Properties.Month.between(this.startTime, this.endTime));
                BudgetData saved = builder.unique();
                if (saved != null) {
                    (new UpdateBudgetPresenter(this.ui)).enqueueAdd(saved.getId());
                }
            } else {
                // The loaded entity is changed in place and written back by its id, and that id is
                // then queued as an edit.
                this.budgetData.setTarget(money);
                this.budgetData.setCategory(category);
                DBManager.INSTANCE.getBudgetDataDao().update(this.budgetData);
                new UpdateBudgetPresenter(this.ui).enqueueEdit(this.budgetData.getId());
            }
            // Posted on both branches after the database write and before finish.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            this.ui.finish();
        }

    }
}
