/*
 * Puts a picked value into the account name view after removing every ASCII-parenthesized part,
 * matched non-greedily, so "A(x)B(y)" becomes "AB".
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import com.obdeno.bookkeeping.util.PeriodPicker;

class CategoryNameCallback implements PeriodPicker.PickerCallback {
    final KeepAccountsUI keepAccountsUi;

    CategoryNameCallback(KeepAccountsUI accountsUi) {
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void onValueSelected(String s) {
        String cateName = s.replaceAll("\\(.*?\\)", "");
        keepAccountsUi.accountNameView.setText(cateName);
    }
}
