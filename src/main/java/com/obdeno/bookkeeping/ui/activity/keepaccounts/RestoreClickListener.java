/*
 * Restores a bill from the billing details screen: clears its delete flag and saves it, hands its
 * id to UpdateBillPresenter.deleteBill followed by syncAll, posts REFRESH_DATA_ONE on the event
 * bus, then finishes the screen and dismisses its dialog.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.util.UpdateBillPresenter;

import org.greenrobot.eventbus.EventBus;

class RestoreClickListener implements View.OnClickListener {
    final BillingDetailsUI activity;

    RestoreClickListener(BillingDetailsUI billingUi) {
        this.activity = billingUi;
    }

    @Override
    public void onClick(View v) {
        activity.bookkeeping.setIsDelete(false);
        DBManager.INSTANCE.getBookkeepingDao().update(activity.bookkeeping);
        Long id = activity.bookkeeping.getId();
        UpdateBillPresenter updateBillPresenter = new UpdateBillPresenter(activity);
        updateBillPresenter.deleteBill(id);
        updateBillPresenter.syncAll();
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        App.instance.getHomeActivity().isActive();
        // finish only schedules the activity's teardown, so the dialog field is still reachable
        // for the dismiss that follows.
        activity.finish();
        activity.dialog.dismiss();
    }
}
