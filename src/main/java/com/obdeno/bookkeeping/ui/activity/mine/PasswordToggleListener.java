package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.R;

/**
 * Opens or closes one ProblemAdapter row on click. It switches the content view between VISIBLE
 * and GONE, the arrow icon between down and right, and the adapter-wide expandable flag. rootView
 * is set VISIBLE in both branches.
 */
class PasswordToggleListener implements View.OnClickListener {
    final ProblemAdapter toggle;
    final ProblemAdapter.ProblemViewHolder holder;

    PasswordToggleListener(ProblemAdapter toggle, ProblemAdapter.ProblemViewHolder holder) {
        this.toggle = toggle;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A hidden contentView means this row is currently collapsed. A click shows the content and
        // sets expandable to false.
        if (holder.contentView.getVisibility() != View.VISIBLE) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.rootView.setVisibility(View.VISIBLE);
            holder.iconView.setImageDrawable(toggle.context.getDrawable(R.drawable.ic_arrow_down_gray));
            toggle.expandable = false;
        } else {
            holder.contentView.setVisibility(View.GONE);
            holder.rootView.setVisibility(View.VISIBLE);
            holder.iconView.setImageDrawable(toggle.context.getDrawable(R.drawable.ic_arrow_right_gray));
            toggle.expandable = true;
        }
    }
}
