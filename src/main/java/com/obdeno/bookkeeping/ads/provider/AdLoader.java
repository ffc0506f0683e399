/*
 * Picks which ad to show and starts ad requests, all through one shared instance. selectAd scans a
 * server list for an own ad that is inside its show window. getPlatform alternates platforms with
 * a per-position counter kept in UserSettings, and reset clears that counter. Every load or show
 * method ends in the same request, whose answer goes to a BannerAdObserver built around the
 * caller's listener.
 */
package com.obdeno.bookkeeping.ads.provider;

import android.text.TextUtils;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.AdFlowListener;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.bean.StartRet;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.TimeUtil;
import com.obdeno.bookkeeping.util.UserSettings;

import java.util.HashMap;
import java.util.List;

/**
 * Chooses ads: the app's own screen ad in its show window, the third-party platform of a position
 * (Kvalue "tenxun" turns, then Nvalue "chuanshanjia" turns, counted per day), and the reward videos.
 */
public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();
    /**
     * Lower-case alias that refers to the same single object as INSTANCE.
     */
    public static final AdLoader instance = INSTANCE;

    /**
     * Returns the first item, in list order, that has an empty apiPlatform and whose show window
     * contains serverTime as judged by TimeUtil.isInTimeRange. Returns null when nothing matches
     * or the list is empty.
     */
    public final AdInfoRet.BannerAdItem selectAd(List<AdInfoRet.BannerAdItem> list, long serverTime) {
        for (AdInfoRet.BannerAdItem item : list) {
            if (TextUtils.isEmpty(item.getApiPlatform()) && TimeUtil.isInTimeRange(item.getShowStartTime(), item.getShowEndTime(), serverTime)) {
                return item;
            }
        }
        return null;
    }

    public final String getPlatform(String position) {
        StartRet.AdParameterBean p = UserSettings.getAdParameter();
        boolean splash = "Splash".equals(position);
        // Splash uses its own pair of turn counts; every other position shares the general pair.
        int k = splash ? p.getKvalueSplash() : p.getKvalue(), n = splash ? p.getNvalueSplash() : p.getNvalue();
        // When no turns are configured it returns "" and the stored counter is left unchanged.
        if (k + n <= 0) {
            return "";
        }
        HashMap<String, Integer> history = UserSettings.getAdHistory();
        // The count is read before it is incremented, so the first call for a position sees 0.
        int count = history.containsKey(position) ? history.get(position) : 0;
        history.put(position, count + 1);
        UserSettings.setAdHistory(history);
        // With k=2 and n=1, counts 0 and 1 give "tenxun" and count 2 gives "chuanshanjia". Count 3
        // wraps back to "tenxun".
        return count % (k + n) < k ? "tenxun" : "chuanshanjia";
    }

    /**
     * Drops the counters of all positions, so the next getPlatform call for any position starts
     * again from count 0.
     */
    public final void reset() {
        UserSettings.setAdHistory(new HashMap<>());
    }

    public final void loadAd(BaseActivity activity, String position, AdFlowListener listener) {
        XtmHttp.INSTANCE.toSubscribe(App.getXtmService().getInfoByCateTag(position), new BannerAdObserver(listener, activity, activity, false, false), 0L);
    }

    public final void showVideoAd(BaseActivity activity, String position, AdFlowListener listener) {
        loadAd(activity, position, listener);
    }

    public final void showRewardVideo(BaseActivity activity, String position, AdFlowListener listener) {
        loadAd(activity, position, listener);
    }

    public static void loadVideoAd(BaseActivity activity, String position, AdFlowListener listener) {
        INSTANCE.loadAd(activity, position, listener);
    }

    private AdLoader() {
    }
}
