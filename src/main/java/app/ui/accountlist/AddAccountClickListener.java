package app.ui.accountlist;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obdeno.bookkeeping.ui.activity.account.AddAccountTypeUI;

import kotlin.jvm.internal.Intrinsics;

final class AddAccountClickListener implements View.OnClickListener {
    final AccountListFragment fragment;

    AddAccountClickListener(AccountListFragment accountListFragment) {
        this.fragment = accountListFragment;
    }

    @Override
    public final void onClick(View view) {
        AddAccountTypeUI.Launcher launcher = AddAccountTypeUI.launcher;
        FragmentActivity activity = this.fragment.getActivity();
        // If the fragment is detached from its activity, the click throws instead of skipping the
        // launch.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        launcher.start(activity);
    }
}
