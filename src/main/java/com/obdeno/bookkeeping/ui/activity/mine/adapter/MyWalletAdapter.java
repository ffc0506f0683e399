/*
 * Binds the wallet screen's mixed list. Type 0 is a header that shows the balance, today's coin
 * and the withdrawable cash from a GoldInfoBean, with three child views made clickable. Type 1 is
 * a record row from MyWalletBean.ListBean: rows that have a status name are shown as outgoing,
 * with a minus sign and a status colour, and rows without one are shown as incoming, with a plus
 * sign. The numeric texts use the DIN font loaded by setTXTTypeface, and type 2 has a layout but
 * convert sets nothing on it.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.GoldInfoBean;
import com.obdeno.bookkeeping.bean.MyWalletBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class MyWalletAdapter extends BaseMultiItemQuickAdapter {
    private List data;
    private Context context;

    public MyWalletAdapter(List data, Context context) {
        super(data);
        this.data = data;
        this.context = context;

        addItemType(0, R.layout.item_my_wallet_zero);
        addItemType(1, R.layout.item_my_wallet_one);
        addItemType(2, R.layout.item_my_wallet_two);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object o) {
        switch (holder.getItemViewType()) {
            case 0:
                GoldInfoBean goldInfoBean = (GoldInfoBean) o;
                TextView balanceCoinTxt = (TextView) holder.getView(R.id.my_wallet_item_bcoin_txt);
                TextView todayCoinTxt = (TextView) holder.getView(R.id.my_wallet_item_today_coin_txt);
                TextView withdrawCashTxt = (TextView) holder.getView(R.id.my_wallet_item_withdraw_cash_txt);

                setTXTTypeface(balanceCoinTxt);
                setTXTTypeface(todayCoinTxt);
                setTXTTypeface(withdrawCashTxt);

                holder.addOnClickListener(R.id.my_wallet_item_wallet_txt_layout)
                        .addOnClickListener(R.id.my_wallet_item_way_txt)
                        .addOnClickListener(R.id.my_wallet_item_detail_txt)
                        .setText(R.id.my_wallet_item_bcoin_txt, goldInfoBean.getInfo().getBalanceCoin().toString())
                        .setText(R.id.my_wallet_item_today_coin_txt, goldInfoBean.getInfo().getTodayCoin().toString())
                        .setText(R.id.my_wallet_item_withdraw_cash_txt, goldInfoBean.getInfo().getWithdrawCash().toString());
                break;
            case 1:
                MyWalletBean.ListBean listBean = (MyWalletBean.ListBean) o;

                holder.setText(R.id.item_my_wallet_two_title_txt, listBean.getName())
                        .setText(R.id.item_my_wallet_two_time_txt, listBean.getCreateTime());
                TextView status = (TextView) holder.getView(R.id.item_my_wallet_two_status_txt);
                TextView two_price = (TextView) holder.getView(R.id.item_my_wallet_two_price_txt);
                setTXTTypeface(two_price);
                // TextUtils.isEmpty treats null and "" alike, so a record with either one takes
                // the incoming path; for example, a cash value of 5 shows as +5.
                if (!TextUtils.isEmpty(listBean.getStatusName())) {
                    status.setText(listBean.getStatusName());
                    two_price.setText("-" + listBean.getCash());
                    // Only the exact status text 待打款 gets the highlight colour; every other status
                    // name is shown grey.
                    if (listBean.getStatusName().equals("待打款")) {
                        status.setTextColor(0xffFFBE0E);
                    } else {
                        status.setTextColor(0xff999999);
                    }

                } else {
                    // Holders are recycled, so the status must be cleared here or an earlier row's
                    // status text would stay visible.
                    status.setText("");
                    two_price.setText("+" + listBean.getCash());
                }

                break;
        }
    }

    /**
     * 转DIN字体
     *
     * @param txt 需要转DIN的字体
     */
    private void setTXTTypeface(TextView txt) {
        // A new Typeface is created from the asset on every call, so binding one header loads the
        // font three times.
        AssetManager mgr = context.getResources().getAssets();//得到AssetManager
        Typeface tf = Typeface.createFromAsset(mgr, "DINMittelschrift.otf");//根据路径得到Typeface
        txt.setTypeface(tf);
    }
}
