/*
 * Serves as the reward callback for the game video. When the ad reports a reward, it sends an
 * add-coin request, and GameBannerRewardObserver handles the reply.
 */
package com.obdeno.bookkeeping.ad.view;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.ads.AdFlowListener;
import com.obdeno.bookkeeping.network.XtmHttp;

/**
 * Reward callback of the game video: claims the play-time coins once the video has rewarded.
 */
final class GameBannerCallback extends AdFlowListener {
    final GameVideoClickListener videoClickListener;

    GameBannerCallback(GameVideoClickListener gameVideoClickListener) {
        this.videoClickListener = gameVideoClickListener;
    }

    @Override
    public void onRewarded() {
        VideoPopupObserver popup = videoClickListener.owner;
        // Uses coin type GAME_COIN_TYPE (10) with the reward type and activity held by the popup
        // observer that opened the dialog.
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().addCoin(GameRewardCallback.GAME_COIN_TYPE, 0, popup.rewardType, ""),
                new GameBannerRewardObserver(this, popup.activity, true, true), 0L);
    }
}
