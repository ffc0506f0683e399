/*
 * Fills the budget-category text view when an option is chosen in the pickerview dialog. Only the
 * first column's index is used, as an index into the activity's categories list; options2,
 * options3 and the view are ignored.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obdeno.bookkeeping.R;

final class BudgetCategoryPickListener implements OnOptionsSelectListener {
    final BudgetSettingUI budgetSettingUI;

    BudgetCategoryPickListener(BudgetSettingUI budgetSettingUI) {
        this.budgetSettingUI = budgetSettingUI;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        TextView textView = (TextView) budgetSettingUI.findViewById(R.id.tv_budget_category);
        textView.setText((CharSequence) budgetSettingUI.getCategories().get(options1));
    }
}
