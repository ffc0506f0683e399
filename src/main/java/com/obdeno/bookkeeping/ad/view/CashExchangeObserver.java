/*
 * Handles the response to a coin-to-cash info request: on status 200 it builds and shows a
 * centered dialog with the exchange unit, the coin balance and the withdrawable cash. The exchange
 * button is enabled only when the balance reaches at least one unit. Its click goes to
 * ExchangeCashClick, which receives this observer and the dialog, while the close image dismisses
 * the dialog. Any error first passes through the base class and then shows a network-failure
 * toast.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.ChangeCashInfoRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;

public final class CashExchangeObserver extends XtmObserver<ChangeCashInfoRet> {
    final BaseActivity activity;

    CashExchangeObserver(BaseActivity baseActivity, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.activity = baseActivity;
    }

    @Override
    public void onNext(Response<ChangeCashInfoRet> response) {
        super.onNext(response);
        // Any other status changes nothing beyond what the base onNext does.
        if (response.Status == 200) {
            AdDialogs.FullWidthDialog adDialog = new AdDialogs.FullWidthDialog(this.activity, 2131755217, 17, true);
            adDialog.setContentView(2131427488);
            Window window = adDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
            TextView textView = (TextView) adDialog.findViewById(2131232136);
            TextView textView2 = (TextView) adDialog.findViewById(2131231405);
            TextView textView3 = (TextView) adDialog.findViewById(2131231901);
            TextView textView4 = (TextView) adDialog.findViewById(2131231892);
            Button button = (Button) adDialog.findViewById(2131230826);
            ChangeCashInfoRet changeCashInfoRet = response.Result;
            textView.setText("金币只能兑换" + changeCashInfoRet.getExchange() + "的倍数");
            textView2.setText(changeCashInfoRet.getExchange() + "金币=1元");
            textView3.setText(changeCashInfoRet.getBalanceCoin());
            textView4.setText(changeCashInfoRet.getWithdrawCash().toString());
            String balanceCoin = changeCashInfoRet.getBalanceCoin();
            // The balance arrives as a string and is parsed before the comparison; for example, a
            // balance of "300" with an exchange of 1000 disables the button, while "1000" enables
            // it.
            if (Integer.parseInt(balanceCoin) >= changeCashInfoRet.getExchange()) {
                button.setEnabled(true);
                // Only the enabled branch swaps the background; the disabled branch keeps whatever
                // the layout set.
                button.setBackgroundResource(2131558446);
            } else {
                button.setEnabled(false);
            }
            ((ImageView) adDialog.findViewById(2131230878)).setOnClickListener(new DismissClickListener(adDialog));
            button.setOnClickListener(new ExchangeCashClick(this, adDialog));
            adDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.INSTANCE.showToast("咦？网络开小差了，快去检查一下网络设置吧");
    }
}
