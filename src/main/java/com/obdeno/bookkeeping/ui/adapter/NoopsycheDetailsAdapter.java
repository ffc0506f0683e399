/*
 * Binds a details list with three row kinds: a tips text row and two product rows, deposit and
 * financial, which share the item_noopsyche_details_product layout. convert reloads the number
 * typeface into a field before dispatching on the view type, and both product binders use that
 * field for the percentage view. The two product binders fill the same views in the same way
 * except for how the second and third traits are shown: the deposit binder shows them bare, and
 * the financial binder puts " | " in front of each.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean;

import java.util.List;

public final class NoopsycheDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Assigned at the start of each convert call and read by both product binders during that
     * call.
     */
    private Typeface typeface;
    public static final Companion Companion = new Companion();

    /**
     * An investment-days value of "0" is replaced by a fixed text label, and any other value, null
     * included, is passed through unchanged. The product name gets a " | " prefix only when it is
     * non-empty. Traits fill up to three views by index, and every view is set even when empty so
     * a recycled holder loses its old text. For example, ["a","b"] shows "a", "b" and an empty
     * third view.
     */
    private final void bindDeposit(BaseViewHolder helper, NoopsycheDetailsBean.DepositBean item) {
        TextView tv_percent = (TextView)helper.getView(R.id.tv_percent);
        tv_percent.setTypeface(this.typeface);
        tv_percent.setText(item.getAnnualizedIncomeMin());
        String investmentDays = item.getInvestmentDays();
        if ("0".equals(investmentDays)) {
            investmentDays = "不限制";
        }

        helper.setText(R.id.tv_bank_name, (CharSequence)item.getBankName()).setText(R.id.tv_product_name, (CharSequence)(!TextUtils.isEmpty((CharSequence)item.getProductName()) ? " | " + item.getProductName() : "")).setText(R.id.tv_year, (CharSequence)item.getIncomeSort()).setText(R.id.tv_data, (CharSequence)investmentDays).setText(R.id.tv_start_mark, (CharSequence)(item.getTrait().size() >= 1 ? (String)item.getTrait().get(0) : "")).setText(R.id.tv_risk_describe, (CharSequence)(item.getTrait().size() >= 2 ? (String)item.getTrait().get(1) : "")).setText(R.id.tv_describe_three, (CharSequence)(item.getTrait().size() >= 3 ? (String)item.getTrait().get(2) : ""));
    }

    /**
     * Works the same as bindDeposit except that traits two and three get a " | " prefix, so
     * ["a","b","c"] shows "a", " | b" and " | c".
     */
    private final void bindFinancial(BaseViewHolder helper, NoopsycheDetailsBean.FinancialBean item) {
        TextView tv_percent = (TextView)helper.getView(R.id.tv_percent);
        tv_percent.setTypeface(this.typeface);
        tv_percent.setText(item.getAnnualizedIncomeMin());
        String investmentDays = item.getInvestmentDays();
        if ("0".equals(investmentDays)) {
            investmentDays = "不限制";
        }

        helper.setText(R.id.tv_bank_name, (CharSequence)item.getBankName()).setText(R.id.tv_product_name, (CharSequence)(!TextUtils.isEmpty((CharSequence)item.getProductName()) ? " | " + item.getProductName() : "")).setText(R.id.tv_year, (CharSequence)item.getIncomeSort()).setText(R.id.tv_data, (CharSequence)investmentDays).setText(R.id.tv_start_mark, (CharSequence)(item.getTrait().size() >= 1 ? (String)item.getTrait().get(0) : "")).setText(R.id.tv_risk_describe, (CharSequence)(item.getTrait().size() >= 2 ? " | " + (String)item.getTrait().get(1) : "")).setText(R.id.tv_describe_three, (CharSequence)(item.getTrait().size() >= 3 ? " | " + (String)item.getTrait().get(2) : ""));
    }

    private final void bindTextType(BaseViewHolder helper, NoopsycheDetailsBean.TextTypeBean item) {
        helper.setText(R.id.tv_ssxq_tips, (CharSequence)item.getText());
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The number font is loaded again for every bound item
        this.typeface = Typeface.createFromAsset(this.mContext.getAssets(), "Bebas_Regular.otf");
        // Keys 1282 and 1283 share one layout; only the binder and the trait separators differ
        // between them.
        switch(helper.getItemViewType()) {
            case 1281:
                this.bindTextType(helper, (NoopsycheDetailsBean.TextTypeBean)item);
                break;
            case 1282:
                this.bindDeposit(helper, (NoopsycheDetailsBean.DepositBean)item);
                break;
            case 1283:
                this.bindFinancial(helper, (NoopsycheDetailsBean.FinancialBean)item);
                break;
            default:
                //do nothing
        }

    }

    public NoopsycheDetailsAdapter(List<MultiItemEntity> data) {
        super(data);
        this.addItemType(1281, R.layout.item_noopsyche_dtails_tips);
        this.addItemType(1282, R.layout.item_noopsyche_details_product);
        this.addItemType(1283, R.layout.item_noopsyche_details_product);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
