/*
 * Turns today's ranking reply into rows for PkRankFragment: an optional header for the current
 * user, then up to five ranked entries, with the first three using their own row type. It also
 * fills the activity text views, restarts the fragment's countdown timer, and tells the host
 * GoldPKUI to switch tabs or show a network error. Rows are appended to the fragment's shared
 * items list, which is handed to its adapter at the end.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.bean.PKListBean;
import com.obdeno.bookkeeping.bean.PKListBeanHean;
import com.obdeno.bookkeeping.bean.PKListBeanToThree;
import com.obdeno.bookkeeping.bean.PKListFragmentBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.activity.GoldPKUI;

import java.util.List;

class RankingObserver extends XtmObserver<PKListFragmentBean> {
    final PkRankFragment fragment;

    RankingObserver(PkRankFragment pkRankFragment, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.fragment = pkRankFragment;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable th) {
        // After the base handling, the host activity is told to show its network error state.
        super.onError(th);
        ((GoldPKUI) this.fragment.getActivity()).showNetworkError();
    }

    @Override
    public void onNext(Response<PKListFragmentBean> response) {
        super.onNext(response);
        // Any other status skips all parsing and only hands the current items to the adapter.
        if (response.Status == 200) {
            ((GoldPKUI) this.fragment.getActivity()).onDataLoaded();
            PKListFragmentBean.UserBean userBean = response.Result.getUser();
            PKListBeanHean hean = new PKListBeanHean();
            // The header row is added only when the user has a name. The host then switches to tab
            // 0, or to tab 1 when there is no name, and only when the activity is a GoldPKUI.
            if (!TextUtils.isEmpty(userBean.getName())) {
                hean.setName(userBean.getName());
                hean.setAvatar(userBean.getAvatar());
                hean.setCoin(userBean.getCoin());
                hean.setRank(userBean.getRank());
                this.fragment.items.add(hean);
                if (this.fragment.getActivity() instanceof GoldPKUI) {
                    ((GoldPKUI) this.fragment.getActivity()).switchTab(0);
                }
            } else if (this.fragment.getActivity() instanceof GoldPKUI) {
                ((GoldPKUI) this.fragment.getActivity()).switchTab(1);
            }
            List<PKListFragmentBean.ListBean> listBeans = response.Result.getList();
            // An empty list shows the empty layout, hides the content, and returns before the
            // adapter's setNewData call.
            if (listBeans.size() == 0) {
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.contentLayout.setVisibility(View.GONE);
                return;
            } else {
                PKListFragmentBean.ActivitieInfoBean activitieInfo = response.Result.getActivitieInfo();
                this.fragment.signCountView.setText(activitieInfo.getSignCount());
                this.fragment.bonusPoolView.setText(activitieInfo.getBonusPool());
                this.fragment.activityNameView.setText(activitieInfo.getActivitieName());
                // The earlier timer is cancelled first, so the old countdown stops ticking before
                // its replacement starts.
                if (this.fragment.countDownTimer != null) {
                    this.fragment.countDownTimer.cancel();
                    this.fragment.countDownTimer = null;
                }
                int time = activitieInfo.getEndTime();
                if (time < 0) {
                    time = 0;
                }
                // The duration is the end time in seconds times 1000 plus 100 ms, ticking once per
                // second. For example, an end time of 90 gives 90100 ms, and a negative end time
                // is treated as 0, giving 100 ms.
                this.fragment.countDownTimer = new CountdownTickTimer(this, 100 + Long.valueOf((long)(time * 1000)), 1000);
                this.fragment.countDownTimer.start();
                // Only indices 0 to 4 are used: 0 to 2 become PKListBeanToThree rows, 3 and 4
                // become PKListBean rows, and later entries are dropped. For example, a list of 7
                // yields three top rows and two plain rows.
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i < 5) {
                        MultiItemEntity multiItemEntity;
                        PKListFragmentBean.ListBean listBean = listBeans.get(i);
                        String rank = listBean.getRank();
                        if (i < 3) {
                            PKListBeanToThree pKListBeanToThree = new PKListBeanToThree();
                            pKListBeanToThree.setUserName(listBean.getUserName());
                            pKListBeanToThree.setAvatar(listBean.getAvatar());
                            pKListBeanToThree.setCoin(listBean.getCoin());
                            pKListBeanToThree.setRank(listBean.getRank());
                            multiItemEntity = pKListBeanToThree;
                        } else {
                            PKListBean pKListBean = new PKListBean();
                            pKListBean.setUserName(listBean.getUserName());
                            pKListBean.setAvatar(listBean.getAvatar());
                            pKListBean.setCoin(listBean.getCoin());
                            pKListBean.setRank(listBean.getRank());
                            multiItemEntity = pKListBean;
                        }
                        this.fragment.items.add(multiItemEntity);
                    }
                }
            }
        }
        // Reached for responses with any other status and for non-empty lists; the adapter is
        // given the fragment's shared list.
        this.fragment.adapter.setNewData(this.fragment.items);
    }
}
