/*
 * Handles the reply to the avatar upload started by UserInfoUI. On status 200 it copies the
 * returned image URL into the activity's userId field and then calls updateUserInfo with two empty
 * strings. Any other status gets only the base class handling.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.GetImgUrlBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class AvatarUploadObserver  extends XtmObserver<GetImgUrlBean> {
    final UserInfoUI activity;
    AvatarUploadObserver(UserInfoUI activity, IBaseNetView view, boolean isShowLoading, boolean isShowError) {
        super(view, isShowLoading, isShowError);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onNext(Response<GetImgUrlBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            response.Result.getImgUrl();
            activity.userId =response.Result.getImgUrl();
            activity.updateUserInfo("","");
        }
    }
}
