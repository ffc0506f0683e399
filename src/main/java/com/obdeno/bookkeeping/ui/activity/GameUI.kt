/*
 * Hosts the game screen. On creation it registers for EventBus events, loads the top banner and
 * starts view setup on a worker thread; on destruction it calls a series of b_2 methods and then
 * unregisters. The user's gold balance is fetched through loadUserGold, which runs when a
 * REFRESH_COIN or LOGIN event arrives or when another class calls refreshUserGold. The overrides
 * named a log play, ad and click details, and the play-time override also requests coins for the
 * seconds played.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.os.Bundle
import com.cmcm.cmgame.b_2
import com.cmcm.cmgame.j
import com.cmcm.cmgame.l
import com.cmcm.cmgame.n
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ClickEvent
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.Logger
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.concurrent.thread

class GameUI : BaseActivity(), j, n, l {

    companion object {
        /**
         * Lets code outside the class trigger the private gold reload on a given instance.
         */
        fun refreshUserGold(startGameUI: GameUI) {
            startGameUI.loadUserGold()
        }

        fun start(context: Context, gameId: String) {
            val bundle = Bundle()
            bundle.putString("gameId", gameId)
            ActivityNavigator.startActivity(context, GameUI::class.java, false, bundle)
        }

        /**
         * launch and onGameClicked are aliases that behave exactly like start.
         */
        fun launch(context: Context, gameId: String) = start(context, gameId)

        fun onGameClicked(context: Context, gameId: String) = start(context, gameId)
    }

    private fun loadUserGold() {
        XtmHttp.toSubscribe(App.xtmService.getGoldIs(),
            GameBalanceObserver(this, this, false, false))
    }

    private fun loadTopBanner() {
        XtmHttp.toSubscribe(App.xtmService.getInfoByCateTag("GameTopBanner"),
            BannerAdObserver(this, this, false, false))
    }

    private fun initView() {
        // GameUiPostAction runs on a new background thread, not the main thread.
        thread { GameUiPostAction(this).postToUiThread() }
    }

    /**
     * Only playTimeInSeconds reaches the server request, and it is also handed to
     * GameCoinObserver; gameId is used just for logging.
     */
    override fun a(gameId: String, playTimeInSeconds: Int) {
        Logger.info("hhh---,play game ：$gameId playTimeInSeconds : $playTimeInSeconds")
        XtmHttp.toSubscribe(App.xtmService.getGameCoin(playTimeInSeconds),
            GameCoinObserver(this, playTimeInSeconds, this, false, true))
    }

    override fun a(gameId: String, adType: Int, adAction: Int) {
        Logger.info("hhh---,onGameAdAction gameId: " + gameId + " adType: " + adType + " adAction: " + adAction)
    }

    override fun a(gameName: String, gameID: String) {
        Logger.info("hhh---,$gameID----$gameName")
        // Reports the click_game analytics event with the game id as its parameter.
        MobclickAgent.onEvent(this, ClickEvent.click_game.eventName,
            ClickEvent.click_game.toParamMap(gameID))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        transparentBgEnable()
        setContentView(2131427383)
        loadTopBanner()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        b_2.i()
        // The cast to n selects the overload of b_2.a that takes an n when passing null.
        b_2.a(null as n?)
        b_2.j()
        b_2.h()
        b_2.g()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CmdEvent) {
        if (event == CmdEvent.REFRESH_COIN || event == CmdEvent.LOGIN) {
            loadUserGold()
        }
    }
}
