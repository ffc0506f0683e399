/*
 * Opens the confirmation dialog for deleting an account balance-change record. It holds the
 * screen, the record and its creation time, which its cancel and delete listeners read back
 * through their owner field.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.util.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

final class DeleteConfirmListener implements View.OnClickListener {
    final CheckLedgerUI ui;
    final long createTime;
    final Bookkeeping bookkeeping;

    DeleteConfirmListener(CheckLedgerUI ui, Bookkeeping bookkeeping, long createTime) {
        this.ui = ui;
        this.bookkeeping = bookkeeping;
        this.createTime = createTime;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is stored on the screen so that both button listeners can reach it through
        // getDeleteDialog() to dismiss it.
        this.ui.setDeleteDialog(DialogHelper.INSTANCE.createConfirmDialog(this.ui, "是否确认删除该条账户余额变更记录", "再考虑下", "确认删除", (View.OnClickListener)(new DeleteCancelClickListener(this)), (View.OnClickListener)(new DeleteBookkeepingListener(this))));
        // Read back from the screen right after being set; if the helper returned null, the
        // explicit check throws NullPointerException instead of showing anything.
        DialogHelper.CustomDialog listener = this.ui.getDeleteDialog();
        if (listener == null) {
            Intrinsics.throwNpe();
        }

        listener.show();
    }
}
