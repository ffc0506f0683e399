/*
 * Binds an income ranking list. Type 1281 rows show a product with a rank badge, the bank name,
 * the product name and the income figure. Type 1283 shows the end-of-list footer. `convert` loads
 * the number font into the `typeface` field on every call before dispatching, and `bindProductRow`
 * reads that field. The font must therefore be set before a row is bound.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.IncomeRankListBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EarningsBankAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Set by `convert` just before each dispatch, and null until the first `convert` call.
     */
    private Typeface typeface;

    public EarningsBankAdapter(List<MultiItemEntity> list) {
        super(list);
        // The static type fields are initialised when the class loads, so they already hold 1281
        // and 1283 when this constructor runs.
        this.addItemType(productItemType, R.layout.item_earnings_bank);
        this.addItemType(endItemType, R.layout.item_bank_list_end);
    }

    private void bindProductRow(BaseViewHolder helper,IncomeRankListBean.ProductBean bean) {
        TextView recommendBankName = (TextView) helper.getView(R.id.tv_recommend_bank_icon);
        TextView bankName = (TextView) helper.getView(R.id.tv_recommend_bank_name);
        TextView productName = (TextView) helper.getView(R.id.tv_product_name);
        TextView bankNum = (TextView) helper.getView(R.id.tv_bank_num);
        bankNum.setTypeface(typeface);

        // The text is cleared first, so positions 0 to 2 show only their medal. The default branch
        // writes position + 1 on a grey circle, so position 5 shows "6".
        recommendBankName.setText("");
        switch (helper.getPosition()) {
            case 0:
                recommendBankName.setBackgroundResource(R.mipmap.label_first);
                break;
            case 1:
                recommendBankName.setBackgroundResource(R.mipmap.label_second);
                break;
            case 2:
                recommendBankName.setBackgroundResource(R.mipmap.label_three);
                break;
            default:
                recommendBankName.setBackgroundResource(R.mipmap.circle_grey_300);
                recommendBankName.setText(String.valueOf(helper.getPosition() + 1));
                break;
        }
        bankName.setText(bean.getBankName());
        // A non-empty product name gets a " | " prefix so it reads as a suffix to the bank name. A
        // null or empty name shows nothing.
        productName.setText(TextUtils.isEmpty(bean.getProductName()) ? "" : " | " + bean.getProductName());
        // A null or empty income shows as an empty string instead of "null".
        bankNum.setText(TextUtils.isEmpty(bean.getIncome()) ? "" : bean.getIncome());

    }

    /**
     * Ignores the bean and writes a fixed end-of-list text.
     */
    private void bindEndOfList(BaseViewHolder helper, IncomeRankListBean.ProductBean bean) {
        helper.setText(R.id.tv_list_end, "已经到底了哦~");
    }

    /**
     * Lets callers, including `Companion`, compare view types with the product row type.
     */
    public static final int getProductItemType() {
        return productItemType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        int itemViewType = helper.getItemViewType();

        if (itemViewType==productItemType){
            bindProductRow(helper,(IncomeRankListBean.ProductBean) item);
        }else if (itemViewType==endItemType){
            // Footer items are cast to `ProductBean` as well, so they must be instances of that
            // class or the cast throws.
            bindEndOfList(helper, (IncomeRankListBean.ProductBean) item);

        }
    }

    public static final class Companion {

        public final int getProductItemType() {
            return EarningsBankAdapter.getProductItemType();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * These numbers must equal what each item's `getItemType` returns for the dispatch in
     * `convert` to pick a binder. Any other type binds nothing.
     */
    private static int productItemType = 1281;
    private static int endItemType = 1283;
}
