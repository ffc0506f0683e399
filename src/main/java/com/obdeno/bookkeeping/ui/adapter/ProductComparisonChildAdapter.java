/*
 * Binds a list of comparable products, each row showing bank, product name, minimum annualized
 * income, term, income sort text and up to three trait tags, plus a selected state on a check
 * view. The constructor registers the product layout under view type 1281, and convert loads the
 * number font and then dispatches each row by view type to bindProduct or bindEnd. A tap on a
 * product row goes through a no-double-click listener that holds a CheckBoxToggleAction built from
 * this adapter, the check view, the item and the holder. The CheckableItem passed to
 * setItemListener is stored on the adapter and read back through getItemListener.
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
import com.obdeno.bookkeeping.widget.CheckableItem;
import com.obdeno.bookkeeping.widget.NoDoubleClickKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ProductComparisonChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Typeface typeface;
    private CheckableItem itemListener;

    /**
     * View-type key that the constructor registers; convert matches the same value as the literal
     * 1281, so both must change together.
     */
    private static int productType = 1281;

    /**
     * Matched by the 1285 case in convert, which routes those rows to bindEnd.
     */
    private static int endType = 1285;

    public static final Companion Companion = new Companion(null);

    public ProductComparisonChildAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(productType, R.layout.item_select_product);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        Context mContext =
                this.mContext;
        // The font is loaded from assets on every bind and kept in the field so that bindProduct,
        // which runs next, can apply it to the percent view.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        switch (helper.getItemViewType()) {
            case 1281:
                // The cast requires every 1281 row to be an AddProductComparisonBean.ListBean; any
                // other MultiItemEntity here throws ClassCastException.
                bindProduct(helper, (AddProductComparisonBean.ListBean) item);
                break;
            case 1285:
                bindEnd(helper, (AddProductComparisonBean.ListBean) item);
                break;

        }
    }


    private void bindEnd(BaseViewHolder helper, AddProductComparisonBean.ListBean item) {
        // The end row ignores its item and always shows the same fixed text.
        helper.setText(R.id.tv_content, "已经到底了哦~");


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

        // A null or empty product name leaves the view blank; otherwise " | " is prefixed so it
        // reads after the bank name, e.g. "Plus" becomes " | Plus".
        tvProductName.setText(TextUtils.isEmpty(item.getProductName()) ? "" : (" | " + item.getProductName()));

        tvPercent.setText(item.getAnnualizedIncomeMin());

        tvData.setText(item.getInvestmentDays());

        tvYear.setText(item.getIncomeSort());

        // The three trait slots fill by list size: with two traits the first shows trait 0, the
        // second " | " plus trait 1, and the third is set to "", which also clears text left on a
        // recycled view. getTrait() must not return null.
        tvStartMark.setText(item.getTrait().size() >= 1 ? item.getTrait().get(0) : "");

        tvRiskDescribe.setText(item.getTrait().size() >= 2 ? (" | " + item.getTrait().get(1)) : "");

        tvDescribeThree.setText(item.getTrait().size() >= 3 ? (" | " + item.getTrait().get(2)) : "");

        // Selection is restored from the item on every bind, because a recycled view still carries
        // the previous row's state.
        checkBox.setSelected(item.isSelected());
        View view = helper.itemView;
        NoDoubleClickKt.setNoDoubleClickListener(view, new CheckBoxToggleAction(this, checkBox, item, helper));

    }

    public final void setItemListener(CheckableItem listener) {
        this.itemListener = listener;
    }

    public final CheckableItem getItemListener() {
        return this.itemListener;
    }

    public static final int getProductType() {
        return productType;
    }


    public static final class Companion {
        /**
         * Lets callers read the product view type so the rows they build match the registered
         * layout.
         */
        public final int getProductType() {
            return ProductComparisonChildAdapter.getProductType();
        }

        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
