/*
 * Provides a shared activity base that wraps each subclass layout inside a common toolbar shell,
 * colors the toolbar and status bar, and manages a tip dialog and an inline loading frame.
 * onCreate must run before any toolbar helper, because it installs layout_toobar, and the
 * overridden setContentView then inflates subclass content into the layContainer view. Lifecycle
 * callbacks push events onto publishSubject and register or remove the activity with App. onResume
 * may also copy AppConfig's lastQuery to the clipboard. Showing and dismissing the dialog is
 * posted to the UI thread through task objects that hold this activity.
 */
package com.obdeno.bookkeeping

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import app.util.ToastUtil
import com.jaeger.library.StatusBarUtil
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import com.obdeno.bookkeeping.customview.LoadingLayout
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.util.AppConfig
import com.obdeno.bookkeeping.util.DialogHelper
import com.obdeno.bookkeeping.util.DialogHelper.CustomDialog
import com.umeng.analytics.MobclickAgent
import rx.subjects.PublishSubject

@SuppressLint("Registered")
open class BaseActivity : ImagePickActivity(), IBaseNetView {

    /**
     * While true, onResume copies a non-empty AppConfig.INSTANCE.lastQuery to the clipboard;
     * enableCopyTaoBao sets it.
     */
    var isTaoBaoEnable = true

    private var mApp: App? = null

    /**
     * Created by the first showDialog call and reused afterwards, so later message text is not
     * passed to an existing dialog.
     */
    @JvmField var mDialog: CustomDialog? = null

    /**
     * Only CREATE, START, RESUME and DESTROY are pushed by this class; onPause and onStop push
     * nothing.
     */
    override val publishSubject = PublishSubject.create<ActivityLifeCircleEvent>()

    private var isEnableLoading = false

    /**
     * Looked up on every access, so it only works after onCreate has installed layout_toobar;
     * before that the cast of a null view fails.
     */
    val container: LinearLayout
        get() = findViewById<View>(R.id.layContainer) as LinearLayout

    /**
     * False from onPause until the next onResume; only this class can change it.
     */
    var isForeGround = true
        private set


    /**
     * Reapplied to mDialog on every showDialog call, so a change through setLoadingDialogCanCancel
     * takes effect the next time showDialog runs.
     */
    private var loadingDialogCancelable = true

    private var enableCheckClipBoard = true


    /**
     * textColor is a color resource id, not a color value, and defaults to white; the view is made
     * visible because it can start hidden.
     */
    fun setRightTitle(text: String, onClickListener: View.OnClickListener, @ColorRes textColor: Int = R.color.white) {
        val rightTitle = findViewById<View>(R.id.rightTitle) as TextView
        rightTitle.text = text
        (findViewById<View>(R.id.rightTitle) as TextView).setTextColor(resources.getColor(textColor))
        findViewById<View>(R.id.rightTitle).setOnClickListener(onClickListener)
        rightTitle.setVisibility(View.VISIBLE)
    }

    /**
     * Posting through runOnUiThread lets background callers dismiss the dialog; on the UI thread
     * the task runs at once.
     */
    override fun dismissDialog() {
        runOnUiThread(Thread(DialogDismissTask(this)))
    }

    fun enableCopyTaoBao(isTaoBaoEnable: Boolean) {
        this.isTaoBaoEnable = isTaoBaoEnable
    }

    /**
     * Plays the exit animation pair after each finish, so every subclass closes with the same
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.exit_to_left_enter, R.anim.exit_to_right_exit)
    }

    fun hideBack() {
        findViewById<View>(R.id.toolbar_back).setVisibility(View.GONE)
    }

    /**
     * The divider line is hidden along with the toolbar; a missing toolbar view is tolerated
     * through the nullable cast.
     */
    fun hideTitleBar() {
        val toobar = findViewById<View>(R.id.toolbar) as RelativeLayout?
        toobar?.setVisibility(View.GONE)
        hideTitleLine()
    }

    fun hideTitleLine() {
        val line = findViewById<View>(R.id.line)
        line?.setVisibility(View.GONE)
    }

    /**
     * Delegates to the LoadingLayout in loading_frame, which receives msg and reloadStatusCode
     * unchanged.
     */
    fun loadError(msg: String, reloadStatusCode: Int) {
        (findViewById<View>(R.id.loading_frame) as LoadingLayout).failedLoading(msg, reloadStatusCode)
    }

    /**
     * Hides the whole loading frame; startLoading makes it visible again.
     */
    fun loadSuccess() {
        findViewById<View>(R.id.loading_frame).setVisibility(View.GONE)
    }

