/*
 * Builds a search result list for choosing products, with three row kinds: a title (1281), a
 * selectable product (1282) and a note (1283), each with its own layout. convert loads the number
 * font and dispatches by view type; titles and notes, both VhData, put their describe text into
 * tv_describe, and product rows are AddProductComparisonBean.ListBean. A tap on a product row goes
 * through a no-double-click listener that holds a SearchProductCheckAction with this adapter, the
 * check view, the item and the holder. The CheckableItem given to setItemListener is stored for
 * getItemListener.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.bean.VhData;
import com.obdeno.bookkeeping.widget.CheckableItem;
import com.obdeno.bookkeeping.widget.NoDoubleClickKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class SearchProductListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Typeface typeface;
    private CheckableItem itemListener;

    /**
     * The three type constants are registered in the constructor, while convert matches the
     * literals 1281, 1282 and 1283, so a change to one must be mirrored in the other.
     */
    private static int titleType = 1281;

    private static int productType = 1282;

    private static int noteType = 1283;

    public static final Companion Companion = new Companion(null);

    public SearchProductListAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(titleType, R.layout.item_select_product_title);
        addItemType(productType, R.layout.item_select_product_desc);
        addItemType(noteType, R.layout.item_search_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        Context mContext =
                this.mContext;
        // Loaded on every bind so bindProduct can style the percent view.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        switch (helper.getItemViewType()) {
            case 1281:
                // Title and note rows are both cast to VhData; a row of another class throws
                // ClassCastException.
                bindTitle(helper, (VhData) item);
                break;
            case 1282:
                bindProduct(helper, (AddProductComparisonBean.ListBean) item);
                break;
            case 1283:
                bindNote(helper, (VhData) item);
                break;

        }
    }

    private void bindNote(BaseViewHolder helper, VhData item) {
        helper.setText(R.id.tv_describe, item.getDescribe());
    }

    private void bindProduct(BaseViewHolder helper, AddProductComparisonBean.ListBean item) {
        TextView checkBox = helper.getView(R.id.ck_checkBox);
        TextView tvBankName = helper.getView(R.id.tv_bank_name);
        TextView tvProductName = helper.getView(R.id.tv_product_name);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvData = helper.getView(R.id.tv_data);
        TextView tvYear = helper.getView(R.id.tv_year);
        TextView tvStartMark = helper.getView(R.id.tv_start_mark);
        TextView tvRiskDescribe = helper.getView(R.id.tv_risk_describe);
        TextView tvDescribeThree = helper.getView(R.id.tv_describe_three);

        tvPercent.setTypeface(typeface);

        tvBankName.setText(item.getBankName());

        tvProductName.setText(TextUtils.isEmpty(item.getProductName()) ? "" : (" | " + item.getProductName()));

        tvPercent.setText(item.getAnnualizedIncomeMin());

        tvData.setText(item.getInvestmentDays());

        tvYear.setText(item.getIncomeSort());

        // Trait slots fill by list size, e.g. with one trait only the first slot has text and the
        // other two are set to "". getTrait() must not be null.
        tvStartMark.setText(item.getTrait().size() >= 1 ? item.getTrait().get(0) : "");

        tvRiskDescribe.setText(item.getTrait().size() >= 2 ? (" | " + item.getTrait().get(1)) : "");

        tvDescribeThree.setText(item.getTrait().size() >= 3 ? (" | " + item.getTrait().get(2)) : "");

        // Restored on every bind, because recycled views keep the previous row's selection.
        checkBox.setSelected(item.isSelected());
        View view = helper.itemView;
        // The action captures this row's item and holder, and the listener is replaced on every
        // bind so it never points at a recycled row's old data.
        NoDoubleClickKt.setNoDoubleClickListener(view, new SearchProductCheckAction(this, checkBox, item, helper));

    }

    private void bindTitle(BaseViewHolder helper, VhData item) {

        helper.setText(R.id.tv_describe, item.getDescribe());
    }

    public final void setItemListener(CheckableItem listener) {
        this.itemListener = listener;
    }

    public final CheckableItem getItemListener() {
        return this.itemListener;
    }

    /**
     * Static accessors exist for the title and product types only; noteType has none.
     */
    public static final int getTitleType() {
        return titleType;
    }

    public static final int getProductType() {
        return productType;
    }


    public static final class Companion {
        /**
         * Companion accessors forward to the static getters so callers can build rows with the
         * matching view types.
         */
        public final int getTitleType() {
            return SearchProductListAdapter.getTitleType();
        }

        public final int getProductType() {
            return SearchProductListAdapter.getProductType();
        }

        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
