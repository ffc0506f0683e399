/*
 * Updates GameUI's top-right coin widget from a balance response. On status 200 it reads the
 * balance coin string from the result's info and passes it to RightTopCoinLayout.setCoin, along
 * with an AdClickListener built from this observer.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.GetGoldIsRet;
import com.obdeno.bookkeeping.customview.RightTopCoinLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class GameBalanceObserver extends XtmObserver<GetGoldIsRet> {
    final GameUI gameUi;

    GameBalanceObserver(GameUI gameUi, IBaseNetView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.gameUi = gameUi;
    }

    @Override
    public void onNext(Response<GetGoldIsRet> t) {
        super.onNext(t);
        // Any other status leaves the coin widget showing its previous value.
        if (t.Status == 200) {
            GetGoldIsRet.InfoBean info = t.Result.getInfo();
            String coinStr = info.getBalanceCoin();
            ((RightTopCoinLayout) this.gameUi.findViewById(R.id.right_top_coin_layout)).setCoin(coinStr, new AdClickListener(this));
        }
    }
}
