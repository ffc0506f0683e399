package com.obdeno.bookkeeping.network

import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import i.h.a_2

interface IBaseNetView {
    /**
     * XtmHttp.toSubscribe watches this for ActivityLifeCircleEvent.DESTROY on every request.
     */
    val publishSubject: a_2<ActivityLifeCircleEvent>

    fun toast(msg: String)

    fun showDialog(msg: String = "")

    fun dismissDialog()
}
