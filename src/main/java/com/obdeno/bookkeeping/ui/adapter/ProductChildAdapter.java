/*
 * Binds product comparison rows and an end-of-list marker row, keyed by two view types registered
 * in the constructor. convert reloads the number typeface, then sends product rows to bindProduct,
 * which fills the text views from the item's getters, and end rows to bindEndOfList, which writes
 * a fixed message. Both row kinds are cast to AddProductComparisonBean.ListBean, so end rows must
 * also be that class. Companion exposes only the product type.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;

import java.util.List;

public final class ProductChildAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static int ITEM_TYPE_PRODUCT = 1281;
    private static int ITEM_TYPE_END = 1285;

    public static final Companion Companion = new Companion();


    /**
     * Static accessor that lets Companion read the private product type.
     */
    public static final int access$getITEM_TYPE_PRODUCT$cp() {
        return ITEM_TYPE_PRODUCT;
    }

    /**
     * Investment days are shown as they arrive, with none of the "0" substitution that the details
     * adapter applies. Traits fill up to three views by index: ["a"] shows "a" and two empty
     * views, and ["a","b","c"] shows "a", " | b" and " | c". The percentage view uses the typeface
     * that convert set just before the call.
     */
    private final void bindProduct(BaseViewHolder helper, AddProductComparisonBean.ListBean item) {
        TextView tv_bank_name = (TextView)helper.getView(R.id.tv_bank_name);
        TextView tv_product_name = (TextView)helper.getView(R.id.tv_product_name);
        TextView tv_data = (TextView)helper.getView(R.id.tv_data);
        TextView tv_percent = (TextView)helper.getView(R.id.tv_percent);
        TextView tv_year = (TextView)helper.getView(R.id.tv_year);
        TextView tv_start_mark = (TextView)helper.getView(R.id.tv_start_mark);
        TextView tv_risk_describe = (TextView)helper.getView(R.id.tv_risk_describe);
        TextView tv_describe_three = (TextView)helper.getView(R.id.tv_describe_three);
        tv_percent.setTypeface(this.typeface);
        tv_bank_name.setText(item.getBankName());
        tv_product_name.setText(!TextUtils.isEmpty((CharSequence)item.getProductName()) ? " | " + item.getProductName() : "");
        tv_percent.setText(item.getAnnualizedIncomeMin());
        tv_data.setText(item.getInvestmentDays());
        tv_year.setText(item.getIncomeSort());
        tv_start_mark.setText(item.getTrait().size() >= 1 ? (CharSequence)item.getTrait().get(0) : "");
        tv_risk_describe.setText(item.getTrait().size() >= 2 ? " | " + (String)item.getTrait().get(1) : "");
        tv_describe_three.setText(item.getTrait().size() >= 3 ? " | " + (String)item.getTrait().get(2) : "");
    }

    /**
     * The item is not read here. It only has to pass the cast in convert.
     */
    private final void bindEndOfList(BaseViewHolder helper, AddProductComparisonBean.ListBean item) {
        helper.setText(R.id.tv_is_end, "已经到底了哦~");
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The number font is loaded again for every bound item
        this.typeface = Typeface.createFromAsset(this.mContext.getAssets(), "Bebas_Regular.otf");

        int itemViewType = helper.getItemViewType();
        // Rows of any view type other than these two are left unbound.
        if (itemViewType == ITEM_TYPE_PRODUCT) {
            bindProduct(helper, (AddProductComparisonBean.ListBean) item);
        } else if (itemViewType == ITEM_TYPE_END) {
            bindEndOfList(helper, (AddProductComparisonBean.ListBean) item);
        }

    }

    public ProductChildAdapter(List<MultiItemEntity> data) {
        super(data);
        this.addItemType(ITEM_TYPE_PRODUCT, R.layout.item_product_child);
        this.addItemType(ITEM_TYPE_END, R.layout.item_product_child_end);
    }

    private Typeface typeface;

    public static final class Companion {
        public final int getProductItemType() {
            return ProductChildAdapter.access$getITEM_TYPE_PRODUCT$cp();
        }

        private Companion() {
        }
    }
}
