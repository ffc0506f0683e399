package com.obdeno.bookkeeping.network

import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import i.g_2
import i.h.a_2
import java.util.concurrent.TimeUnit

object XtmHttp {

    /**
     * Only events equal to bindEvent match the predicate; toSubscribe always passes DESTROY.
     */
    private fun <T> bindUntilEvent(
        bindEvent: ActivityLifeCircleEvent,
        subject: a_2<ActivityLifeCircleEvent>
    ):
            g_2.c_2<T, T> {

        val observable = subject
            .b { it == bindEvent }

        return g_2.c_2 {
            it.a(observable)
        }
    }

    fun <T> toSubscribe(
        o: g_2<Response<T>>,
        b: XtmObserver<T>,
        delay: Long = 0
    ) {
        // delay is in milliseconds and defaults to 0; b supplies both the observer and the
        // lifecycle source.
        o.a(bindUntilEvent(ActivityLifeCircleEvent.DESTROY, b.baseNetView.publishSubject))
            .b(i.g.a_2.b()) //线程
            .a(delay, TimeUnit.MILLISECONDS)
            .a(i.a.b.a_2.a()) // 事件消费在UI线程
            .a(b)
    }

}
