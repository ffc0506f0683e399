/*
 * Binds a ranked list of recommended products from FinancePageBean.ProductBean.ABean items using
 * one layout registered under view type 1281. convert loads the number font and casts each 1281
 * row before handing it to bindItem. bindItem picks a rank badge from the row's layout position
 * and fills the rate, income sort, bank and product text.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.FinancePageBean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ProductRecommendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final Companion Companion = new Companion(null);

    private Typeface typeface;


    public ProductRecommendAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(1281, R.layout.item_rank_start_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        Context mContext =
                this.mContext;
        // Loaded on every bind and stored so that bindItem can apply it to the rate value view.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        switch (helper.getItemViewType()) {

            case 1281:
                Object data = item;
                // Any 1281 row that is not an ABean throws ClassCastException here.
                this.bindItem(helper, (FinancePageBean.ProductBean.ABean) data);
                break;
        }
    }

    private void bindItem(BaseViewHolder helper, FinancePageBean.ProductBean.ABean item) {

        TextView tvRateValueOne = helper.getView(R.id.tv_rate_value_one);
        TextView tvRateOne = helper.getView(R.id.tv_rate_one);
        TextView tvProductValueOne = helper.getView(R.id.tv_product_value_one);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        TextView tvBankNameOne = helper.getView(R.id.tv_bank_name_one);

        tvRateValueOne.setTypeface(typeface);

        // Only the first three positions get a rank badge
        switch (helper.getLayoutPosition()) {
            // Positions past 2 clear ivRank so recycled rows show no badge.
            case 0:
                ivRank.setImageResource(R.mipmap.icon_rank_one);
                break;
            case 1:
                ivRank.setImageResource(R.mipmap.icon_rank_two);
                break;
            case 2:
                ivRank.setImageResource(R.mipmap.icon_rank_three);
                break;
            default:
                ivRank.setImageDrawable(null);
                break;
        }

        // Minimum annualized income is shown exactly as the bean returns it, in the font applied
        // above.
        tvRateValueOne.setText(item.getAnnualizedIncomeMin());

        tvRateOne.setText(item.getIncomeSort());

        tvBankNameOne.setText(item.getProductName());

        tvProductValueOne.setText(item.getBankName());
    }


    public static final class Companion {
        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
