/*
 * Handles the coin summary reply, the first of MyWallet's two loads. On a 200 status it appends
 * the result to the shared items list and only then starts the wallet record request. On any other
 * status, or on a network error, it shows the error in the refresh layout, and the record request
 * is not made.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.GoldInfoBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class GoldInfoObserver extends XtmObserver<GoldInfoBean> {
    final MyWallet wallet;

    GoldInfoObserver(MyWallet wallet, IBaseNetView iBaseNetView, boolean isShowSucessView, boolean isShowErrorandSucces) {
        super(iBaseNetView, isShowSucessView, isShowErrorandSucces);
        this.wallet = wallet;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        wallet.refreshLayout.setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
    }

    @Override
    public void onNext(Response<GoldInfoBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            wallet.items.add(response.Result);
            wallet.loadWalletList();
        } else {
            wallet.refreshLayout.setError(response.ErrorMsg, response.Status);
        }
    }
}
