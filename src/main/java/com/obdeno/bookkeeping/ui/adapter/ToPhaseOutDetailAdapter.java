/*
 * Binds a leaderboard list with four row kinds: a header row (PKListBeanHean), the top three
 * (PKListBeanToThree), the remaining ranked rows (PKListBean), and a fourth kind with nothing
 * bound. Each view type is registered with a layout in the constructor. convert casts the item to
 * the bean class for the row's type, then fills names, coin counts, reward coins and avatars and
 * picks rank-based images or background colors. Ranks arrive as strings and are parsed as integers
 * where they are compared numerically.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.PKListBean;
import com.obdeno.bookkeeping.bean.PKListBeanHean;
import com.obdeno.bookkeeping.bean.PKListBeanToThree;

import java.util.List;

public class ToPhaseOutDetailAdapter extends BaseMultiItemQuickAdapter {
    private Context context;
    private List data;
    public ToPhaseOutDetailAdapter(List list) {
        super(list);
        this.data=data;
        this.context=context;
        // Type numbers are the keys getItemViewType returns for each item. Each item's type must
        // match the bean class convert casts it to, or a ClassCastException follows.
        addItemType(0,R.layout.item_to_three);
        addItemType(1,R.layout.item_to_three_two);
        addItemType(2,R.layout.item_to_two);
        addItemType(3,R.layout.item_to_four);


    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        int itemViewType = helper.getItemViewType();
        // Both locals read the same view type; the first one only appears in the log messages.
        int itemViewType1 = helper.getItemViewType();
        switch (itemViewType1) {
            case 0:
                PKListBeanHean beanHean= (PKListBeanHean) item;
                String rank = beanHean.getRank();
                helper.setText(R.id.item_to_three_tv_coin,beanHean.getCoin())
                        .setText(R.id.item_to_three_tv_name,beanHean.getName());
                // Rank "0" shows a dash placeholder and the not-listed text in place of a reward.
                if(rank.equals("0")){

                    helper.setText(R.id.item_to_three_tv_tupian,"- -")
                            .setText(R.id.item_to_three_tv_reward,"未上榜");
                }else {
                    // Ranks beyond 50 are shown as not on the list
                    if (Integer.valueOf(rank).intValue() > 50) {
                        helper.setText(R.id.item_to_three_tv_reward, "未上榜")
                                .setText(R.id.item_to_three_tv_tupian, beanHean.getRank());
                    } else {
                        // For example, rank "50" shows its reward coin here, while "51" takes the
                        // branch above. A non-numeric rank makes Integer.valueOf throw
                        // NumberFormatException before either branch runs.
                        helper.setText(R.id.item_to_three_tv_tupian, beanHean.getRank())
                                .setText(R.id.item_to_three_tv_reward, beanHean.getRewardCoin());
                    }
                }
                // Fresco loads the avatar from the bean's avatar URI string.
                SimpleDraweeView imageView = helper.getView(R.id.item_to_three_iv);
                imageView.setImageURI(beanHean.getAvatar());
                break;
            case 1:
                PKListBeanToThree beanToThree= (PKListBeanToThree) item;
                String rank1 = beanToThree.getRank();
                ImageView iv_paixu=helper.getView(R.id.item_to_two_iv_paixu);
                helper.setText(R.id.item_to_two_tv_name,beanToThree.getUserName())
                        .setText(R.id.item_to_two_tv_coin,beanToThree.getCoin())
                        .setText(R.id.item_to_two_tv_reward,beanToThree.getRewardCoin());
                SimpleDraweeView imageView1 = helper.getView(R.id.item_to_two_iv);
                imageView1.setImageURI(beanToThree.getAvatar());
                RelativeLayout relativeLayout=helper.getView(R.id.item_relative_three);
                // Ranks 1 to 3 each get their own medal image, with white, light gray and white
                // backgrounds in turn. The checks are separate ifs, but a rank string can match at
                // most one of them.
                if(rank1.equals("1")){
                    iv_paixu.setImageResource(R.mipmap.con_to_three_one);
                    relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    Log.i("itemViewType","itemViewType1"+itemViewType);
                }
                if(rank1.equals("2")){
                    iv_paixu.setImageResource(R.mipmap.con_to_three_two);
                    relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
                    Log.i("itemViewType","itemViewType2"+itemViewType);
                }
                if(rank1.equals("3")){
                    iv_paixu.setImageResource(R.mipmap.con_to_three_three);
                    relativeLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    Log.i("itemViewType","itemViewType3"+itemViewType);
                }
                break;
            case 2:
                PKListBean  bean= (PKListBean) item;
                helper.setText(R.id.item_to_two_tv_coin,bean.getCoin())
                        .setText(R.id.item_to_four_tv_name,bean.getUserName())
                        .setText(R.id.item_to_four_tv_tupian,bean.getRank())
                        .setText(R.id.item_to_two_tv_reward,bean.getRewardCoin());
                SimpleDraweeView iv = helper.getView(R.id.item_to_four_iv);
                iv.setImageURI(bean.getAvatar());
                String rank2 = bean.getRank();
                RelativeLayout rel_four=helper.getView(R.id.relative_four);
                // Even ranks get light gray and odd ranks white, which stripes the list: rank 4 is
                // gray and rank 5 is white. A non-numeric rank throws NumberFormatException here.
                int i = Integer.valueOf(rank2).intValue();
                if(i%2==0){
                    rel_four.setBackgroundColor(Color.parseColor("#F8F8F8"));
                }else {
                    rel_four.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                break;
            // Type 3 rows show their layout as inflated, with no data bound.
            case 3:
                break;
            default:
                break;
        }
    }



}
