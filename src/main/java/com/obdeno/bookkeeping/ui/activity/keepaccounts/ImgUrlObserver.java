/*
 * Network observer for the image URL request of KeepAccountsUI; both callbacks run the base
 * handling first.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.util.Log;

import com.obdeno.bookkeeping.bean.GetImgUrlBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class ImgUrlObserver extends XtmObserver<GetImgUrlBean> {
    final KeepAccountsUI keepAccountsUi;

    ImgUrlObserver(KeepAccountsUI accountsUi, IBaseNetView iBaseNetView, boolean b, boolean b1) {
        super(iBaseNetView, b, b1);
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.i("throwable", e.toString());
    }

    @Override
    public void onNext(Response<GetImgUrlBean> response) {
        super.onNext(response);
        // Only status 200 replaces picPath with the returned image URL; any other status leaves
        // picPath unchanged.
        if (response.Status == 200) {
            response.Result.getImgUrl();
            keepAccountsUi.picPath = response.Result.getImgUrl();
        }
    }
}
