/*
 * Handles the classified-information response for BooksTypeOperationUI. The base observer handles
 * the response first. A status-200 result with a non-empty list then shows a dialog and hands the
 * list to SaveClassifiedInfoTask on a new thread. The task receives this observer, which carries
 * the scene, callback and category fields.
 */
package com.obdeno.bookkeeping.ui.activity

import app.hint.HintUtils
import com.obdeno.bookkeeping.bean.ClassifiedInformationBean
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.Response
import com.obdeno.bookkeeping.network.XtmObserver
import com.obdeno.bookkeeping.util.Logger
import kotlin.concurrent.thread

/**
 * 分类信息观察者
 */
class ClassifiedInfoObserver(
    val ui: BooksTypeOperationUI,
    val scene: BooksScene,
    val callback: kotlin.jvm.internal.Ref.IntRef?,
    val categoryType: String,
    val categoryName: String,
    ibv: IBaseNetView?,
    isAutoDismiss: Boolean,
    isAutoToast: Boolean
) : XtmObserver<ClassifiedInformationBean>(ibv, isAutoDismiss, isAutoToast) {

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(t: Response<ClassifiedInformationBean>) {
        super.onNext(t)
        if (t.Status == 200) {
            t.Result.let {
                val list = it.list
                if (list.size == 0) {
                    HintUtils.show("获取分类失败，请重试!")
                    // Because let is inline, this return leaves onNext itself, so an empty list
                    // also skips the debug log below.
                    return
                }
                this.ui.showDialog("")
                thread { SaveClassifiedInfoTask(this, list).invoke() }
            }
        }
        Logger.debug("$t")
    }
}
