/*
 * String-response network observer that keeps its PushReceiver. It overrides nothing, so all
 * response handling is XtmObserver's.
 */
package com.obdeno.bookkeeping;

import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmObserver;

class PushObserver extends XtmObserver<String> {

    final PushReceiver receiver;

    PushObserver(PushReceiver pushReceiver, IBaseNetView iBaseNetView, boolean isShowDialog, boolean isShowToast) {
        super(iBaseNetView, isShowDialog, isShowToast);
        receiver = pushReceiver;
    }


}
