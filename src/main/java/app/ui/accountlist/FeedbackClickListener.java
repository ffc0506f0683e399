package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.activity.mine.FeedBackUI;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UserSettings;
import com.umeng.analytics.MobclickAgent;

final class FeedbackClickListener implements View.OnClickListener {
    final MineFragment fragment;

    FeedbackClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fast-click guard runs before the login check, so a throttled tap does neither. Only
        // logged-in users record the feedback event; others go to phone login.
        if (!FastClickGuard.isFastClick(R.id.rl_feedback)) {
            if (UserSettings.isLoggedIn()) {
                MobclickAgent.onEvent(fragment.getActivity(), ClickEvent.click_feedback_btn.getEventName());
                FeedBackUI.start(fragment.getActivity());
            } else {
                LoginByPhoneUI.start(fragment.getActivity(), "");
            }
        }
    }
}
