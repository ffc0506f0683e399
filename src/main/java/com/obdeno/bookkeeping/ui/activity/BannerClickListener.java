/*
 * Banner click handler that takes the ad at the clicked position in the stored response's list and
 * passes its jump URL to WebSchemeRedirect, with the app's top activity and the primary color.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.WebSchemeRedirect;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.network.Response;
import com.youth.banner.listener.OnBannerListener;

final class BannerClickListener implements OnBannerListener {
    final Response response;

    @Override
    public final void OnBannerClick(int position) {
        WebSchemeRedirect.Companion.handleUriString(App.Companion.getInstance().getTopBaseActivity(), ((AdInfoRet.BannerAdItem) ((AdInfoRet) this.response.Result).getList().get(position)).getJumpUrl(), true, com.obdeno.bookkeeping.R.color.colorPrimary);
    }

    BannerClickListener(Response response) {
        this.response = response;
    }
}
