/*
 * Delete button of the balance-change confirmation dialog. It clears the record's isDelete flag
 * and saves it, then has UpdateBillPresenter delete the bill keyed by the record's creation time
 * and sync. It then closes the dialog, posts REFRESH_DATA_ONE and finishes the screen. The record,
 * creation time and screen all come from the owning DeleteConfirmListener.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.app.Dialog;
import android.view.View;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.util.UpdateBillPresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

final class DeleteBookkeepingListener implements View.OnClickListener {
    final DeleteConfirmListener owner;

    DeleteBookkeepingListener(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Bookkeeping bookkeeping = this.owner.bookkeeping;

        // Throws if the record given to DeleteConfirmListener was null, before any database write.
        Intrinsics.checkExpressionValueIsNotNull(bookkeeping, "bookkeepingUnique");
        bookkeeping.setIsDelete(false);
        DBManager.INSTANCE.getBookkeepingDao().update(this.owner.bookkeeping);
        UpdateBillPresenter updateBillPresenter = new UpdateBillPresenter(this.owner.ui);
        updateBillPresenter.deleteBill(Long.valueOf(this.owner.createTime));
        updateBillPresenter.syncAll();
        Dialog listener = this.owner.ui.getDeleteDialog();
        if (listener != null) {
            listener.dismiss();
        }

        // Posted before finish(), so subscribers to CmdEvent, such as BillingDetailsUI, reload
        // while this screen closes.
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        this.owner.ui.finish();
    }
}
