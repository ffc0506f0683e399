package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.mine.HelpCenterUI;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.umeng.analytics.MobclickAgent;

final class HelpClickListener implements View.OnClickListener {
    final MineFragment fragment;

    HelpClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Help opens whether or not the user is logged in. A tap reported as fast records no event
        // and opens nothing.
        if (!FastClickGuard.isFastClick(R.id.rl_help)) {
            MobclickAgent.onEvent(fragment.getActivity(), ClickEvent.click_help_btn.getEventName());
            HelpCenterUI.start(fragment.getActivity());
        }
    }
}
