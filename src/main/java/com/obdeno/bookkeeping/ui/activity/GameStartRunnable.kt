/*
 * Sets up the game screen when run. It reads gameId from the activity's intent extras, refreshes
 * the user's gold and passes the activity to the GameView and to com.cmcm.cmgame.b_2 under both
 * cast types. It calls b_2.b only for a non-empty gameId and wires the close button.
 */
package com.obdeno.bookkeeping.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.cmcm.cmgame.GameView
import com.obdeno.bookkeeping.R

internal class GameStartRunnable(private val owner: GameUiPostAction) : Runnable {
    @JvmField val postAction = owner
    override fun run() {
        // The extras!! assertion throws if the activity was started without extras.
        val gameId = owner.gameUi.intent.extras!!.getString("gameId")
        GameUI.refreshUserGold(this.owner.gameUi)
        val gameView = owner.gameUi.findViewById<View>(R.id.gameView) as GameView
        gameView.a(this.owner.gameUi)
        com.cmcm.cmgame.b_2.a(this.owner.gameUi as com.cmcm.cmgame.j)
        com.cmcm.cmgame.b_2.a(this.owner.gameUi as com.cmcm.cmgame.n)
        if (!TextUtils.isEmpty(gameId)) {
            com.cmcm.cmgame.b_2.b(gameId)
        }
        owner.gameUi.findViewById<LinearLayout>(R.id.ll_my_walle_break).setOnClickListener(CloseClickListener(this))
    }
}
