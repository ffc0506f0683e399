/*
 * Fills the cash-out screen's balance area from the gold-info response. On status 200 it stores
 * the withdrawable cash in CashOutUI.choiceAmount and shows it with the total already withdrawn.
 * BalanceSelectCallback later parses choiceAmount as a float to check a chosen amount.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.GoldInfoBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.Logger;

class CashOutInfoObserver extends XtmObserver<GoldInfoBean> {
    final CashOutUI cashOutUI;

    // Simple constructor
    CashOutInfoObserver(CashOutUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        cashOutUI = mInstance;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<GoldInfoBean> t) {
        super.onNext(t);

        if (t.Status == 200) {
            cashOutUI.choiceAmount = t.Result.getInfo().getWithdrawCash();
            cashOutUI.balanceText.setText("可提现余额 ¥ " + cashOutUI.choiceAmount);
            cashOutUI.incomeText.setText("累计已提现 ¥ " + t.Result.getInfo().getUseCash());
        }

        // Logs the whole response whatever its status, after any UI update.
        Logger.debug(t.toString());
    }
}
