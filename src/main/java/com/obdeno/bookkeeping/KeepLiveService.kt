/*
 * Keeps a foreground notification showing either a countdown to the next reward or a prompt to
 * claim one. Each start command, and each REFRESH_COIN or LOGIN event, first posts the claim-ready
 * state with zero seconds. It then requests the red-packet coin data through XtmHttp, passing a
 * KeepLiveObserver that is bound to this service. The service registers with EventBus when
 * started, and on destroy it unregisters and cancels any countDownTimer.
 */
package com.obdeno.bookkeeping

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.util.TimeUtil
import rx.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KeepLiveService : Service(), IBaseNetView {
    override val publishSubject: PublishSubject<ActivityLifeCircleEvent> = PublishSubject.create<ActivityLifeCircleEvent>()
    /**
     * A serverTime above zero shows the formatted time remaining, while zero or less shows the
     * claim-ready text, as refreshRedPacketCoin does by passing 0.
     */
    private fun showNotification(serverTime: Int) {
        var builder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            var name = "jufengbk"
            var desc = name + "Channel"
            var importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(name, desc, importance)
            mChannel.enableVibration(false)
            mChannel.enableLights(false)
            mChannel.setSound(null, null)
            // Calling this on every redraw with the same channel id does not create a second
            // channel.
            notificationManager.createNotificationChannel(mChannel)
            builder = NotificationCompat.Builder(this, name)
            // On API 26 and later the channel's disabled sound, vibration and lights govern
            // alerts, not these builder defaults.
            builder.setDefaults(Notification.DEFAULT_ALL)
        } else {
            // With no channel before API 26, alerts are silenced on the builder, and
            // setOnlyAlertOnce stops repeated redraws from alerting again.
            builder = NotificationCompat.Builder(this)
            builder.setVibrate(null)
            builder.setVibrate(LongArray(0))
            builder.setSound(null)
            builder.setLights(0, 0, 0)
            builder.setOnlyAlertOnce(true)
        }
        val bundle = Bundle()
        // BlankActivity receives this extra when the button or the notification body is tapped.
        bundle.putString("Push_Url", "bk://app/task")
        val intent = Intent(this, BlankActivity::class.java)
        intent.putExtras(bundle)
        var pendingIntent = android.app.PendingIntent.getActivity(this, 0, intent, 0)
        val views = RemoteViews(packageName, R.layout.remote_checkin_content_layout)
        val text: String
        if (serverTime > 0) {
            views.setTextViewText(R.id.tv_red_left, "距离下一次领红包：${TimeUtil.formatSeconds2(serverTime)}")
            views.setTextViewText(R.id.tv_red_bag_tip, "连续签到得现金红包")
            text = "去赚金币"
        }else{
            views.setTextViewText(R.id.tv_red_left, "你有一个红包待领取")
            views.setTextViewText(R.id.tv_red_bag_tip, "每半小时可领取一次")
            text = "立即领取"
        }
        views.setTextViewText(R.id.btn, text)
        views.setOnClickPendingIntent(R.id.btn, pendingIntent)
        // The same RemoteViews serves the collapsed and expanded layouts, so both show identical
        // text.
        builder.setContent(views).setCustomBigContentView(views).setContentIntent(pendingIntent).setSmallIcon(R.mipmap.ic_launcher)
        var notification = builder.build()
        // Because the id is fixed at 222, each call replaces the single foreground notification
        // instead of adding another.
        startForeground(222, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("hhh---,onStartCommand")
        // onStartCommand runs for every start request, and EventBus throws if a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        refreshRedPacketCoin()
        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // which may then be null, is not read.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("hhh---,onDestroy")
        countDownTimer?.cancel()
        countDownTimer = null
        if (EventBus.getDefault().isRegistered(this@KeepLiveService))
            EventBus.getDefault().unregister(this@KeepLiveService)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.log("hhh---,onUnbind")
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.log("hhh---,onBind")
        // Returning null refuses binding, so the service runs only by being started.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Logger.log("hhh---,onCreate")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(cmdEvent: CmdEvent) {
        // Other CmdEvent values are ignored; MAIN mode keeps notification updates on the main
        // thread.
        if (cmdEvent == CmdEvent.REFRESH_COIN || cmdEvent == CmdEvent.LOGIN) {
            refreshRedPacketCoin()
        }
    }

    private fun refreshRedPacketCoin() {
        // The notification is posted before the network reply arrives, so the service is in the
        // foreground straight away.
        showNotification(0)
        XtmHttp.toSubscribe(App.xtmService.getRedPacketCoin(), KeepLiveObserver(this, this, false, false))
    }

    var countDownTimer: CountDownTimer? = null

    /**
     * These IBaseNetView hooks do nothing because a service has no dialog or toast UI of its own.
     */
    override fun dismissDialog() {
    }

    override fun showDialog(msg: String) {
    }

    override fun toast(msg: String) {
    }

    /** Accessor the Java observers use. */
    companion object {
        /**
         * This lets code outside the class redraw the notification through the private
         * showNotification.
         */
        @JvmStatic fun showNotificationFor(service: KeepLiveService, seconds: Int) = service.showNotification(seconds)
    }
}
