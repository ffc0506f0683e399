package app.ui.accountlist;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.util.UpdateAccountPresenter;
import com.obdeno.bookkeeping.util.UpdateBillPresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Removes an account together with its bills. Each bill is updated locally and deleted through
 * UpdateBillPresenter, then the account itself is handled.
 */
final class DeleteBillClickListener implements View.OnClickListener {
    final AccountListFragment fragment;
    final List bookkeepingList;
    final AccountManagement accountManagement;

    DeleteBillClickListener(AccountListFragment accountListFragment, List<Bookkeeping> listTime, AccountManagement accountManagement) {
        this.fragment = accountListFragment;
        this.bookkeepingList = listTime;
        this.accountManagement = accountManagement;
    }

    @Override
    public final void onClick(View view) {
        // A null bill list throws before anything changes. A null entry throws mid-loop, after the
        // earlier bills were already processed.
        List listTime = this.bookkeepingList;
        Intrinsics.checkExpressionValueIsNotNull(listTime, "listTime");
        Iterator iterator = listTime.iterator();
        while (iterator.hasNext()) {
            Bookkeeping bookkeeping = (Bookkeeping) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(bookkeeping, "it");
            bookkeeping.setIsDelete(Boolean.FALSE);
            DBManager.INSTANCE.getBookkeepingDao().update(bookkeeping);

            new UpdateBillPresenter(this.fragment.getActivity()).deleteBill(bookkeeping.getId());
        }
        this.accountManagement.setIsDelete(Boolean.FALSE);
        DBManager.INSTANCE.getAccountManagementDao().update(this.accountManagement);
        new UpdateAccountPresenter().deleteAccount(this.accountManagement.getId());
        // The list reloads before the adapter is notified, so the redraw uses fresh data. A null
        // adapter throws and leaves the dialog open.
        fragment.reloadAccounts();
        RecyclerView.Adapter adapter = fragment.getAdapter();
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter.notifyDataSetChanged();
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
