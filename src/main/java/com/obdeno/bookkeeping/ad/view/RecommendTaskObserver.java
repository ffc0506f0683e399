/*
 * Receives the recommended-task reply. After the XtmObserver base has handled it, the observer
 * opens the reply's jump URL through WebSchemeRedirect using the primary colour. It does so only
 * when the status is 200, a result is present and the URL is not empty.
 */
package com.obdeno.bookkeeping.ad.view;

import android.text.TextUtils;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.WebSchemeRedirect;
import com.obdeno.bookkeeping.bean.RecommendRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

/**
 * Handles the recommended-task reply: on 200 opens the task's link.
 */
final class RecommendTaskObserver extends XtmObserver<RecommendRet> {
    final BaseActivity activity;

    RecommendTaskObserver(BaseActivity baseActivity, IBaseNetView iBaseNetView, boolean firstFlag, boolean secondFlag) {
        super(iBaseNetView, firstFlag, secondFlag);
        this.activity = baseActivity;
    }

    @Override
    public void onNext(Response<RecommendRet> response) {
        super.onNext(response);
        // A null result or an empty URL skips the redirect, even on status 200.
        if (response.Status == 200 && response.Result != null && !TextUtils.isEmpty(response.Result.getJumpUrl())) {
            // Passes true as the redirect flag and colorPrimary as the theme for any screen it
            // opens.
            WebSchemeRedirect.Companion.handleUriString(activity, response.Result.getJumpUrl(), true, R.color.colorPrimary);
        }
    }
}
