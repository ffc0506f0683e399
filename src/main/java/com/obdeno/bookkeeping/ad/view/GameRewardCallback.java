package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.network.XtmHttp;

/**
 * Claim button of the game reward dialog when no video is offered: claims the play-time coins
 * directly.
 */
final class GameRewardCallback implements View.OnClickListener {
    /** Coin type of the game play-time reward. */
    static final int GAME_COIN_TYPE = 10;
    final VideoPopupObserver popupObserver;
    final AdDialogs.FullWidthDialog dialog;

    GameRewardCallback(VideoPopupObserver videoPopupObserver, AdDialogs.FullWidthDialog fullWidthDialog) {
        this.popupObserver = videoPopupObserver;
        this.dialog = fullWidthDialog;
    }

    @Override
    public void onClick(View view) {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().addCoin(GAME_COIN_TYPE, 0, popupObserver.rewardType, ""),
                new GameRewardCoinObserver(this, popupObserver.activity, true, true), 0L);
    }
}
