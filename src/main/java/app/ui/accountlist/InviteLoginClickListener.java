package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.InvitefriendsUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

final class InviteLoginClickListener implements View.OnClickListener {
    final MineFragment fragment;

    InviteLoginClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Bind flag "1" sends the user to phone login before the fast-click guard runs. Otherwise
        // invites open with false, under the same guard id as the invite row.
        if (Intrinsics.areEqual(UserSettings.getPhoneBindFlag(), "1")) {
            LoginByPhoneUI.start(fragment.getActivity(), "");
        } else if (!FastClickGuard.isFastClick(R.id.rl_invite_code)) {
            InvitefriendsUI.launchInvite(fragment.getContext(), Boolean.valueOf(false));
        }
    }
}
