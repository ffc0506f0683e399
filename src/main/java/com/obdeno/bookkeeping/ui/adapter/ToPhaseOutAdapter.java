/*
 * Binds ToPhaseOutBean.ListBean rows into the layout passed to the constructor, showing each row's
 * name along with the user's rank and reward text. When the user has no rank, the row shows an
 * unregistered message and hides the reward view.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ToPhaseOutBean;

import java.util.List;

public class ToPhaseOutAdapter extends BaseQuickAdapter<ToPhaseOutBean.ListBean, BaseViewHolder> {
    public ToPhaseOutAdapter(int layoutResId, @Nullable List<ToPhaseOutBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToPhaseOutBean.ListBean item) {
        TextView tv_rank = helper.getView(R.id.tv_rank);
        TextView tv_reward = helper.getView(R.id.tv_reward);
        // getUser() must not be null; a null rank is treated as not signed up.
        if (item.getUser().getRank() == null) {
            tv_rank.setText("我的排名：未报名");
            // GONE also removes the reward's space from the row layout.
            tv_reward.setVisibility(View.GONE);
        } else {
            tv_rank.setText("我的排名：" + item.getUser().getRank());
            // Recycled rows may have hidden the reward earlier
            tv_reward.setVisibility(View.VISIBLE);
            // The reward coin value is concatenated before the coin suffix, e.g. 50 gives a line
            // ending in "50金币".
            tv_reward.setText("我的奖励：" + item.getUser().getRewardCoin() + "金币");
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
