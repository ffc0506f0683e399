package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmObserver;

/**
 * Answer to the user-info update; XtmObserver shows the error message of a failed one.
 */
class UserInfoSaveObserver extends XtmObserver<BaseBean> {
    final UserInfoUI activity;

    UserInfoSaveObserver(UserInfoUI activity, IBaseNetView view, boolean isShowLoading, boolean isShowError) {
        super(view, isShowLoading, isShowError);
        this.activity = activity;
    }
}
