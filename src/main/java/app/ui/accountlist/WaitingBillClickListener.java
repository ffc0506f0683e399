package app.ui.accountlist;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obdeno.bookkeeping.ui.activity.account.WaitingAccountBillUI;

import kotlin.jvm.internal.Intrinsics;

final class WaitingBillClickListener implements View.OnClickListener {
    final AccountListFragment fragment;

    WaitingBillClickListener(AccountListFragment accountListFragment) {
        this.fragment = accountListFragment;
    }

    @Override
    final public void onClick(View view) {
        WaitingAccountBillUI.Launcher companion = WaitingAccountBillUI.Launcher;
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, and the click then throws instead of opening the
        // waiting-bill screen.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        companion.start(activity);
    }
}
