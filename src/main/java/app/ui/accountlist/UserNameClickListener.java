package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.UserInfoUI;
import com.obdeno.bookkeeping.util.UserSettings;

final class UserNameClickListener implements View.OnClickListener {
    final MineFragment fragment;

    UserNameClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Logged-in users open their profile and others go to phone login. No fast-click guard
        // applies here.
        if (UserSettings.isLoggedIn()) {
            UserInfoUI.launch(fragment.getActivity());
        } else {
            LoginByPhoneUI.start(fragment.getActivity(), "");
        }
    }
}
