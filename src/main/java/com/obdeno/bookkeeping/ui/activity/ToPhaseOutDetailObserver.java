/*
 * Handles the network response for a ranking detail screen, turning one ToPhaseOutDetailBean into
 * rows of the activity's items list and handing them to its PullToRefreshLayout. On success it
 * sets the activity title, then adds a header row for the current user and one row per ranking
 * entry. A non-200 status or an error reported to onError is shown through the layout's setError
 * instead. Each callback calls the XtmObserver super method first.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;

import com.obdeno.bookkeeping.bean.PKListBean;
import com.obdeno.bookkeeping.bean.PKListBeanHean;
import com.obdeno.bookkeeping.bean.PKListBeanToThree;
import com.obdeno.bookkeeping.bean.ToPhaseOutDetailBean;
import com.obdeno.bookkeeping.bean.ToPhaseOutDetailHeanBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

class ToPhaseOutDetailObserver extends XtmObserver<ToPhaseOutDetailBean> {
    final ToPhaseOutDetailUI toPhaseOutDetailUI;

    /**
     * The two flags are passed through to XtmObserver unchanged.
     */
    ToPhaseOutDetailObserver(ToPhaseOutDetailUI toPhaseOutDetailUI, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.toPhaseOutDetailUI = toPhaseOutDetailUI;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors always show a fixed network hint with code 404, whatever the throwable was.
        this.toPhaseOutDetailUI.refreshLayout.setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
    }

    @Override
    public void onNext(Response<ToPhaseOutDetailBean> response) {
        super.onNext(response);
        // Status 200 is the only success value; anything else falls through to setError with the
        // server's message and status.
        if (response.Status == 200) {
            List<ToPhaseOutDetailBean.ListBean> list = response.Result.getList();
            toPhaseOutDetailUI.setTitle(response.Result.getName());
            // An empty list adds no header and no rows, but setResultData below still runs with
            // items as they are.
            if (list.size() != 0) {
                ToPhaseOutDetailBean.UserBean user = response.Result.getUser();
                // A blank user name yields a header with no fields set. Otherwise the user's name,
                // avatar, coin, rank and reward coin fill a PKListBeanHean.
                if (TextUtils.isEmpty(user.getUserName())) {
                    ToPhaseOutDetailHeanBean headerBean = new ToPhaseOutDetailHeanBean();
                    toPhaseOutDetailUI.items.add(headerBean);
                } else {
                    PKListBeanHean pKListBeanHean = new PKListBeanHean();
                    pKListBeanHean.setName(user.getUserName());
                    pKListBeanHean.setAvatar(user.getAvatar());
                    pKListBeanHean.setCoin(user.getCoin());
                    pKListBeanHean.setRank(user.getRank());
                    pKListBeanHean.setRewardCoin(user.getRewardCoin());
                    toPhaseOutDetailUI.items.add(pKListBeanHean);
                }
                for (int i = 0; i < list.size(); i++) {
                    com.chad.library.adapter.base.entity.MultiItemEntity rankItem;
                    ToPhaseOutDetailBean.ListBean listBean = list.get(i);
                    Integer.valueOf(listBean.getRank());
                    // The first three entries by list order, not by rank value, become
                    // PKListBeanToThree rows and the rest PKListBean. With five entries the list
                    // gains a header, three top rows and two plain rows, six items in all.
                    if (i < 3) {
                        PKListBeanToThree pKListBeanToThree = new PKListBeanToThree();
                        rankItem = pKListBeanToThree;
                        pKListBeanToThree.setUserName(listBean.getUserName());
                        pKListBeanToThree.setAvatar(listBean.getAvatar());
                        pKListBeanToThree.setCoin(listBean.getCoin());
                        pKListBeanToThree.setRank(listBean.getRank());
                        pKListBeanToThree.setRewardCoin(listBean.getRewardCoin());
                    } else {
                        PKListBean pKListBean = new PKListBean();
                        rankItem = pKListBean;
                        pKListBean.setUserName(listBean.getUserName());
                        pKListBean.setAvatar(listBean.getAvatar());
                        pKListBean.setCoin(listBean.getCoin());
                        pKListBean.setRank(listBean.getRank());
                        pKListBean.setRewardCoin(listBean.getRewardCoin());
                    }
                    // Rows are appended to items, and this observer never clears it.
                    toPhaseOutDetailUI.items.add(rankItem);
                }
            }
            PullToRefreshLayout refreshLayout = toPhaseOutDetailUI.refreshLayout;
            refreshLayout.setResultData(toPhaseOutDetailUI, toPhaseOutDetailUI.items, 50);
            return;
        }
        toPhaseOutDetailUI.refreshLayout.setError(response.ErrorMsg, response.Status);
    }
}
