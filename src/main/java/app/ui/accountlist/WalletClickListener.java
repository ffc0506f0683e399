package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.MyWallet;
import com.obdeno.bookkeeping.util.UserSettings;

final class WalletClickListener implements View.OnClickListener {
    final MineFragment fragment;

    WalletClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Logged-out users go to phone login with an empty second argument; only logged-in users
        // reach the wallet.
        if (!UserSettings.isLoggedIn()) {
            LoginByPhoneUI.start(fragment.getActivity(), "");
        } else {
            MyWallet.start(fragment.getActivity());
        }
    }
}
