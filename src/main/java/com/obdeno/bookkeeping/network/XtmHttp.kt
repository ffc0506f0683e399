/*
 * Runs a Retrofit Observable on the IO scheduler, waits `delay` milliseconds (0 by default) before
 * passing on each result, and hands results to an XtmObserver on the Android main thread. The
 * observer's view supplies the publishSubject, and the stream is cut off when that subject emits
 * DESTROY.
 */
package com.obdeno.bookkeeping.network

import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import java.util.concurrent.TimeUnit

object XtmHttp {

    private fun <T> bindUntilEvent(
        bindEvent: ActivityLifeCircleEvent,
        subject: PublishSubject<ActivityLifeCircleEvent>
    ):
            Observable.Transformer<T, T> {

        val observable = subject
            .filter { it == bindEvent }

        return Observable.Transformer {
            it.takeUntil(observable)
        }
    }

    fun <T> toSubscribe(
        o: Observable<Response<T>>,
        b: XtmObserver<T>,
        delay: Long = 0
    ) {
        // compose is applied first, so takeUntil wraps the request itself. A DESTROY event ends
        // the stream and unsubscribes from the request before later operators run.
        o.compose(bindUntilEvent(ActivityLifeCircleEvent.DESTROY, b.baseNetView.publishSubject))
            .subscribeOn(Schedulers.io()) //线程
            .delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()) // 事件消费在UI线程
            .subscribe(b)
    }

}
