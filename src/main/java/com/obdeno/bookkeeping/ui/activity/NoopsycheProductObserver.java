/*
 * Handles the reply to a Noopsyche product request by appending entries to the list owned by
 * NoopsycheUI and handing that list to the screen's PullToRefreshLayout. onNext first lets the
 * base observer run, then adds the tips and either the products, plus an optional button entry,
 * or, when there are no products, one grouped problem entry. Non-200 or empty replies, and thrown
 * errors, go to the same layout's error state instead. This observer only appends to the
 * activity's list and never clears it, so anything the list already held stays in front.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NoopsycheBean;
import com.obdeno.bookkeeping.bean.NoopsycheProductBean;
import com.obdeno.bookkeeping.bean.ProblemTopBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.ArrayList;
import java.util.List;

public final class NoopsycheProductObserver extends XtmObserver<NoopsycheProductBean> {

    final NoopsycheUI activity;

    /**
     * The net view and both flags go straight to XtmObserver; only the activity is kept here.
     */
    NoopsycheProductObserver(NoopsycheUI ui, IBaseNetView netView, boolean isFullscreen, boolean canBack) {
        super(netView, isFullscreen, canBack);
        activity = ui;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) activity.findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout == null) {
            throw null;
        }
        // Uses a fixed no-network message with code 404, whatever kind of throwable arrived.
        pullToRefreshLayout.setError("找不到网络了\n“别紧张，试试看刷新页面”", 404);
    }

    @Override
    public void onNext(Response<NoopsycheProductBean> t) {
        super.onNext(t);

        // A 200 status and a non-null result are both required; anything else falls to the error
        // branch with the server's errmsg and status.
        if (t.Status == 200 && t.Result != null) {
            NoopsycheProductBean result = t.Result;
            List<NoopsycheBean.TipsBean> tips = result.getTips();
            List<NoopsycheProductBean.ProductBean> product = result.getProduct();
            List<NoopsycheBean.ProblemBean> problem = result.getProblem();

            if (tips != null) {
                ArrayList<MultiItemEntity> items = activity.getItems();
                if (items != null) {
                    items.addAll(tips);
                }
            }
            // Products take priority: a missing or empty product list routes to the problem
            // branch, even when tips were already added.
            if (product != null && product.size() > 0) {
                ArrayList<MultiItemEntity> items2 = activity.getItems();
                if (items2 != null) {
                    items2.addAll(product);
                }
                // The button entry goes after the products only when isAgain is exactly the string
                // "1"; null or any other value skips it.
                if ("1".equals(result.getIsAgain())) {
                    NoopsycheProductBean.ButtonBean buttonBean = new NoopsycheProductBean.ButtonBean();
                    ArrayList<MultiItemEntity> items3 = activity.getItems();
                    if (items3 == null) {
                        throw null;
                    }
                    items3.add(buttonBean);
                }
            } else {
                // Collapses all problems into one ProblemTopBean: a type "4" item supplies the
                // header fields (the last such item wins), and every other item becomes a TopBean
                // tip in order. For example types 4, 1, 2 give a header from the first item and
                // two tips.
                ProblemTopBean temp = new ProblemTopBean();
                ArrayList<ProblemTopBean.TopBean> items4 = new ArrayList<>();
                // With no problems nothing is added here, so the list may end up holding only the
                // tips.
                if (problem != null && problem.size() > 0) {
                    for (NoopsycheBean.ProblemBean it : problem) {
                        // type "4" is the header entry, the rest become its tips
                        if ("4".equals(it.getType())) {
                            temp.setContent(it.getContent());
                            temp.setId(it.getId());
                            temp.setType(it.getType());

                        } else {
                            ProblemTopBean.TopBean topBean2 = new ProblemTopBean.TopBean();
                            topBean2.setId(it.getId());
                            topBean2.setContent(it.getContent());
                            topBean2.setType(it.getType());
                            items4.add(topBean2);
                        }
                    }
                    temp.setTips(items4);
                    ArrayList<MultiItemEntity> items5 = activity.getItems();
                    if (items5 != null) {
                        items5.add(temp);
                    }
                }
            }
            PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) activity.findViewById(R.id.ptrLayout);
            if (pullToRefreshLayout == null) {
                throw null;
            }
            // Passes the whole accumulated list with 100 as the last argument, then refreshes the
            // item button on the same layout.
            pullToRefreshLayout.setResultData(activity, activity.getItems(), 100);
            pullToRefreshLayout = (PullToRefreshLayout) activity.findViewById(R.id.ptrLayout);
            if (pullToRefreshLayout == null) {
                throw null;
            }
            pullToRefreshLayout.setItemButton();
        } else {
            PullToRefreshLayout pullToRefreshLayout2 = (PullToRefreshLayout) activity.findViewById(R.id.ptrLayout);
            if (pullToRefreshLayout2 == null) {
                throw null;
            }
            pullToRefreshLayout2.setError(t.errmsg, t.Status);
        }
    }
}
