/*
 * Binds a list of savings-product rows, each showing the bank, product name, minimum annualized
 * income, days, income sort, up to three trait labels and a selection mark. convert first loads
 * the Bebas typeface from assets into the typeface field, then routes by view type. Content rows
 * go to bindEarningsItem, which applies that typeface, and end rows get a fixed message. A tap on
 * a content row passes the adapter, the check view, the bean and the holder to
 * EarningsCheckClickListener.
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

import java.util.List;

public final class AddEarmingsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final Companion Companion;
    /**
     * The view type codes live in non-final statics, read through Companion or getTypeContent. The
     * static block assigns them the same values again after it creates Companion.
     */
    private static int typeContent = 1281;
    private static int typeExtra = 1282;
    private static int typeEnd = 1285;
    private Typeface typeface;
    private CheckableItem listener;

    public final CheckableItem getListener() {
        return listener;
    }

    public final void setListener(CheckableItem listener) {
        this.listener = listener;
    }

    static {
        Companion = new Companion();
        typeContent = 1281;
        typeExtra = 1282;
        typeEnd = 1285;
    }

    public AddEarmingsAdapter(List<MultiItemEntity> list) {
        super(list);
        addItemType(typeContent, R.layout.item_recommend_content);
    }

    private final void bindEndText(BaseViewHolder baseViewHolder, AddProductComparisonBean.ListBean listBean) {
        baseViewHolder.setText(R.id.tv_end, "已经到底了哦~");
    }

    private final void bindEarningsItem(BaseViewHolder baseViewHolder, final AddProductComparisonBean.ListBean listBean) {
        TextView ckCheckBox = (TextView) baseViewHolder.getView(R.id.ck_checkBox);
        TextView tvBankName = (TextView) baseViewHolder.getView(R.id.tv_bank_name);
        TextView tvProductName = (TextView) baseViewHolder.getView(R.id.tv_product_name);
        TextView tvPercent = (TextView) baseViewHolder.getView(R.id.tv_percent);
        TextView tvData = (TextView) baseViewHolder.getView(R.id.tv_data);
        TextView tvYear = (TextView) baseViewHolder.getView(R.id.tv_year);
        TextView tvStartMark = (TextView) baseViewHolder.getView(R.id.tv_start_mark);
        TextView tvRiskDescribe = (TextView) baseViewHolder.getView(R.id.tv_risk_describe);
        TextView tvDescribeThree = (TextView) baseViewHolder.getView(R.id.tv_describe_three);
        tvPercent.setTypeface(this.typeface);
        tvBankName.setText(listBean.getBankName());
        // This empty string is the fallback for the product name and the first two trait slots. It
        // is also the third slot's text unless a third trait exists.
        CharSequence charSequence = "";
        // A non-empty product name gets a " | " prefix so that it follows the bank name after a
        // separator.
        tvProductName.setText(!TextUtils.isEmpty(listBean.getProductName()) ? " | " + listBean.getProductName() : charSequence);
        tvPercent.setText(listBean.getAnnualizedIncomeMin());
        tvData.setText(listBean.getInvestmentDays());
        tvYear.setText(listBean.getIncomeSort());
        // Trait slots fill in order. With traits ["A", "B"], tvStartMark shows "A", tvRiskDescribe
        // shows " | B" and tvDescribeThree stays empty; only the first slot has no separator.
        tvStartMark.setText(listBean.getTrait().size() >= 1 ? (CharSequence) listBean.getTrait().get(0) : charSequence);
        tvRiskDescribe.setText(listBean.getTrait().size() >= 2 ? " | " + ((String) listBean.getTrait().get(1)) : charSequence);
        if (listBean.getTrait().size() >= 3) {
            charSequence = " | " + ((String) listBean.getTrait().get(2));
        }
        tvDescribeThree.setText(charSequence);
        // The selected state is copied from the bean on every bind, so a recycled holder does not
        // keep the previous row's mark.
        ckCheckBox.setSelected(listBean.isSelected());
        View view = baseViewHolder.itemView;
        AddProductComparisonBean.ListBean itemBean = listBean;
        // The listener is set on the whole row, not just the check view, and it receives the bean
        // so that the tap acts on this item's data.
        EarningsCheckClickListener earningsCheckClickListener = new EarningsCheckClickListener(this, ckCheckBox, itemBean, baseViewHolder);
        view.setOnClickListener(earningsCheckClickListener);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        Context context = this.mContext;
        // This runs before dispatch because bindEarningsItem reads the typeface field, and it
        // repeats on every bind.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Bebas_Regular.otf");
        int itemViewType = baseViewHolder.getItemViewType();
        if (itemViewType == typeContent) {
            bindEarningsItem(baseViewHolder, (AddProductComparisonBean.ListBean) multiItemEntity);
        } else if (itemViewType == typeEnd) {
            bindEndText(baseViewHolder, (AddProductComparisonBean.ListBean) multiItemEntity);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getTypeContent() {
            return AddEarmingsAdapter.typeContent;
        }

        public final int getTypeExtra() {
            return AddEarmingsAdapter.typeExtra;
        }
    }

    public static int getTypeContent() {
        return typeContent;
    }
}
