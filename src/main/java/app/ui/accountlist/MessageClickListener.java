package app.ui.accountlist;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ui.activity.mine.MessageUI;
import com.obdeno.bookkeeping.util.FastClickGuard;

final class MessageClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MessageClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Fast taps are ignored. The message screen opens without any login check.
        if (!FastClickGuard.isFastClick(R.id.rl_mine_name)) {
            MessageUI.start(fragment.getActivity());
        }
    }
}
