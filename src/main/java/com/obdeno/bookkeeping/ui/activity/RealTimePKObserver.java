/*
 * Fills the real-time PK ranking list on RealTimePKListUI from the network response. A status-200
 * response sets the activity name. If the ranking is non-empty, it adds a header for the current
 * user when a name is present, then one item per ranked entry. It then gives the list to the
 * refresh layout. Other statuses and network errors are shown as errors on the refresh layout.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;

import com.obdeno.bookkeeping.bean.PKListBean;
import com.obdeno.bookkeeping.bean.PKListBeanHean;
import com.obdeno.bookkeeping.bean.PKListBeanToThree;
import com.obdeno.bookkeeping.bean.PKListFragmentBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

class RealTimePKObserver extends XtmObserver<PKListFragmentBean> {

    RealTimePKObserver(RealTimePKListUI realTimePKListUI, IBaseNetView netView, boolean show, boolean error) {
        super(netView, show, error);
        this.realTimePKListUI=realTimePKListUI;
    }
    final RealTimePKListUI realTimePKListUI;

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        // After the base error handling, the refresh layout shows a fixed network message with
        // code 404.
        realTimePKListUI.refreshLayout.setError("咦？网络开小差了，快去检查一下网络设置吧", 404);
    }

    @Override
    public void onNext(Response<PKListFragmentBean> t) {
        super.onNext(t);

        if (t.Status == 200) {
            List<PKListFragmentBean.ListBean> lists = t.Result.getList();
            PKListFragmentBean.ActivitieInfoBean activitieInfoBean = t.Result.getActivitieInfo();
            // The activity name is set before the list check, so it updates even when the ranking
            // is empty.
            realTimePKListUI.infoTextView.setText(activitieInfoBean.getActivitieName());
            if (lists.size() != 0) {
                //当前用户信息
                PKListFragmentBean.UserBean userBean = t.Result.getUser();
                PKListBeanHean listBeanHean = new PKListBeanHean();
                // The user header is added only when the user has a non-empty name.
                if (!TextUtils.isEmpty(userBean.getName())) {
                    listBeanHean.setName(userBean.getName());
                    listBeanHean.setAvatar(userBean.getAvatar());
                    listBeanHean.setCoin(userBean.getCoin());
                    listBeanHean.setRank(userBean.getRank());
                    realTimePKListUI.itemList.add(listBeanHean);
                }
                for (int i = 0; i < lists.size(); i++) {
                    PKListFragmentBean.ListBean item = lists.get(i);
                    Integer.valueOf(item.getRank());
                    com.chad.library.adapter.base.entity.MultiItemEntity itemTemp;

                    // The first three entries by list position get the top-three item type and the
                    // rest get the plain type. For five entries, indices 0 to 2 become
                    // PKListBeanToThree and indices 3 and 4 become PKListBean.
                    if (i < 3) {
                        PKListBeanToThree listBeanToThree = new PKListBeanToThree();
                        itemTemp = listBeanToThree;
                        listBeanToThree.setUserName(item.getUserName());
                        listBeanToThree.setAvatar(item.getAvatar());
                        listBeanToThree.setCoin(item.getCoin());
                        listBeanToThree.setRank(item.getRank());
                    } else {
                        PKListBean listBean = new PKListBean();
                        itemTemp = listBean;
                        listBean.setUserName(item.getUserName());
                        listBean.setAvatar(item.getAvatar());
                        listBean.setCoin(item.getCoin());
                        listBean.setRank(item.getRank());
                    }

                    // itemList is appended to and not cleared here, so earlier items stay ahead of
                    // these.
                    realTimePKListUI.itemList.add(itemTemp);

                }
            }

            // setResultData runs for every status-200 response, including an empty ranking, with
            // the accumulated list and 50.
            realTimePKListUI.refreshLayout.setResultData(realTimePKListUI, realTimePKListUI.itemList, 50);
        } else {
            realTimePKListUI.refreshLayout.setError(t.ErrorMsg, t.Status);
        }

    }

}
