/*
 * Binds product rows for a comparison picker, showing the bank, product name, minimum annualized
 * income, days, income sort, up to three trait labels and a selection mark. convert stores a
 * freshly loaded Bebas typeface in the typeface field, then sends content rows to
 * bindEarningsItem, which applies it; end rows get a fixed text. Row taps go through
 * NoDoubleClickKt.setNoDoubleClickListener to a ProductCompareCheckAction built from the adapter,
 * the check view, the bean and the holder.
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

import java.util.List;

public final class AddProductComparisonAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final Companion Companion;
    /**
     * typeContent and typeEnd are non-final and are set again in the static block, while typeExtra
     * is a final constant that is not reassigned.
     */
    private static int typeContent = 1281;
    private static final int typeExtra = 1282;
    private static int typeEnd = 1285;
    private Typeface typeface;
    private CheckableItem listener;

    public final void setListener(CheckableItem listener) {
        this.listener = listener;
    }

    public final CheckableItem getListener() {
        return this.listener;
    }

    static {
        Companion = new Companion();
        typeContent = 1281;
        typeEnd = 1285;
    }

    public AddProductComparisonAdapter(List<MultiItemEntity> list) {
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
        // This shared empty fallback is reused for every optional text below, and it is replaced
        // only when a third trait exists.
        CharSequence charSequence = "";
        tvProductName.setText(!TextUtils.isEmpty(listBean.getProductName()) ? " | " + listBean.getProductName() : charSequence);
        tvPercent.setText(listBean.getAnnualizedIncomeMin());
        tvData.setText(listBean.getInvestmentDays());
        tvYear.setText(listBean.getIncomeSort());
        // For example, traits ["X"] give tvStartMark "X" and leave the risk and third slots empty;
        // later slots carry a " | " prefix when they are present.
        tvStartMark.setText(listBean.getTrait().size() >= 1 ? (CharSequence) listBean.getTrait().get(0) : charSequence);
        tvRiskDescribe.setText(listBean.getTrait().size() >= 2 ? " | " + ((String) listBean.getTrait().get(1)) : charSequence);
        if (listBean.getTrait().size() >= 3) {
            charSequence = " | " + ((String) listBean.getTrait().get(2));
        }
        tvDescribeThree.setText(charSequence);
        // Setting the mark from the bean on every bind keeps a recycled holder from showing
        // another row's selection.
        ckCheckBox.setSelected(listBean.isSelected());
        View view = baseViewHolder.itemView;
        // The listener is attached to itemView, so a tap anywhere on the row, not only on the
        // check view, triggers the action.
        NoDoubleClickKt.setNoDoubleClickListener(view, new ProductCompareCheckAction(this, ckCheckBox, listBean, baseViewHolder));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        Context context = this.mContext;
        // This must run before dispatch because bindEarningsItem reads the field, and the font is
        // loaded again on every bind.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "Bebas_Regular.otf");
        int itemViewType = baseViewHolder.getItemViewType();
        // Other view types, including the extra type, get no binding.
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
            return AddProductComparisonAdapter.typeContent;
        }
    }
}
