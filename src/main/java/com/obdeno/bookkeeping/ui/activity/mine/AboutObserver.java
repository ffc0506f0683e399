/*
 * Receives the about-page response for AboutMineUI through the XtmObserver base and, on a 200
 * status, renders its content as HTML into the screen's text view.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.text.Html;

import com.obdeno.bookkeeping.bean.AboutBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.Logger;

class AboutObserver extends XtmObserver<AboutBean> {
    final AboutMineUI aboutUi;

    AboutObserver(AboutMineUI aboutUi, IBaseNetView view, boolean showLoading, boolean showErrorToast) {
        super(view, showLoading, showErrorToast);
        this.aboutUi = aboutUi;
    }

    /**
     * Errors are left entirely to the XtmObserver base.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<AboutBean> result) {
        // The base class handles the response first; the status check below then keeps any non-200
        // reply from touching the UI.
        super.onNext(result);
        if (result.Status != 200) {
            return;
        }
        String content = result.Result.getContent();
        // The content goes to access$1500 first and is then rendered as HTML into contentText.
        AboutMineUI.access$1500(this.aboutUi, content);
        this.aboutUi.contentText.setText(Html.fromHtml(content));
        Logger.debug(result.toString());
    }
}
