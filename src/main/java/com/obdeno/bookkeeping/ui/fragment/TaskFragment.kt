/*
 * Hosts a web page of cash tasks in a WebView and keeps it in step with the app. The page URL
 * carries the server base, the user's token, device id, channel and app version. The page calls
 * back through the JSObject bridge named jibu, and each bridge call posts a runnable onto the
 * WebView. A full load happens once the fragment is visible and its view exists, through either
 * onViewCreated or setUserVisibleHint. onResume and CmdEvent messages refresh the page, while
 * EventBus registration spans onViewCreated to onDestroyView.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.BaseFragment
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.ad.view.AdDialogs
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.util.AppConfig
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.util.NetworkUtil
import com.obdeno.bookkeeping.util.UserSettings
import kotlinx.android.synthetic.main.fragment_task.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务现金
 */
class TaskFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        setupRefresh()
        // Paired with the unregister in onDestroyView, so events are delivered only while the view
        // is up.
        EventBus.getDefault().register(this)
        // Shown before its view existed (first visit or after the pager dropped it): load now.
        if (userVisibleHint) loadContent()
    }

    override fun onResume() {
        super.onResume()
        // Only the visible page gets the partial refresh on resume, while pages hidden in the
        // pager wait for setUserVisibleHint.
        if (userVisibleHint) {
            reloadWeb(isForceRefresh = false)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hint changes can arrive before the view exists, and the view check leaves those to
        // onViewCreated.
        if (isVisibleToUser && view != null) {
            loadContent()
        }
    }

    fun loadContent() {
        // When offline, shows the failure frame with a reload button wired to TaskClickListener
        // and skips both the page refresh and the gift request.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            loading_frame.visibility = View.VISIBLE
            loading_frame.failedLoading(R.drawable.ic_loading_failed_network, "咦？网络开小差了，快去检查一下网络设置吧")
            loading_frame.reloadButton.setOnClickListener(TaskClickListener(this))
            return
        }
        loading_frame.visibility = View.GONE
        reloadWeb(isForceRefresh = false)
        // Each load with network also asks AdDialogs for a new gift, so every switch back to this
        // page triggers another request.
        AdDialogs.requestNewGift(activity as BaseActivity, TaskAdCallback(this))
    }

    private fun buildUrl(): String {
        // Also sets text zoom to 100 percent and normal layout, repeating what setupWebView sets,
        // each time the URL is built.
        val settings = wvWeb.getSettings()
        settings.textZoom = 100
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // The token and ids are read at call time, so a forced reload after login carries the
        // current token.
        return "${AppConfig.ServerConfig.INSTANCE.baseUrl}/task/#/qx?appType=bk&auth=Bearer ${UserSettings.getToken()}&deviceid=${UserSettings.getDeviceId()}&channel=${AppConfig.ServerConfig.INSTANCE.channel}&appid=YOUR_APP_ID&appKey=YOUR_APP_KEY&apiVersion=v1.2.0&appVersion=${AppConfig.ServerConfig.INSTANCE.version}"
    }

    private fun setupWebView() {
        activity!!.window.setFormat(PixelFormat.TRANSLUCENT)
        // The page reaches JSObject's methods under the name jibu, and these run off the UI
        // thread, which is why JSObject posts its work.
        wvWeb.addJavascriptInterface(JSObject(), "jibu")
        val settings = wvWeb.getSettings()
        settings.javaScriptEnabled = true//启用js
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
        settings.textZoom = 100
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        val pageClient = PageFinishedClient()
        val chromeClient = ProgressChromeClient(this)
        wvWeb.setOnLongClickListener(ConsumeLongClickListener.INSTANCE)
        wvWeb.setWebViewClient(pageClient)
        wvWeb.setWebChromeClient(chromeClient)
        wvWeb.loadUrl(buildUrl())
        Logger.info("hhh---,taskLoad")
    }

    private fun setupRefresh() {
        refresh_layout.setColorSchemeColors(context!!.resources.getColor(R.color.colorGreen))
        refresh_layout.setOnRefreshListener(RefreshListener(this))
        wvWeb.setOnScrollListener(ScrollRefreshListener(this))
    }

    /**
     *
     * @param isForceRefresh 是否强制刷新Web，否则局部刷新数据
     */
    fun reloadWeb(isForceRefresh: Boolean) {//刷新H5
        Logger.info("hhh---,forceRefresh:$isForceRefresh")
        // A forced reload fetches the whole page again and runs ReloadWebRunnable 500 ms later.
        // Otherwise only the page's own reload() function is called, which needs a loaded page
        // that defines it.
        if (isForceRefresh) {
            wvWeb.loadUrl(buildUrl())
            wvWeb.postDelayed(ReloadWebRunnable(this), 500)
        } else {
            wvWeb.evaluateJavascript("javascript:reload()", EmptyValueCallback.INSTANCE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        System.gc()
        Logger.info("hhh---,onDestroy")
    }

    private fun releaseWebView() {
        if (wvWeb != null) {
            wvWeb.stopLoading()
            wvWeb.clearView()
            wvWeb.clearCache(true)
        } else {
            return
        }
        // Scripts are disabled and both clients detached before destroy, so the fragment's clients
        // get no further callbacks during teardown.
        wvWeb.settings.javaScriptEnabled = false
        wvWeb.webChromeClient = null
        wvWeb.webViewClient = null
        wvWeb.removeAllViews()
        wvWeb.destroy()
        (wvWeb.parent as ViewGroup?)?.removeView(wvWeb)
    }

    override fun onDestroyView() {
        // Released while the view is still there; onViewCreated sets a new one up.
        releaseWebView()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CmdEvent) {
        // LOGIN waits 500 ms before running LoadDataRunnable, REFRESH_COIN queues
        // ReloadDataRunnable on the WebView, and all other commands are ignored.
        when (event) {
            CmdEvent.LOGIN -> {
                wvWeb.postDelayed(LoadDataRunnable(this), 500)
            }
            CmdEvent.REFRESH_COIN -> {
                wvWeb.post(ReloadDataRunnable(this))
            }
            else -> {}
        }
    }

    inner class JSObject {
        /**
         * Lets the runnables that receive this JSObject reach the fragment through a plain field.
         */
        @JvmField val fragment = this@TaskFragment

        @JavascriptInterface
        fun jumpAppPage(url: String) {
            Logger.info("hhh---,jumpAppPage:$url")
            // Each bridge method only logs and posts, and the posted runnable does the work on the
            // UI thread.
            wvWeb.post(WebRedirectTask(this@JSObject, url))
        }

        @JavascriptInterface
        fun showRecommendDialog() {
            Logger.info("hhh---,showRecommendDialog")
            wvWeb.post(AdRemoveRunnable(this@JSObject))
        }

        @JavascriptInterface
        fun showGetRedBagDialog() {
            Logger.info("hhh---,showCommonRewardDialog")
            wvWeb.post(AdLoadRunnable(this@JSObject))
        }

        @JavascriptInterface
        fun showChangeCashDialog() {
            Logger.info("hhh---,showChangeCashDialog")
            wvWeb.post(AdDismissRunnable(this@JSObject))
        }

        @JavascriptInterface
        fun showCountDownDialog(type: Int) {
            Logger.info("hhh---,showCountDownDialog")
            wvWeb.post(AdShowRunnable(this@JSObject, type))
        }
    }
}
