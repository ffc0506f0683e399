/*
 * Drives the startup requests. Each method subscribes an observer to one Xtm service call, and the
 * observers report back through StartView. loadInitialData also seeds local data. If the
 * BooksScene table is empty, it inserts a default book with id 1. It then asks BookkeepingStats to
 * set up default accounts. The stored activity serves as the observers' view and is exposed to
 * Java observers through the companion accessor.
 */
package com.obdeno.bookkeeping.login

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.BookkeepingStats
import com.obdeno.bookkeeping.util.ScreenUtil
import com.obdeno.bookkeeping.util.TimeUtil
import com.obdeno.bookkeeping.util.UserSettings

/**
 * 文件描述：启动页Presenter
 */

class StartPresenter(val view: StartView, private var activity: BaseActivity) {

    /**
     * 加载分类信息，并在本地没有账本时创建默认账本
     */
    fun loadInitialData() {
        // The classified-info request is only subscribed here. The local seeding below runs right
        // after, without reading its reply.
        XtmHttp.toSubscribe(App.getXtmService().getClassifiedInformation("0", ""),
                ClassifiedInfoObserver(this, activity, false, false), 0)

        // 默认账本
        val list = DBManager.getBooksSceneDao().loadAll()
        // Start and end colours stored on the default book.
        val colors = intArrayOf(-548817, -735922)
        // Seeding happens only when no book exists at all, so later launches do not add a second
        // default book.
        if (list.size == 0) {
            val data = BooksScene().apply {
                id = 1L
                sceneId = 1
                name = "日常账本"
                desc = "这是日常账本"
                sceneName = "日常生活"
                startColors = colors[0]
                endColors = colors[1]
                createTime = TimeUtil.getCurrentDateTime()
                updateTime = TimeUtil.getCurrentDateTime()
                status = "0"
                isShow = "1"
                isDelete = true
                isChecked = true
            }
            DBManager.getBooksSceneDao().insert(data)
        }
        // Runs on every call, whether or not the default book was just inserted.
        BookkeepingStats.INSTANCE.initializeDefaultAccounts()
    }

    fun uploadDeviceToken(mActivity: IBaseNetView) {
        // Takes its view from the caller instead of the stored activity. The push token is read
        // from UserSettings at call time.
        XtmHttp.toSubscribe(App.getXtmService().addDeviceToken(UserSettings.getJpushToken()), StringObserver(mActivity, mActivity, false, false))
    }

    fun loadImageZip() {
        XtmHttp.toSubscribe(App.getXtmService().getImgZipe(),
                ZipDownloadObserver(this, activity, false, false), 0)
    }

    fun loadBillBanner() {
        XtmHttp.toSubscribe(App.getXtmService().getInfoByCateTag("BillBanner"),
                AdObserver(this, activity, false, false), 0)
    }

    fun startWithScreenSize() {
        // Screen width and height are sent as strings taken from the app-wide ScreenUtil instance.
        XtmHttp.toSubscribe(App.getXtmService().start(ScreenUtil.getInstance(App.instance).getScreenWidth().toString(),
                ScreenUtil.getInstance(App.instance).getScreenHeight().toString()), StartObserver(this, activity, false))
    }

    interface StartView {
        fun onStartFailed()
        fun showAppInfo(appName: String?, versionName: String?, channel: String?)
        fun startError(showDialog: Boolean = false)
        fun onSuccess()
        fun onTimeout(isAuthFailure: Boolean, timeSpan: Long)
    }
    /** Accessor the Java observers use. */
    companion object {
        @JvmStatic fun getActivity(p: StartPresenter) = p.activity
    }
}
