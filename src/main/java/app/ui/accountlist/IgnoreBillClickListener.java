package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.util.UserSettings;

/**
 * "Ignore" on the pending-entries banner: the banner is switched off and the list rebuilt without
 * it.
 */
final class IgnoreBillClickListener implements View.OnClickListener {
    final AccountListFragment fragment;

    IgnoreBillClickListener(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UserSettings.setShowWaterStripes(false);
        fragment.reloadAccounts();
    }
}
