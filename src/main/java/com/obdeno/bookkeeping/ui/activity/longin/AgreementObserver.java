/*
 * Receives the response to the request made by AgreementUI.loadProtocol. On status 200 it takes
 * the protocol markup from the result, wraps it with AgreementUI.buildHtml, and shows it in that
 * screen's WebView.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class AgreementObserver extends XtmObserver<BaseBean> {
    final AgreementUI ui;

    /**
     * Forwards the view and the loading and toast flags to XtmObserver. AgreementUI passes false
     * for both flags.
     */
    AgreementObserver(AgreementUI ui, IBaseNetView iBaseNetView, boolean isNeedLoadingView, boolean isNeedToast) {
        super(iBaseNetView, isNeedLoadingView, isNeedToast);
        this.ui = ui;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<BaseBean> response) {
        super.onNext(response);
        // For any status other than 200 the WebView is left as it was. The superclass onNext has
        // already run for every response.
        if (response.Status != 200) {
            return;
        }
        String protocol = response.Result.getProtocol();
        String html = ui.buildHtml(protocol);
        // The markup is loaded as data with a null base URL and the utf-8 encoding, so nothing is
        // fetched from a remote page.
        ui.webView.loadDataWithBaseURL(null, "" + html, "Text/html", "utf-8", null);
    }
}
