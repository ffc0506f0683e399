/*
 * Applies the rule-details response to its screen. A non-200 status or null result shows the
 * server's message and status in the pull-to-refresh layout. On success it stores the counter,
 * fills the income and risk labels and the risk icon, then appends rows to the screen's shared
 * item list: a header and rows for deposit products first, then a header and rows for fund
 * products. The list is then handed to the layout. The observer only appends, and the refresh
 * listener clears the list before a refresh. onError shows a fixed no-network message with code
 * 404.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能推荐规则详情
 */
public final class NoopsycheDetailsObserver extends XtmObserver<NoopsycheDetailsBean> {
    final NoopsycheDetailsUI detailsUI;

    NoopsycheDetailsObserver(NoopsycheDetailsUI intellIgentDetailsUI, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.detailsUI = intellIgentDetailsUI;
    }

    @Override
    public void onNext(Response<NoopsycheDetailsBean> response) {
        super.onNext(response);
        // A 200 with a null result takes the error path too, passing the server's errmsg and
        // status unchanged.
        if (response.Status != 200 || (NoopsycheDetailsBean) response.Result == null) {
            ((PullToRefreshLayout) this.detailsUI.findViewById(R.id.ptrLayout)).setError(response.errmsg, response.Status);
            return;
        }
        NoopsycheDetailsBean noopsycheDetailsBean = (NoopsycheDetailsBean) response.Result;
        List deposit = noopsycheDetailsBean.getDeposit();
        List financial = noopsycheDetailsBean.getFinancial();
        this.detailsUI.setCounter(noopsycheDetailsBean.getCounter());
        TextView textView = (TextView) this.detailsUI.findViewById(R.id.tv_product_value_one);
        textView.setText(noopsycheDetailsBean.getIncome());
        String str = noopsycheDetailsBean.getRisk();
        TextView textView2 = (TextView) this.detailsUI.findViewById(R.id.tv_risk);
        textView2.setText(str);
        NoopsycheDetailsUI intellIgentDetailsUI = this.detailsUI;
        ImageView imageView = (ImageView) intellIgentDetailsUI.findViewById(R.id.iv_risk);
        // The icon changes only for the five risk labels the screen maps. Any other label,
        // including null, leaves the current image.
        NoopsycheDetailsUI.updateRiskIcon(intellIgentDetailsUI, str, imageView);
        // A null or empty list adds neither a header nor rows, so no empty section appears.
        if (deposit != null && deposit.size() > 0) {
            NoopsycheDetailsBean.TextTypeBean textTypeBean = new NoopsycheDetailsBean.TextTypeBean();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("存款产品");
            stringBuilder.append("(");
            stringBuilder.append("共");
            // With three deposit products, the header text becomes "存款产品(共3只)".
            stringBuilder.append(deposit.size());
            stringBuilder.append("只");
            stringBuilder.append(")");
            textTypeBean.setText(stringBuilder.toString());
            ArrayList items = this.detailsUI.getItems();
            if (items != null) {
                items.add(textTypeBean);
            }
            items = this.detailsUI.getItems();
            if (items != null) {
                // The header is added before its rows and the deposit block runs before the fund
                // block. That order is what places each header above its own section.
                items.addAll(deposit);
            }
        }
        if (financial != null && financial.size() > 0) {
            NoopsycheDetailsBean.TextTypeBean textTypeBean2 = new NoopsycheDetailsBean.TextTypeBean();
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("基金产品");
            stringBuilder2.append("(");
            stringBuilder2.append("共");
            stringBuilder2.append(financial.size());
            stringBuilder2.append("只");
            stringBuilder2.append(")");
            textTypeBean2.setText(stringBuilder2.toString());
            ArrayList items2 = this.detailsUI.getItems();
            if (items2 != null) {
                items2.add(textTypeBean2);
            }
            items2 = this.detailsUI.getItems();
            if (items2 != null) {
                items2.addAll(financial);
            }
        }
        ((PullToRefreshLayout) this.detailsUI.findViewById(R.id.ptrLayout)).setResultData(this.detailsUI, this.detailsUI.getItems(), 100);
    }

    @Override
    public void onError(Throwable th) {
        // The fixed message is shown after the base class has handled the error.
        super.onError(th);
        ((PullToRefreshLayout) this.detailsUI.findViewById(R.id.ptrLayout)).setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
    }
}