    /**
     * Order matters: super.setContentView must install the toolbar shell before the back button
     * lookup, and setTitleTheme runs after it because it looks up toolbar views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_to_left_enter, R.anim.enter_to_left_exit)
        publishSubject.onNext(ActivityLifeCircleEvent.CREATE)
        // Calls the superclass version directly, because this class's setContentView inflates into
        // layContainer, which only exists once this layout is set.
        super.setContentView(R.layout.layout_toobar)

        //标题栏返回键 初始化
        (findViewById<View>(R.id.toolbar_back) as ImageView).setOnClickListener(BackPressClickListener(this))

        mApp = App.instance
        // The activity is registered with App here and removed in onDestroy, which keeps App's
        // activity list in step with the lifecycle.
        mApp?.pushActivity(this)
        // Sets the default look. Subclasses can call setTitleTheme again after super.onCreate to
        // recolor.
        setTitleTheme(R.color.colorPrimary)
        hideTitleLine()
    }

    override fun onDestroy() {
        super.onDestroy()
        publishSubject.onNext(ActivityLifeCircleEvent.DESTROY)
        mApp?.removeActivity(this)
    }


    override fun onPause() {
        super.onPause()
        isForeGround = false
        // Ends the analytics page session; onResume starts it again.
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        isForeGround = true
        MobclickAgent.onResume(this)
        publishSubject.onNext(ActivityLifeCircleEvent.RESUME)
        // The system clipboard is taken from the application context. A null or empty lastQuery
        // leaves the clipboard unchanged.
        if (isTaoBaoEnable) {
            val cm = App.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (!AppConfig.INSTANCE.lastQuery.isNullOrEmpty()) {
                cm.setPrimaryClip(ClipData.newPlainText(null, AppConfig.INSTANCE.lastQuery))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        publishSubject.onNext(ActivityLifeCircleEvent.START)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Higher trim levels are more severe, so runGc runs only from MODERATE (60) up; for
        // example, TRIM_MEMORY_UI_HIDDEN (20) or TRIM_MEMORY_BACKGROUND (40) skip it.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            App.instance.runGc()
        }
    }

    fun setCashOutTitleTheme(titleTheme: Int) {
        val layout = findViewById<View>(R.id.toolbar) as RelativeLayout
        if (layout.getAlpha() < 0.5) {
        }
        // Only the toolbar background changes, from the color resource titleTheme; status bar and
        // text colors keep their current values.
        findViewById<View>(R.id.toolbar).setBackgroundColor(resources.getColor(titleTheme))

    }

    fun setCashTitleTheme(titleTheme: Int) {
        val layout = findViewById<View>(R.id.toolbar) as RelativeLayout
        if (layout.getAlpha() < 0.5) {
        }
        // Sets the same background as setCashOutTitleTheme: the color resource titleTheme on the
        // toolbar, nothing else.
        findViewById<View>(R.id.toolbar).setBackgroundColor(resources.getColor(titleTheme))

    }

    /**
     * btmId is a drawable resource id; the image starts hidden until this makes it visible.
     */
    fun setCloseImg(btmId: Int, listener: View.OnClickListener) {
        (findViewById<View>(R.id.closeImage) as ImageView).setImageResource(btmId)
        findViewById<View>(R.id.closeImage).setOnClickListener(listener)
        findViewById<View>(R.id.closeImage).setVisibility(View.VISIBLE)
    }

    override fun setContentView(layoutResID: Int) {
        // attachToRoot is true, so subclass content is added under the toolbar inside layContainer
        // instead of replacing the window content.
        layoutInflater.inflate(layoutResID, findViewById<View>(R.id.layContainer) as LinearLayout, true)
    }

    fun setLoadingDialogCanCancel(canCancel: Boolean) {
        loadingDialogCancelable = canCancel
    }

