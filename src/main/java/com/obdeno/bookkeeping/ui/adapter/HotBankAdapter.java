/*
 * Binds a list of MultiItemEntity rows in which only rows whose view type equals ITEM_TYPE_BANK
 * are drawn, using the item_hot_bank layout registered in the constructor. convert first stores
 * the number typeface in a field and then passes bank rows to bindBank, which reads that field, so
 * the load has to happen before binding. Other code can get the bank view type through the static
 * Companion instance to build entities that match it.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.FinancePageBean;

import java.util.List;

public final class HotBankAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * This field is static but not final. The constructor registers whatever value it holds at
     * that moment, and convert compares against its current value, so changing it after an adapter
     * is built would split the two.
     */
    private static int ITEM_TYPE_BANK = 1281;

    public static final Companion Companion = new Companion();

    public HotBankAdapter(List<MultiItemEntity> data) {
        super(data);
        this.addItemType(ITEM_TYPE_BANK, R.layout.item_hot_bank);
    }

    /**
     * Expects the row layout to hold these five views. The three figure views get the typeface
     * that convert assigned just before the call. The view named tv_rate_value_one receives the
     * bank name.
     */
    private final void bindBank(BaseViewHolder helper, FinancePageBean.BankBean item) {
        SimpleDraweeView iv_icon = (SimpleDraweeView)helper.getView(R.id.iv_icon);
        TextView tv_rate_value_one = (TextView)helper.getView(R.id.tv_rate_value_one);
        TextView tv_market_value = (TextView)helper.getView(R.id.tv_market_value);
        TextView tv_wealth_product_value = (TextView)helper.getView(R.id.tv_wealth_product_value);
        TextView tv_product_balance_value = (TextView)helper.getView(R.id.tv_product_balance_value);
        tv_market_value.setTypeface(this.typeface);
        tv_wealth_product_value.setTypeface(this.typeface);
        tv_product_balance_value.setTypeface(this.typeface);
        iv_icon.setImageURI(item.getLogo());
        tv_rate_value_one.setText(item.getBankName());
        tv_market_value.setText(item.getMarketValue());
        tv_wealth_product_value.setText(item.getFinanceProductNum());
        tv_product_balance_value.setText(item.getNplRatio());
    }

    /**
     * Static accessor that lets Companion read the private type field.
     */
    public static final int access$getITEM_TYPE_BANK$cp() {
        return ITEM_TYPE_BANK;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The number font is loaded again for every bound item
        this.typeface = Typeface.createFromAsset(this.mContext.getAssets(), "Bebas_Regular.otf");
        // Rows of any other type are left unbound. The cast in the call needs a bank row to be a
        // FinancePageBean.BankBean, otherwise a ClassCastException is thrown.
        if (helper.getItemViewType() == ITEM_TYPE_BANK) {
            this.bindBank(helper, (FinancePageBean.BankBean)item);
        }
    }

    private Typeface typeface;

    public static final class Companion {
        public final int getBankItemType() {
            return HotBankAdapter.access$getITEM_TYPE_BANK$cp();
        }

        private Companion() {
        }
    }
}
