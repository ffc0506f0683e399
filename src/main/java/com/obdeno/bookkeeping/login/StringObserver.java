/*
 * Observer for string responses that adds no behaviour of its own. It stores baseView and leaves
 * every callback to the base class.
 */
package com.obdeno.bookkeeping.login;

import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class StringObserver extends XtmObserver<String> {
    final  IBaseNetView baseView;

    StringObserver( IBaseNetView baseView, IBaseNetView view, boolean isLoading, boolean isError) {
        super(view, isLoading, isError);
        this.baseView = baseView;

    }


}
