/*
 * Opens AddAccountUI pre-filled from the account shown on AccountInsidePagesUI. It reads the net
 * asset text as displayed and the owner's current AccountManagement. It then packs the icon, the
 * name, an empty third field, the account id and that text into an AddAccountTwoBean.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddAccountTwoBean;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;

import kotlin.jvm.internal.Intrinsics;

final class ConfirmAccountListener implements View.OnClickListener {
    final AccountInsidePagesUI owner;

    ConfirmAccountListener(AccountInsidePagesUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) this.owner.findViewById(R.id.tv_net_asset);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_net_asset");
        // The amount is taken from the on-screen text, so any formatting the page applied is
        // passed on unchanged.
        String obj = textView.getText().toString();
        AddAccountUI.Launcher launcher = AddAccountUI.Launcher;
        AccountInsidePagesUI accountInsidePagesUI = this.owner;
        AccountManagement accountManagement = accountInsidePagesUI.getAccountManagement();
        // getAccountManagement is read three times. If it returns null at any point, a
        // NullPointerException is thrown and nothing is launched.
        if (accountManagement == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        int accountIcon = accountManagement.getAccountIcon();
        AccountManagement accountManagement2 = this.owner.getAccountManagement();
        if (accountManagement2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String accountName = accountManagement2.getAccountName();
        AccountManagement accountManagement3 = this.owner.getAccountManagement();
        if (accountManagement3 != null) {
            launcher.start(accountInsidePagesUI, new AddAccountTwoBean(accountIcon, accountName, "", accountManagement3.getId(), obj));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
