/*
 * Runs the lucky-wheel screen. onCreate registers with EventBus, loads the wheel info over the
 * network and offers a retry that repeats the load. startSpin sends the turntable request through
 * WheelSurfObserver, guarded by the spinning flag. When the wheel stops, the prize name is mapped
 * to a wheel position and shown in a PrizeDialog. Events on the main thread keep the loop going: a
 * dismissed reward dialog spins again if auto-wheel is on, and a coin refresh reloads the wheel
 * info.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util.ToastUtil
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.customview.wheelsruf.view.WheelSurfView
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.util.UserSettings
import kotlinx.android.synthetic.main.activity_wheel_surf.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 幸运转盘抽豪礼页面
 */
class WheelSurfUI : BaseActivity() {

    /**
     * Raised before each turntable request so a call made while one is pending only shows a toast;
     * this class never lowers it, but it is a public var.
     */
    var spinning = false
    var lastPrize = 0

    // prize name -> position on the wheel
    private val coin1Id = 1
    private val coin2Id = 3
    private val coin3Id = 5
    private val coin4Id = 7
    private val gift1Id = 6
    private val gift2Id = 8
    private val gift3Id = 2
    private val gift4Id = 4

    /**
     * Maps a prize name from the rotation callback to its wheel position, so "gift3" gives 2 and
     * an unknown name gives 0. Coins sit on the odd positions 1, 3, 5 and 7 and gifts on the even
     * ones 2, 4, 6 and 8.
     */
    private fun prizeIndex(prizeName: String): Int = when (prizeName) {
        "coin1" -> coin1Id
        "coin2" -> coin2Id
        "coin3" -> coin3Id
        "coin4" -> coin4Id
        "gift1" -> gift1Id
        "gift2" -> gift2Id
        "gift3" -> gift3Id
        "gift4" -> gift4Id
        else -> 0
    }

    private fun startSpin() {
        if (spinning) {
            ToastUtil.showToast("正在抽奖中，请稍后")
            return
        }
        // The flag is raised before the request goes out, so any later call is turned away until
        // something resets it.
        spinning = true
        val call = App.xtmService.clickTurntable()
        XtmHttp.toSubscribe(call, WheelSurfObserver(this, this, false, true))
    }

    /**
     * Called from onCreate, from the loading retry and on REFRESH_COIN events; WheelInfoObserver
     * gets this activity for its first two arguments.
     */
    private fun loadWheelInfo() {
        val call = App.xtmService.wheelInfo()
        XtmHttp.toSubscribe(call, WheelInfoObserver(this, this, true, true))
    }

    private fun refreshAutoSwitch() {
        val bg = if (UserSettings.getAutoWheel()) R.drawable.sp_wheelsurf_open else R.drawable.sp_wheelsurf_close
        tv_auto_switch.setBackgroundResource(bg)
    }

    private fun loadBanner() {
        express_container.loadBanner(this, "WheelSurfBanner", 307, 204, null)
    }

    private fun initView() {
        refreshAutoSwitch()
        loadBanner()

        tv_auto_switch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flips the stored setting first and then redraws from it, so the switch always
                // shows the saved value.
                UserSettings.setAutoWheel(!UserSettings.getAutoWheel())
                refreshAutoSwitch()
            }

        })

        tv_rules.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ToastUtil.showToast("文案待定")
            }

        })

        // Rotation events go to a WheelSurfRotateListener holding this activity; the end callback
        // below opens the prize dialog.
        wheelSurfView.setOnRotateListener(WheelSurfRotateListener(this))
        wheelSurfView.setRotateListener(object : WheelSurfView.RotateListen {
            override fun end(prizeName: String?) {
                val prizeDialog = PrizeDialog()
                val b = Bundle()
                // The prizeName!! assertion throws if the wheel reports a null name.
                b.putInt("index", prizeIndex(prizeName!!))
                b.putString("prizeName", prizeName)

                prizeDialog.arguments = b
                // commitAllowingStateLoss adds the dialog even after the activity's state has been
                // saved, without throwing.
                supportFragmentManager.beginTransaction().add(prizeDialog, "prizeDialog").commitAllowingStateLoss()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_wheel_surf)
        setTitle("幸运转盘抽豪礼")
        initView()
        loadWheelInfo()
        // The retry listener handed to startLoading simply loads the wheel info again.
        startLoading(object : View.OnClickListener {
            override fun onClick(v: View?) {
                loadWheelInfo()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a rotation ending after destroy cannot reload data or add a dialog to a
        // dead activity.
        wheelSurfView.setRotateListener(null)
        wheelSurfView.setOnRotateListener(null)
        // After unregistering, EventBus no longer delivers events to this destroyed instance.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CmdEvent) {
        // Both checks run independently. A dismissed reward dialog starts another spin only while
        // auto-wheel is on, and startSpin still refuses while spinning is set.
        if (event == CmdEvent.REWARD_DIALOG_DISMISS) {
            val isAutoWheel: Boolean = UserSettings.getAutoWheel()
            if (isAutoWheel) {
                startSpin()
            }
        }
        if (event == CmdEvent.REFRESH_COIN) {
            loadWheelInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.info("hhh---,onResume")

    }

    companion object {

        fun start(context: Context) {
            ActivityNavigator.startActivity(context, WheelSurfUI::class.java, false, null)
        }

        /**
         * These wrappers give other classes access to the private steps, the prize mapping and the
         * coin positions.
         */
        @JvmStatic fun triggerSpin(ui: WheelSurfUI) = ui.startSpin()
        @JvmStatic fun triggerLoadWheelInfo(ui: WheelSurfUI) = ui.loadWheelInfo()
        @JvmStatic fun triggerRefreshAuto(ui: WheelSurfUI) = ui.refreshAutoSwitch()
        @JvmStatic fun triggerLoadSuccess(ui: WheelSurfUI) = ui.loadSuccess()
        @JvmStatic fun triggerLoadError(ui: WheelSurfUI, msg: String, code: Int) = ui.loadError(msg, code)
        @JvmStatic fun mapPrize(ui: WheelSurfUI, prizeName: String) = ui.prizeIndex(prizeName)
        @JvmStatic fun coin1Id(ui: WheelSurfUI) = ui.coin1Id
        @JvmStatic fun coin2Id(ui: WheelSurfUI) = ui.coin2Id
        @JvmStatic fun coin3Id(ui: WheelSurfUI) = ui.coin3Id
        @JvmStatic fun coin4Id(ui: WheelSurfUI) = ui.coin4Id
    }
}
