/*
 * Opens the ledger detail screen for one top-level billing entry when its view is clicked. It
 * passes the owning adapter's activity and the entry's type, id, classify and figure to
 * CheckLedgerUI.start.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.obdeno.bookkeeping.bean.BillingEntriesBean;
import com.obdeno.bookkeeping.ui.activity.account.CheckLedgerUI;

class CheckLedgerClickListener implements View.OnClickListener {
    final  BillingEntriesBean.TopBean bean;
    final ExpandableItemAdapter adapter;

    CheckLedgerClickListener(ExpandableItemAdapter adapter, BillingEntriesBean.TopBean bean) {
        this.adapter=adapter;
        this.bean=bean;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {

        // getId() must not return null here, because calling longValue() on a null id throws
        // NullPointerException.
        CheckLedgerUI.start(adapter.activity,bean.getType(),bean.getId().longValue(),bean.getClassify(),
                bean.getFigure());

    }

}
