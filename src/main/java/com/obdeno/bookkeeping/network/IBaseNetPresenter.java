/*
 * Callbacks a presenter receives before a request, on its success, on its error and on its
 * completion.
 */
package com.obdeno.bookkeeping.network;

public interface IBaseNetPresenter<T> {

    void beforeRequest();

    void retuestSuccess(T t);

    void requestError(Throwable e);

    void requestComplete();
}
