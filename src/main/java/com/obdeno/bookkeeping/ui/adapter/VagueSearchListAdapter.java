/*
 * Binds search results of three kinds, bank info, TeseBean entries and products, each with its own
 * layout. convert loads the number typeface from assets into a field, then dispatches on the row's
 * view type to a bind method that casts the item. bindProduct reads that field, so it relies on
 * convert having set it first. Items whose type matches no case are left unbound.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.VagueSearchNowBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VagueSearchListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private Typeface typeface;
    public static final Companion Companion = new Companion(null);
    /**
     * These are the view-type keys. convert's switch uses the same numbers as literals, so
     * changing a value here means changing the matching case too.
     */
    public static final int BANK_INFO = 1281;
    public static final int TESE = 1282;
    public static final int PRODUCT = 1283;

    public VagueSearchListAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(PRODUCT, R.layout.item_search_product_result);
        addItemType(BANK_INFO, R.layout.item_search_bank_result);
        addItemType(TESE, R.layout.item_vague_search_tese);
    }

    private final void bindProduct(BaseViewHolder helper, VagueSearchNowBean.ProductBean item) {
        TextView tvPercent = helper.getView(R.id.tv_percent);
        Intrinsics.checkExpressionValueIsNotNull(tvPercent, "tv_percent");
        tvPercent.setTypeface(typeface);
        tvPercent.setText(item.getAnnualizedIncomeMin());
        String investmentDays = item.getInvestmentDays();
        // An investment-days value of "0" is shown as the no-limit text. areEqual also accepts a
        // null value, which is then passed through unchanged.
        if (Intrinsics.areEqual(investmentDays, "0")) {
            investmentDays = "不限制";
        }
        // The bank name always ends with a separator, and the product name gets a leading one only
        // when it is not empty. Up to three traits fill fixed slots: traits [a, b] give "a", " |
        // b" and an empty third slot. getTrait() must not be null.
        helper.setText(R.id.tv_bank_name, item.getBankName() + " | ")
                .setText(R.id.tv_product_name, !TextUtils.isEmpty(item.getProductName()) ? " | " + item.getProductName() : "")
                .setText(R.id.tv_maturity_time, item.getIncomeSort())
                .setText(R.id.tv_term, investmentDays)
                .setText(R.id.tv_le_1, item.getTrait().size() >= 1 ? item.getTrait().get(0) : "")
                .setText(R.id.tv_le_2, item.getTrait().size() >= 2 ? " | " + item.getTrait().get(1) : "")
                .setText(R.id.tv_le_3, item.getTrait().size() >= 3 ? " | " + item.getTrait().get(2) : "");
    }

    private final void bindTese(BaseViewHolder helper, VagueSearchNowBean.TeseBean item) {
        helper.setText(R.id.tv_vague_search_tese, item.getName());
    }

    private final void bindBankInfo(BaseViewHolder helper, VagueSearchNowBean.BankInfoBean item) {
        ((SimpleDraweeView) helper.getView(R.id.sd_search_result_logo)).setImageURI(item.getLogo());
        helper.setText(R.id.tv_search_result_name, item.getBankName())
                .setText(R.id.tv_search_result_phone, item.getContact())
                .setText(R.id.tv_search_result_address, item.getIntro());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Context mContext = this.mContext;
        Intrinsics.checkExpressionValueIsNotNull(mContext, "mContext");
        // The typeface is created from the asset file on every bind, before any bind method runs.
        this.typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        switch (helper.getItemViewType()) {
            case 1281:
                bindBankInfo(helper, (VagueSearchNowBean.BankInfoBean) item);
                return;
            case 1282:
                bindTese(helper, (VagueSearchNowBean.TeseBean) item);
                return;
            case 1283:
                bindProduct(helper, (VagueSearchNowBean.ProductBean) item);
                return;
            default:
                return;
        }
    }

    /**
     * Empty holder for the static constants' companion; the marker-taking constructor only chains
     * to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
