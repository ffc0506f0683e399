/*
 * Handles the wallet record reply, the second of MyWallet's two requests. A 200 status appends
 * either a no-data placeholder or the returned records to the shared items list, then passes the
 * list to the refresh layout. Any other status, or a network error, is shown through the layout's
 * error view.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.MyWalletBean;
import com.obdeno.bookkeeping.bean.NoDataBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

class MyWalletObserver extends XtmObserver<MyWalletBean> {
    final MyWallet wallet;

    MyWalletObserver(MyWallet wallet, IBaseNetView iBaseNetView, boolean isShowSucessView, boolean isShowErrorandSucces) {
        super(iBaseNetView, isShowSucessView, isShowErrorandSucces);
        this.wallet = wallet;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        wallet.refreshLayout.setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
    }

    @Override
    public void onNext(Response<MyWalletBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            // A total of zero adds a single NoDataBean placeholder, so the adapter has a row to
            // show after the summary entry.
            if (response.Result.getTotal() == 0) {
                NoDataBean noDataBean = new NoDataBean();
                wallet.items.add(noDataBean);
            } else {
                List<MyWalletBean.ListBean> dates = response.Result.getList();
                wallet.items.addAll(dates);
            }
            // Hands over the whole shared list, summary entry included, not just the records from
            // this reply.
            wallet.refreshLayout.setResultData(wallet, wallet.items, 100);
        } else {
            wallet.refreshLayout.setError(response.ErrorMsg, response.Status);
        }
    }
}
