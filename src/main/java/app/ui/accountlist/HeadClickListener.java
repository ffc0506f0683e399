package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.UserInfoUI;
import com.obdeno.bookkeeping.util.UserSettings;

final class HeadClickListener implements View.OnClickListener {
    final MineFragment fragment;

    HeadClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Same routing as UserNameClickListener: profile when logged in, phone login otherwise,
        // with no fast-click guard.
        if (UserSettings.isLoggedIn()) {
            UserInfoUI.launch(fragment.getActivity());
        } else {
            LoginByPhoneUI.start(fragment.getActivity(), "");
        }
    }
}