    /**
     * btmId is a drawable resource id shown on the refresh image, which becomes visible with the
     * given listener.
     */
    fun setRefreshImg(btmId: Int, listener: View.OnClickListener) {
        (findViewById<View>(R.id.refreshImage) as ImageView).setImageResource(btmId)
        findViewById<View>(R.id.refreshImage).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.refreshImage).setOnClickListener(listener)
    }

    /**
     * The drawable goes on the start side of the right title, before its text.
     */
    fun setRightTitleImg(iconResId: Int) {
        (findViewById<View>(R.id.rightTitle) as TextView).setCompoundDrawablesWithIntrinsicBounds(
            resources.getDrawable(iconResId),
            null,
            null,
            null
        )
    }

    fun setTitle(title: String) {
        val mTv = findViewById<View>(R.id.toolbar_title) as TextView
        mTv.text = title
        mTv.isSelected = true
    }

    fun setTitleTheme(@ColorRes titleTheme: Int) {
        var titleTheme = titleTheme
        // Zero or negative ids fall back to colorPrimary, so callers can pass 0 for the default.
        if (titleTheme <= 0) {
            titleTheme = R.color.colorPrimary
        }

        // colorPrimary gets a white back arrow and white texts, and the status bar is made
        // translucent over the toolbar, not given a solid color.
        if (titleTheme == R.color.colorPrimary) {
            (findViewById<View>(R.id.toolbar_back) as ImageView).setBackgroundResource(R.drawable.title_bg_button)
            (findViewById<View>(R.id.toolbar_back) as ImageView).setImageResource(R.mipmap.icon_return_arrow_white)
            (findViewById<View>(R.id.toolbar_title) as TextView).setTextColor(
                resources
                    .getColor(R.color.white)
            )
            (findViewById<View>(R.id.rightTitle) as TextView).setTextColor(resources.getColor(R.color.white))
            StatusBarUtil.setTranslucentForImageView(this, 0, findViewById<View>(R.id.toolbar) as RelativeLayout)
        } else {
            // home_status uses the same white foreground as colorPrimary; any other color gets a
            // black arrow and colorPrimary texts. Both cases give the status bar titleTheme as a
            // solid color.
            if (titleTheme == R.color.home_status) {
                (findViewById<View>(R.id.toolbar_back) as ImageView).setBackgroundResource(R.drawable.title_bg_button)
                (findViewById<View>(R.id.toolbar_back) as ImageView).setImageResource(R.mipmap.icon_return_arrow_white)
                (findViewById<View>(R.id.toolbar_title) as TextView).setTextColor(
                    resources
                        .getColor(R.color.white)
                )
                (findViewById<View>(R.id.rightTitle) as TextView).setTextColor(resources.getColor(R.color.white))
            } else {
                (findViewById<View>(R.id.toolbar_back) as ImageView).setImageResource(R.mipmap.icon_return_arrow_black)
                (findViewById<View>(R.id.toolbar_title) as TextView).setTextColor(
                    resources
                        .getColor(R.color.colorPrimary)
                )
                (findViewById<View>(R.id.rightTitle) as TextView).setTextColor(
                    resources
                        .getColor(R.color.colorPrimary)
                )
                (findViewById<View>(R.id.toolbar_back) as ImageView).setBackgroundResource(R.drawable.title_bg_button)
            }
            StatusBarUtil.setColor(this, resources.getColor(titleTheme), 0)

        }
        // Every branch ends here, with light status bar mode and the toolbar background set to
        // titleTheme.
        StatusBarUtil.setLightMode(this)
        (findViewById<View>(R.id.toolbar) as RelativeLayout).setBackgroundColor(resources.getColor(titleTheme))
    }


    override fun showDialog(msg: String) {
        // An empty msg is replaced by a default loading text.
        val tip = if (msg.length == 0) "加载中..." else msg
        if (mDialog == null) {
            mDialog = DialogHelper.createTipDialog(this, tip)
        }
        // Shows the dialog only if it is not already showing and the activity is not finishing.
        if (!mDialog!!.isShowing && !this.isFinishing) {
            runOnUiThread(Thread(DialogShowTask(this)))
        }
        mDialog?.setCancelable(loadingDialogCancelable)
    }

    /**
     * Every startActivity through this class, including calls from subclasses, uses the same enter
     * animation pair as onCreate.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.enter_to_left_enter, R.anim.enter_to_left_exit)
    }

    /**
     * Makes the loading frame visible and wraps retryBtListener in a RetryClickListener on its
     * reload button. loadError or loadSuccess later changes or hides the frame.
     */
    protected fun startLoading(retryBtListener: View.OnClickListener) {
        isEnableLoading = true
        val loadingLayout = findViewById<View>(R.id.loading_frame) as LoadingLayout
        loadingLayout.visibility = View.VISIBLE
        loadingLayout.reloadButton.setOnClickListener(RetryClickListener(this, retryBtListener))
    }

    override fun toast(msg: String) {
        ToastUtil.showToast(msg)
    }

    fun transparentBgEnable() {
        // Hides the toolbar and divider, then clears the content background so the window behind
        // shows through.
        hideTitleBar()
        (findViewById<View>(R.id.layContainer) as LinearLayout).setBackgroundColor(resources.getColor(R.color.transparent))
    }

}
