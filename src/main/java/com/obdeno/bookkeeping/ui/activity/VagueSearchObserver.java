/*
 * Turns a fuzzy-search response into sections of the result list on VagueSearchResultUI and passes
 * the list to the pull-to-refresh layout. Bank entries and product entries each get a header item
 * followed by the entries themselves, and a section with no entries gets no header. Network
 * errors, non-200 statuses and empty results are shown as errors on the same layout.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.VagueSearchNowBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.ArrayList;
import java.util.List;

public final  class VagueSearchObserver extends XtmObserver<VagueSearchNowBean> {

    final VagueSearchResultUI ui;

    VagueSearchObserver(VagueSearchResultUI ui, IBaseNetView iBaseNetView, boolean loading, boolean isToast) {
        super(iBaseNetView, loading, isToast);
        this.ui= ui;
    }

    @Override
    public void onError( Throwable e) {
        super.onError(e);
        // A network failure shows a fixed message with code 404.
        PullToRefreshLayout refreshLayout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
        refreshLayout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
    }


    @Override
    public void onNext( Response<VagueSearchNowBean> t) {

        super.onNext(t);
        // A status of 200 with a null Result falls to the else branch and is shown as an error.
        if (t.Status == 200 && t.Result != null) {
            VagueSearchNowBean result = (VagueSearchNowBean)t.Result;
            List<VagueSearchNowBean.BankInfoBean> bankInfo = result.getBankInfo();

            if(bankInfo!=null&& bankInfo.size()>0) {

                VagueSearchNowBean.TeseBean teseBean = new VagueSearchNowBean.TeseBean();

                teseBean.setName("银行信息");

                // The header goes in before its entries, so the list reads header, bank entries,
                // header, product entries; both additions are skipped if getResultList returns
                // null.
                ArrayList<MultiItemEntity> resultList = this.ui.getResultList();

                if (resultList != null) {

                    resultList.add(teseBean);
                }



                ArrayList<MultiItemEntity> resultList1 = this.ui.getResultList();

                if (resultList1 != null) {
                    resultList1.addAll(bankInfo);
                }
            }

            // Built the same way as the bank section and appended after it.
            List<VagueSearchNowBean.ProductBean> product = result.getProduct();

            if(product!=null&& product.size()>0) {

                VagueSearchNowBean.TeseBean teseBean = new VagueSearchNowBean.TeseBean();

                teseBean.setName("产品信息");

                ArrayList<MultiItemEntity> resultList = this.ui.getResultList();

                if (resultList != null) {

                    resultList.add(teseBean);
                }



                ArrayList<MultiItemEntity> resultList1 = this.ui.getResultList();

                if (resultList1 != null) {
                    resultList1.addAll(product);

                }
            }


            // This method appends to the list and never clears it, so setResultData receives
            // whatever the list already held plus the items from this response.
            PullToRefreshLayout refreshLayout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
            VagueSearchResultUI searchUi = this.ui;
            refreshLayout.setResultData(searchUi, searchUi.getResultList(), 100);
        } else {
            PullToRefreshLayout refreshLayout = (PullToRefreshLayout)this.ui.findViewById(R.id.ptrLayout);
            // Shows the response's errmsg together with its status.
            refreshLayout.setError(t.errmsg, t.Status);
        }
    }
}
