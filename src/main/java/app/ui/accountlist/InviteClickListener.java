package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.InvitefriendsUI;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

final class InviteClickListener implements View.OnClickListener {
    final MineFragment fragment;

    InviteClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Bind flag "1" forces phone login before any guard check. Otherwise this records the
        // invite event and opens invites with true, where InviteLoginClickListener passes false
        // and records nothing.
        if (Intrinsics.areEqual(UserSettings.getPhoneBindFlag(), "1")) {
            LoginByPhoneUI.start(fragment.getActivity(), "");
        } else if (!FastClickGuard.isFastClick(R.id.rl_invite_code)) {
            MobclickAgent.onEvent(fragment.getActivity(), ClickEvent.click_invite_btn.getEventName());
            InvitefriendsUI.launchInvite(fragment.getContext(), Boolean.valueOf(true));
        }
    }
}
