/*
 * Binds a ranking list with three row layouts. Type 0 is a header row showing rank, coin, name and
 * avatar. Type 1 is a top-three row with a rank image. Type 2 is any other ranked row, with a
 * striped background. convert reads the holder's view type, casts the item to the bean class for
 * that type and fills the row from the bean's getters. Ranks arrive as strings, and they decide
 * the "- -" placeholder, which rank image is used and the stripe color.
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

public class PKListAdapter extends BaseMultiItemQuickAdapter {
    private List dataList;
    private Context context;

    public PKListAdapter(List data) {
        super(data);
        this.dataList = dataList;
        this.context = context;

        // Each key picks the layout that the matching case in convert expects, and convert casts
        // the item by the same key.
        addItemType(0,R.layout.item_pk_list_four);
        addItemType(1,R.layout.item_pk_list_one);//前3名，
        addItemType(2,R.layout.item_pk_list_two);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Holds the view type, not a position, and is only used in log messages.
        int layoutPosition = helper.getItemViewType();

        switch (helper.getItemViewType()) {
            case 0:
                PKListBeanHean bean0 = (PKListBeanHean) item;
                String rank0 = bean0.getRank();
                helper.setText(R.id.tv_coin,bean0.getCoin()).setText(R.id.tv_nickname,bean0.getName());
                // A rank of "0" is shown as "- -". The rank has to be non-null because equals is
                // called on it.
                if(rank0.equals("0")){
                    rank0 = "- -";
                }
                helper.setText(R.id.tv_rank,rank0);

                SimpleDraweeView iv_head_thumb = helper.getView(R.id.iv_head_thumb);
                iv_head_thumb.setImageURI(bean0.getAvatar());
                break;

            case 1:
                Log.i("layoutPosition","layoutPosition"+helper.getLayoutPosition());
                PKListBeanToThree bean1 = (PKListBeanToThree) item;
                String rank1 = bean1.getRank();

                RelativeLayout rl_rank_first = helper.getView(R.id.rl_rank_first);
                ImageView iv_number = helper.getView(R.id.iv_number);
                helper.setText(R.id.tv_user,bean1.getUserName()).setText(R.id.tv_user_coin1,bean1.getCoin());
                SimpleDraweeView iv_head_thumb1 = helper.getView(R.id.iv_head_thumb1);
                iv_head_thumb1.setImageURI(bean1.getAvatar());

                // Ranks "1" and "3" get a white background and rank "2" a light grey one, each
                // with its own image. Any other rank value sets neither, so the row keeps whatever
                // the recycled view last showed.
                if (rank1.equals("1") ) {
                    iv_number.setImageResource(R.mipmap.first);
                    rl_rank_first.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    Log.i("itemViewType","itemViewType1"+layoutPosition);
                }
                if (rank1.equals("2")) {
                    iv_number.setImageResource(R.mipmap.second);
                    rl_rank_first.setBackgroundColor(Color.parseColor("#F8F8F8"));
                    Log.i("itemViewType","itemViewType2"+layoutPosition);
                }
                if (rank1.equals("3")) {
                    iv_number.setImageResource(R.mipmap.third);
                    rl_rank_first.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                break;

            case 2:
                PKListBean bean2 = (PKListBean) item;
                String position = bean2.getRank();

                // tv_user_position is set twice, and the later rank value is the one that shows.
                helper.setText(R.id.tv_user_position,bean2.getCoin()).setText(R.id.tv_content,bean2.getUserName())
                        .setText(R.id.tv_user_position,bean2.getRank()).setText(R.id.tv_user_coin,bean2.getCoin());

                SimpleDraweeView iv_user_image = helper.getView(R.id.iv_user_image);
                iv_user_image.setImageURI(bean2.getAvatar());

                RelativeLayout rl_rank_two = helper.getView(R.id.rl_rank_two);
                // Integer.valueOf throws NumberFormatException for a non-numeric or null rank.
                // Even ranks get #F8F8F8 and odd ranks white, for example rank 4 is grey and rank
                // 5 is white.
                int i = Integer.valueOf(position);
                if (i%2==0){//偶数
                    rl_rank_two.setBackgroundColor(Color.parseColor("#F8F8F8"));
                }else {//奇数
                    rl_rank_two.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

                break;

            default:
                break;
        }
    }
}
