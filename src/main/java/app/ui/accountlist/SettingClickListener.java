package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.mine.SetUI;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.umeng.analytics.MobclickAgent;

final class SettingClickListener implements View.OnClickListener {
    final MineFragment fragment;

    SettingClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // A tap the guard reports as fast records no analytics event and opens no settings screen.
        if (!FastClickGuard.isFastClick(R.id.rl_set)) {
            MobclickAgent.onEvent(fragment.getActivity(), ClickEvent.click_set_btn.getEventName());
            SetUI.launch(fragment.getActivity());
        }
    }
}
