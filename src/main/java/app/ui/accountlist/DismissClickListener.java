package app.ui.accountlist;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final AccountListFragment fragment;

    DismissClickListener(AccountListFragment accountListFragment) {
        this.fragment = accountListFragment;
    }

    @Override
    final public void onClick(View view) {
        // A null dialog makes the click a no-op.
        Dialog dialog = this.fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
