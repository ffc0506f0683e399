/*
 * Binds bank search results, with two layouts registered: item_search_list under 1281 and
 * item_search_list1 under listType 1282. convert loads the number font and sends only 1281 rows,
 * cast to SearchResultBankBean.ProductBean, to bindProduct, so 1282 rows show their layout without
 * any bound data. bindProduct fills the rate, bank, product, income sort, term and trait views.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.SearchResultBankBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Typeface typeface;

    /**
     * Second view type, registered in the constructor but given no case in convert.
     */
    private static int listType = 1282;

    public static final Companion Companion = new Companion(null);

    public SearchListAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(1281, R.layout.item_search_list);
        addItemType(listType, R.layout.item_search_list1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        Context mContext =
                this.mContext;
        // Loaded on every bind so bindProduct can apply it to the percent view.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        switch (helper.getItemViewType()) {
            case 1281:
                bindProduct(helper, (SearchResultBankBean.ProductBean) item);
                break;
        }
    }

    private void bindProduct(BaseViewHolder helper, SearchResultBankBean.ProductBean item) {

        TextView tvPercent = helper.getView(R.id.tv_percent);
        tvPercent.setTypeface(typeface);

        tvPercent.setText(item.getAnnualizedIncomeMin());

        String day = item.getInvestmentDays();
        // "0" days means the term is not limited
        if (Intrinsics.areEqual(day, "0")) {
            // Other values pass through unchanged, e.g. "90" stays "90"; Intrinsics.areEqual is
            // null-safe, so a null day does not throw and stays null.
            day = "不限制";
        }
        // Each setText returns the holder, which is what allows the chain. Product name and trait
        // slots follow the same rules as the comparison adapters: the " | " prefix is added only
        // when the name is non-empty, and slots past the trait count are set to "".
        helper.setText(R.id.tv_bank_name, item.getBankName())
                .setText(R.id.tv_product_name, TextUtils.isEmpty(item.getProductName()) ? "" : (" | " + item.getProductName()))
                .setText(R.id.tv_year, item.getIncomeSort())
                .setText(R.id.tv_data, day)
                .setText(R.id.tv_start_mark, item.getTrait().size() >= 1 ? item.getTrait().get(0) : "")
                .setText(R.id.tv_risk_describe, item.getTrait().size() >= 2 ? (" | " + item.getTrait().get(1)) : "")
                .setText(R.id.tv_describe_three, item.getTrait().size() >= 3 ? (" | " + item.getTrait().get(2)) : "");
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
