/*
 * Binds a ranked list of banks. `convert` casts each item by view type and hands it to a binder:
 * type 1281 is a bank row and type 1282 is the end-of-list footer, whose binder sets nothing. A
 * bank row shows a rank badge, the bank's logo and name, and a listed or not-listed tag. It also
 * shows one headline figure with a unit, and the bean's sort key decides which field that figure
 * comes from. An empty or zero figure falls back to a smaller orange "no data" text. The activity
 * given to the constructor supplies the colors and the font asset used while binding.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.text.TextUtils;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BankListBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BankRankChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Supplies the resources and the asset manager that `bindListBean` reads on every bind, so it
     * must be non-null before the first row is bound.
     */
    private BaseActivity activity;

    public static final Companion Companion = new Companion(null);
    /**
     * Keys compared with `bean.getSort()` to choose the headline figure. A sort value that matches
     * none of the four leaves the figure and unit views as the previous bind set them.
     */
    private static String sortKeyMarketValue = "a";
    private static String sortKeyTotalAssets = "b";
    private static String sortKeyFinanceProductNum = "c";
    private static String sortKeyNplRatio = "d";

    public BankRankChildAdapter(List<MultiItemEntity> list, BaseActivity activity) {
        super(list);
        this.activity = activity;

        // These view-type numbers must equal what each item's `getItemType` returns, because
        // `convert` casts type 1281 to `ListBean` and type 1282 to `DataInfoBean`.
        this.addItemType(1281, R.layout.item_rank_recommend_bank_content);
        this.addItemType(1282, R.layout.item_bank_list_end);

    }

    private void bindListBean(BaseViewHolder helper, BankListBean.ListBean bean) {
        TextView tvRecommendBankIcon = (TextView) helper.getView(R.id.tv_recommend_bank_icon);
        // Positions 0 to 2 get medal images with empty text. From position 3 on, a transparent
        // circle shows position + 1, so position 3 reads "4".
        switch (helper.getPosition()) {
            case 0:
                tvRecommendBankIcon.setBackgroundResource(R.mipmap.label_first);
                tvRecommendBankIcon.setText("");
                break;
            case 1:
                tvRecommendBankIcon.setBackgroundResource(R.mipmap.label_second);
                tvRecommendBankIcon.setText("");

                break;
            case 2:
                tvRecommendBankIcon.setBackgroundResource(R.mipmap.label_three);
                tvRecommendBankIcon.setText("");

                break;
            default:
                tvRecommendBankIcon.setBackgroundResource(R.mipmap.circle_transparent);
                tvRecommendBankIcon.setText(String.valueOf(helper.getPosition() + 1));
                break;

        }
        SimpleDraweeView mSdvBankHead = (SimpleDraweeView) helper.getView(R.id.sdv_bank_head);
        mSdvBankHead.setImageURI(bean.getLogo());
        helper.setText(R.id.tv_bank_name, bean.getBankName());
        TextView tvRateOne = (TextView) helper.getView(R.id.tv_rate_one);
        int color;

        // `Intrinsics.areEqual` is a null-safe equals, so a null `isMarket` falls into the
        // not-listed branch rather than throwing.
        if (Intrinsics.areEqual(bean.getIsMarket(), "1")) {
            tvRateOne.setText("已上市");
            tvRateOne.setBackgroundResource(R.drawable.green_3dp);
            // `color` styles the listed tag here and is then reassigned by whichever sort branch
            // runs, for the figure text.
            color = activity.getResources().getColor(R.color.ColorPrimary);
        } else {
            tvRateOne.setText("未上市");
            tvRateOne.setBackgroundResource(R.drawable.fill_orange_three_corners_boder);
            color = activity.getResources().getColor(R.color.FF_8D00_100);
        }
        tvRateOne.setTextColor(color);
        TextView tvProductValueOne = (TextView) helper.getView(R.id.tv_product_value_one);
        // The font is created from assets again on every bind of a bank row.
        Typeface mNumTypeface = Typeface.createFromAsset(activity.getResources().getAssets(), "DINMittelschrift.otf");
        tvProductValueOne.setTypeface(mNumTypeface);
        String sort = bean.getSort();
        // A market value that is empty, null or exactly "0" shows "no data" at 15sp in orange with
        // the unit cleared. Any other value shows at 26sp in the accent color with the unit "亿".
        // Only the string "0" counts as zero, so "0.0" is displayed as a number.
        if (Intrinsics.areEqual(sort, sortKeyMarketValue)) {
            String productValueOne = bean.getMarketValue();
            if (TextUtils.isEmpty(productValueOne) || Intrinsics.areEqual(productValueOne, "0")) {
                tvProductValueOne.setText("暂无数据");
                helper.setText(R.id.tv_product_unit_one, "");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                color = activity.getResources().getColor(R.color.FF_8D00_100);
            } else {
                tvProductValueOne.setText(productValueOne);
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                helper.setText(R.id.tv_product_unit_one, "亿");
                color = activity.getResources().getColor(R.color.ColorAccent);
            }

            tvProductValueOne.setTextColor(color);
        } else if (Intrinsics.areEqual(sort, sortKeyTotalAssets)) {
            String productValueOne = bean.getTotalAssets();
            if (TextUtils.isEmpty(productValueOne) || Intrinsics.areEqual(productValueOne, "0")) {
                tvProductValueOne.setText("暂无数据");
                helper.setText(R.id.tv_product_unit_one, "");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                color = activity.getResources().getColor(R.color.FF_8D00_100);
            } else {
                tvProductValueOne.setText(productValueOne);
                helper.setText(R.id.tv_product_unit_one, "亿");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                color = activity.getResources().getColor(R.color.ColorAccent);
            }
            tvProductValueOne.setTextColor(color);
        } else if (Intrinsics.areEqual(sort, sortKeyFinanceProductNum)) {
            String productValueTwo = bean.getFinanceProductNum();
            if (TextUtils.isEmpty(productValueTwo) || Intrinsics.areEqual(productValueTwo, "0")) {
                tvProductValueOne.setText("暂无数据");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                helper.setText(R.id.tv_product_unit_one, "");
                color = activity.getResources().getColor(R.color.FF_8D00_100);
            } else {
                tvProductValueOne.setText(productValueTwo);
                helper.setText(R.id.tv_product_unit_one, "个");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                color = activity.getResources().getColor(R.color.ColorAccent);
            }
            tvProductValueOne.setTextColor(color);

        } else if (Intrinsics.areEqual(sort, sortKeyNplRatio)) {
            String nplRatio = bean.getNplRatio();
            // The ratio branch compares against "0.00" instead of "0". A ratio sent as "0" is
            // therefore shown as "0" followed by "%", while "0.00" shows "no data".
            if (TextUtils.isEmpty(nplRatio) || Intrinsics.areEqual(nplRatio, "0.00")) {
                tvProductValueOne.setText("暂无数据");
                helper.setText(R.id.tv_product_unit_one, "");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                color = activity.getResources().getColor(R.color.FF_8D00_100);

            } else {
                tvProductValueOne.setText(nplRatio);
                helper.setText(R.id.tv_product_unit_one, "%");
                tvProductValueOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                color = activity.getResources().getColor(R.color.ColorAccent);
            }
            tvProductValueOne.setTextColor(color);

        }


    }

    private void bindDataInfo(BaseViewHolder helper, BankListBean.DataInfoBean bean) {


    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each check throws if its argument is null, before any cast happens.
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Each branch casts the item, so an item whose class does not match its view type throws
        // `ClassCastException`. Any other view type binds nothing.
        switch (helper.getItemViewType()) {
            case 1281:
                bindListBean(helper, (BankListBean.ListBean) item);
                break;
            case 1282:
                bindDataInfo(helper, (BankListBean.DataInfoBean) item);
                break;
        }

    }

    /**
     * Has no members, and its only instance is the static `Companion` field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
