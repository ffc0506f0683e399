/*
 * Launch screen that starts the presenter's startup request, reacts to its callbacks, and then
 * routes to the guide, the home screen, a cached full-screen ad or a third-party splash ad. A
 * single Handler created in initViews carries the delayed steps as message codes, and
 * handleMessage maps them to openHome, openGuide, a presenter retry or showScreenAd. Failures
 * schedule a presenter retry three seconds later, while a successful start leads to
 * startSplashFlow. Several callers remove pending messages before posting, so an earlier scheduled
 * route is dropped; onDestroy clears them all and nulls the handler.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.NotificationHelper;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ads.provider.AdLoader;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.login.StartPresenter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppDownloader;
import com.obdeno.bookkeeping.util.CommonUtils;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.ImageLoader;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.ScreenUtil;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.util.AppConfig.ServerConfig;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashOrder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 启动Activity
 */
public final class WelcomeUI extends BaseActivity implements Handler.Callback, StartPresenter.StartView {

    public static final Companion Companion = new Companion(null);

    /**
     * Message codes dispatched by handleMessage: 1 opens home, 2 opens the guide, 3 reruns
     * presenter init, 4 shows the cached screen ad.
     */
    private final int MSG_HOME = 1;

    private final int MSG_GUIDE = 2;

    private StartPresenter presenter;

    private final int MSG_PRESENTER_INIT = 3;

    /**
     * Time value passed by the presenter to onTimeout and forwarded to AdLoader.selectAd whenever
     * a stored screen ad is picked.
     */
    private long adRequestTime;

    private final int MSG_SHOW_AD = 4;

    /**
     * Set only when selectAd returned an ad whose image ImageLoader already has cached.
     */
    private boolean imageCached;

    /**
     * Created in showScreenAd and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    private Handler mHandler;

    /**
     * Delays in milliseconds: DELAY_SHORT comes before guide or home navigation, DELAY_LONG before
     * retrying presenter init after a failure.
     */
    private final long DELAY_SHORT = 1000L;

    private final long DELAY_LONG = 3000L;

    /**
     * Overwritten in onTimeout with the forNotification flag; when false and the chosen ad image
     * is cached, startSplashFlow shows the stored ad instead of a third-party splash.
     */
    private boolean splashEnabled = true;

    /**
     * Deep link for openHome; while it is empty, openHome falls back to the data Uri of the intent
     * that launched this screen.
     */
    private String uriString = "";

    /**
     * Timeout in milliseconds handed to both splash SDK loads, and the delay of the fallback
     * message posted in startChuanshanjiaSplash.
     */
    private final int splashTimeout = 3000;

    /**
     * Same value as MSG_HOME, so handleMessage treats a posted ad-timeout message as the home
     * message and calls openHome.
     */
    private final int MSG_AD_TIMEOUT = 1;

    /**
     * Screen-ad entries for each third-party platform, filled by startSplashFlow from the stored
     * list; their platform id is used as the ad code id.
     */
    private AdInfoRet.BannerAdItem tencentAd;

    private AdInfoRet.BannerAdItem chuanshanjiaAd;

    /**
     * Created in startChuanshanjiaSplash from the TTAdSdk ad manager; loadChuanshanjiaSplash loads
     * nothing while it is null.
     */
    private TTAdNative ttAdNative;

    private SplashAD tencentSplashAd;

    /**
     * Set to the current time when the tenxun splash starts; splashFinished is only written
     * through setSplashFinished.
     */
    private long splashStartTime;

    private boolean splashFinished;

    private SplashOrder splashOrder;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Checks that the context is non-null, then starts WelcomeUI through ActivityNavigator.
         */
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            ActivityNavigator.startActivity(context, WelcomeUI.class, false, null);
        }

        /** Reopens the splash after a long stay in the background when a screen ad is stored; never on first run. */
        public final void openSplashIfNeeded(Context context) {
            if (!UserSettings.isFirstOpen() && !UserSettings.getScreenAdInfo().isEmpty()) {
                start(context);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static accessors taking the activity as $this let the listener and timer classes in this
     * package read and change private state and run private steps.
     */
    public static final void triggerJpushCheck(WelcomeUI $this) {
        $this.checkJpushToken();
    }

    public static final void setAdRequestTime(WelcomeUI $this, long time) {
        $this.adRequestTime = time;
    }

    public static final void setUriString(WelcomeUI $this, String value) {
        $this.uriString = value;
    }

    public static final void setSplashEnabled(WelcomeUI $this, boolean value) {
        $this.splashEnabled = value;
    }

    public static final long getDelayShort(WelcomeUI $this) {
        return $this.DELAY_SHORT;
    }

    public static final void setSplashFinished(WelcomeUI $this, boolean value) {
        $this.splashFinished = value;
    }

    public static final Handler getHandler(WelcomeUI $this) {
        return $this.mHandler;
    }

    public static final int getMsgPresenterInit(WelcomeUI $this) {
        return $this.MSG_PRESENTER_INIT;
    }

    public static final int getMsgHome(WelcomeUI $this) {
        return $this.MSG_HOME;
    }

    /**
     * Throws through Intrinsics if the presenter is read before initViews has created it.
     */
    public static final StartPresenter getPresenter(WelcomeUI $this) {
        StartPresenter presenter = $this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    public static final long getDelayLong(WelcomeUI $this) {
        return $this.DELAY_LONG;
    }

    /**
     * Runs the login or splash step through checkLoginState first, then uploads the device token
     * only when a push token is already stored; an empty token skips the upload.
     */
    private final void checkJpushToken() {
        checkLoginState();
        String jgToken = UserSettings.getJpushToken();
        Intrinsics.checkExpressionValueIsNotNull(jgToken, "UserInfoModel.getJpushToken()");
        if (!(jgToken.length() == 0)) {
            StartPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            presenter.uploadDeviceToken(this);
        }
    }

    public static final CountDownTimer getCountDownTimer(WelcomeUI $this) {
        return $this.countDownTimer;
    }

    /**
     * Chooses where the launch goes once startup succeeded; pending messages are cleared first so
     * an earlier scheduled route cannot also fire.
     */
    private final void startSplashFlow() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // A first launch goes to the guide after DELAY_SHORT without looking at any ads.
        if (UserSettings.isFirstOpen()) {
            if (mHandler == null) {
                return;
            }
            mHandler.sendEmptyMessageDelayed(MSG_GUIDE, DELAY_SHORT);
            return;
        }
        java.util.ArrayList adInfoList = UserSettings.getScreenAdInfo();
        Object selectedAd;
        // No stored screen ads means plain home navigation after 1000 ms.
        if (adInfoList == null || adInfoList.size() == 0) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MSG_HOME, DELAY_SHORT);
            }
            return;
        }

        // 尝试选择缓存的开屏广告
        AdLoader adLoader = com.obdeno.bookkeeping.ads.provider.AdLoader.INSTANCE;
        java.util.ArrayList infoList = UserSettings.getScreenAdInfo();
        Intrinsics.checkExpressionValueIsNotNull(infoList, "UserInfoModel.getScreenAdInfo()");
        // selectAd picks one stored ad using adRequestTime; its image must already be in the
        // ImageLoader cache for that stored ad to be shown.
        selectedAd = adLoader.selectAd(infoList, adRequestTime);
        if (selectedAd != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            AdInfoRet.BannerAdItem adItem = (AdInfoRet.BannerAdItem) selectedAd;
            imageCached = imageLoader.isCached(adItem.getImgUrl());
            // The stored image ad is used only when splash is disabled; with splashEnabled true
            // the flow falls through to the third-party splash choice.
            if (imageCached && !splashEnabled) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_AD, 0L);
                }
                return;
            }
        }

        // 按平台记录第三方开屏广告配置
        for (Object selectedObj : adInfoList) {
            // Every entry is scanned; a later entry with the same platform replaces an earlier
            // one, and entries of other platforms are ignored.
            AdInfoRet.BannerAdItem adItem = (AdInfoRet.BannerAdItem) selectedObj;
            String platform = adItem.getApiPlatform();
            // String switch: hashCode selects the case and equals confirms the exact platform
            // name.
            switch (platform.hashCode()) {
                case -877314092 : if (platform.equals("tenxun")) {
                    tencentAd = (AdInfoRet.BannerAdItem) selectedObj;
                }
                    break;
                case 1732951811 : if (platform.equals("chuanshanjia")) {
                    chuanshanjiaAd = (AdInfoRet.BannerAdItem) selectedObj;
                }
                    break;
            }
        }

        // 按配置的平台启动第三方开屏广告
        String platform = AdLoader.INSTANCE.getPlatform("Splash");
        // The platform AdLoader reports for "Splash" decides which SDK is launched; those branches
        // return without posting home, leaving navigation to the SDK listeners, plus the timeout
        // message on the chuanshanjia path.
        switch (platform.hashCode()) {
            case -877314092: if (platform.equals("tenxun")) {
                this.startTencentSplash();
                return;
            }
            break;
            case 1732951811: if (platform.equals("chuanshanjia")) {
                this.startChuanshanjiaSplash();
                return;
            }
            break;
        }

        // Any other platform value falls back to home after DELAY_SHORT.
        if (this.mHandler == null) {
            return;
        }

        this.mHandler.sendEmptyMessageDelayed(this.MSG_HOME, this.DELAY_SHORT);
    }

    /**
     * Cancels every pending message and asks the presenter to start again with the screen size;
     * used from onCreate and for the MSG_PRESENTER_INIT retry.
     */
    private final void clearHandlerAndInit() {
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        StartPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.startWithScreenSize();
    }

    public static final void launchChuanshanjiaSplash(WelcomeUI $this) {
        $this.startChuanshanjiaSplash();
    }

    public static final void clearHandlerAndInit(WelcomeUI $this) {
        $this.clearHandlerAndInit();
    }

    /**
     * Marks first open as done before leaving, so the next launch skips the guide; the launch Uri
     * and the isPush extra are passed on to GuideUI and this screen finishes.
     */
    private final void openGuide() {
        UserSettings.setFirstOpen(false);
        Intent currentIntent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(currentIntent, "intent");
        Uri data = currentIntent.getData();
        Intent guideIntent = new Intent(this, GuideUI.class);
        guideIntent.setData(data);
        guideIntent.putExtra("isPush", this.getIntent().getBooleanExtra("isPush", false));
        this.startActivity(guideIntent);
        this.finish();
    }

    private final void openHome() {
        // Uri.parse on an empty string still returns a Uri, so the isEmpty check is what switches
        // to the launch intent's data.
        Uri uri = Uri.parse(this.uriString);
        if (uri == null || TextUtils.isEmpty((CharSequence)this.uriString)) {
            Intent currentIntent = this.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(currentIntent, "intent");
            uri = currentIntent.getData();
        }

        Logger.info("MC welcome uri = " + uri);

        // Forwards the Uri and the isPush flag (false when absent) to HomeUI, then finishes so
        // back does not return to this screen.
        Intent homeIntent = new Intent(this, HomeUI.class);
        homeIntent.setData(uri);
        homeIntent.putExtra("isPush", this.getIntent().getBooleanExtra("isPush", false));
        this.startActivity(homeIntent);
        this.finish();
    }

    /**
     * Builds the ad slot with the chuanshanjia platform id (null if no entry was recorded) and the
     * full screen width and height, then loads with WelcomeSplashAdListener and splashTimeout.
     */
    private final void loadChuanshanjiaSplash() {
        Logger.info("hhh---,txSplashAd:" + (this.chuanshanjiaAd != null ? this.chuanshanjiaAd.getApiPlatformId() : null));
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.chuanshanjiaAd != null ? this.chuanshanjiaAd.getApiPlatformId() : null).setSupportDeepLink(true);
        ScreenUtil instance = ScreenUtil.getInstance(App.companion.getInstance());
        Intrinsics.checkExpressionValueIsNotNull(instance, "ScreenTools.instance(App.instance)");
        int w = instance.getScreenWidth();
        ScreenUtil impl = ScreenUtil.getInstance(App.companion.getInstance());
        Intrinsics.checkExpressionValueIsNotNull(impl, "ScreenTools.instance(App.instance)");
        AdSlot slot = builder.setImageAcceptedSize(w, impl.getScreenHeight()).build();
        if (this.ttAdNative != null) {
            this.ttAdNative.loadSplashAd(slot, new WelcomeSplashAdListener(this), this.splashTimeout);
        }
    }

    /**
     * Must run before clearHandlerAndInit, since it creates mHandler and presenter. It also stores
     * the version name prefixed with v in ServerConfig, so 2.1.0 becomes v2.1.0.
     */
    private final void initViews() {
        hideTitleBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        String version = App.companion.getInstance().getVersionName(this);
        ServerConfig.INSTANCE.setVersion("v" + version);
        mHandler = new Handler(this);
        CommonUtils.isNotificationEnabled(this);
        presenter = new StartPresenter(this, this);
    }

    /**
     * Shows the stored ad chosen by selectAd with the same adRequestTime; a null choice throws,
     * and in this class MSG_SHOW_AD is posted only by startSplashFlow right after a non-null
     * selection.
     */
    private final void showScreenAd() {
        int handleId = MSG_HOME;
        AdLoader adLoader = com.obdeno.bookkeeping.ads.provider.AdLoader.INSTANCE;
        java.util.ArrayList adInfoList = UserSettings.getScreenAdInfo();
        Intrinsics.checkExpressionValueIsNotNull(adInfoList, "UserInfoModel.getScreenAdInfo()");
        AdInfoRet.BannerAdItem adItem = adLoader.selectAd(adInfoList, adRequestTime);
        SimpleDraweeView imageView = (SimpleDraweeView) findViewById(R.id.iv_ad);

        if (adItem == null) {
            Intrinsics.throwNpe();
        }
        imageView.setImageURI(adItem.getImgUrl());
        TextView textView = (TextView) findViewById(R.id.tv_ad_count_down);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_ad_count_down");
        textView.setVisibility(View.VISIBLE);
        // Countdown length is the ad's lTime in seconds plus 100 ms, ticking every 1000 ms, so
        // lTime 3 gives 3100 ms; the timer, the skip label and the ad image listener all receive
        // MSG_HOME as their handle id.
        countDownTimer = new AdSkipCountDownTimer(this, handleId, adItem, adItem.getLTime() * 1000 + 100L, 1000L).start();
        TextView tvAdSkip = (TextView) findViewById(R.id.tv_ad_count_down);
        tvAdSkip.setOnClickListener(new SkipAdClickListener(this, handleId));
        SimpleDraweeView ivAd = (SimpleDraweeView) findViewById(R.id.iv_ad);
        ivAd.setOnClickListener(new AdBannerClickListener(this, adItem, handleId));
    }

    /**
     * Posts the fallback message before loading, so openHome still runs after splashTimeout unless
     * that message is removed first.
     */
    private final void startChuanshanjiaSplash() {
        this.ttAdNative = TTAdSdk.getAdManager().createAdNative(App.companion.getInstance());
        if (this.mHandler != null) {
            this.mHandler.sendEmptyMessageDelayed(this.MSG_AD_TIMEOUT, this.splashTimeout);
        }
        this.loadChuanshanjiaSplash();
    }

    /**
     * fetchAndShowIn both loads and shows the ad inside splash_container; splashOrder is built
     * from this activity with the same app id.
     */
    private final void startTencentSplash() {
        Logger.info("hhh---,txSplashAd:" + (this.tencentAd != null ? this.tencentAd.getApiPlatformId() : null));
        splashStartTime = System.currentTimeMillis();
        this.tencentSplashAd = new SplashAD(this, "YOUR_GDT_APP_ID", this.tencentAd != null ? this.tencentAd.getApiPlatformId() : null, new GdtSplashListener(this), this.splashTimeout);
        splashOrder = new SplashOrder(this, "YOUR_GDT_APP_ID");
        if (this.tencentSplashAd != null) {
            this.tencentSplashAd.fetchAndShowIn((FrameLayout) findViewById(R.id.splash_container));
        }
    }

    /**
     * Clears pending routes and retries presenter init after DELAY_LONG (3000 ms); with no
     * handler, nothing is retried.
     */
    @Override
    public void onStartFailed() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler == null) {
            return;
        }
        mHandler.sendEmptyMessageDelayed(MSG_PRESENTER_INIT, DELAY_LONG);
    }

    /**
     * Starts the image zip load, then hands version, content and url to AppDownloader with this
     * activity passed as both of its arguments.
     */
    @Override
    public void showAppInfo(String version, String content, String url) {
        Intrinsics.checkParameterIsNotNull(version, "version");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(url, "url");
        StartPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        presenter.loadImageZip();
        AppDownloader downloader = new AppDownloader(this, this);
        downloader.download(version, content, url);
    }

    /**
     * A timeout, or any other error while no device id is stored, retries presenter init after
     * three seconds; with a device id the error is handled like onTimeout(true, adRequestTime),
     * continuing as if splash were enabled.
     */
    @Override
    public void startError(boolean timeout) {
        if (timeout) {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (mHandler == null) {
                return;
            }

            mHandler.sendEmptyMessageDelayed(MSG_PRESENTER_INIT, DELAY_LONG);
        } else {
            String deviceId = UserSettings.getDeviceId();
            Intrinsics.checkExpressionValueIsNotNull(deviceId, "UserInfoModel.getDeviceId()");
            if (deviceId.length() > 0) {
                onTimeout(true, adRequestTime);
            } else {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (mHandler == null) {
                    return;
                }
                mHandler.sendEmptyMessageDelayed(MSG_PRESENTER_INIT, DELAY_LONG);
            }
        }
    }

    /**
     * On first open a non-cancelable privacy dialog gates progress: the positive button's listener
     * gets time and forNotification to continue, the negative one uses the shared
     * ServiceTriggerClickListener instance.
     */
    @Override
    public void onTimeout(boolean forNotification, long time) {
        if (UserSettings.isFirstOpen()) {
            DialogHelper.CustomDialog dialog = DialogHelper.INSTANCE.createPrivacyDialog(this);
            dialog.setCancelable(false);
            Button positiveButton = dialog.getPositiveButton();
            if (positiveButton == null) {
                Intrinsics.throwNpe();
            }

            positiveButton.setOnClickListener(new WelcomeDeviceClickListener(this, time, forNotification, dialog));
            Button negativeButton = dialog.getNegativeButton();
            if (negativeButton == null) {
                Intrinsics.throwNpe();
            }
            negativeButton.setOnClickListener(ServiceTriggerClickListener.instance);
            dialog.show();
        } else {
            // Keeps the presenter's time for later ad selection in startSplashFlow and
            // showScreenAd.
            adRequestTime = time;
            String deviceId = UserSettings.getDeviceId();
            Intrinsics.checkExpressionValueIsNotNull(deviceId, "UserInfoModel.getDeviceId()");
            // Without a device id, presenter init is retried after DELAY_LONG instead of moving
            // on.
            if (deviceId.length() == 0) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                if (mHandler == null) {
                    return;
                }
                mHandler.sendEmptyMessageDelayed(MSG_PRESENTER_INIT, DELAY_LONG);
            } else {
                StartPresenter presenter = this.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }
                presenter.loadBillBanner();
                // Set before checkJpushToken, because startSplashFlow reads it on that same call
                // path.
                splashEnabled = forNotification;
                checkJpushToken();
            }
        }
    }

    @Override
    public void onSuccess() {
        // Startup finished, so the launch goes straight to the splash decision.
        this.startSplashFlow();
    }

    /**
     * On first open, loads initial data and the image zip instead of routing; later launches go to
     * startSplashFlow.
     */
    public void checkLoginState() {
        if (UserSettings.isFirstOpen()) {
            StartPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            presenter.loadInitialData();
            presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            presenter.loadImageZip();
        } else {
            this.startSplashFlow();
        }
    }

    public final AdInfoRet.BannerAdItem getChuanshanjiaAd() {
        return this.chuanshanjiaAd;
    }

    /**
     * Removes the first pending route found, checked in the order guide, home, presenter init,
     * show ad, then clears all callbacks and messages anyway.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mHandler != null) {
            if (mHandler == null) {
                Intrinsics.throwNpe();
            }

            if (mHandler.hasMessages(MSG_GUIDE)) {
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_GUIDE);
                }
            } else {
                if (mHandler == null) {
                    Intrinsics.throwNpe();
                }

                if (mHandler.hasMessages(MSG_HOME)) {
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_HOME);
                    }
                } else {
                    if (mHandler == null) {
                        Intrinsics.throwNpe();
                    }

                    if (mHandler.hasMessages(MSG_PRESENTER_INIT)) {
                        if (mHandler != null) {
                            mHandler.removeMessages(MSG_PRESENTER_INIT);
                        }
                    } else {
                        if (mHandler == null) {
                            Intrinsics.throwNpe();
                        }

                        if (mHandler.hasMessages(MSG_SHOW_AD) && mHandler != null) {
                            mHandler.removeMessages(MSG_SHOW_AD);
                        }
                    }
                }
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before content is set, so it precedes
        // super.onCreate and setContentView; the window is also made fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        Logger.info("hhh---,welcome onCreate");
        setContentView(2131427423);
        // Reads the water-stripes setting without using the result, then stores true.
        UserSettings.isShowWaterStripes();
        UserSettings.setShowWaterStripes(Boolean.valueOf(true));
        // initViews creates mHandler and presenter, which clearHandlerAndInit then uses to start
        // the presenter.
        initViews();
        NotificationHelper.cancelAllNotifications(this);
        clearHandlerAndInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the ad countdown so its ticks stop once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (mHandler == null) {
            Intrinsics.throwNpe();
        }

        if (mHandler.hasMessages(MSG_GUIDE)) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_GUIDE);
            }
        } else {
            if (mHandler == null) {
                Intrinsics.throwNpe();
            }

            if (mHandler.hasMessages(MSG_HOME)) {
                if (mHandler != null) {
                    mHandler.removeMessages(MSG_HOME);
                }
            } else {
                if (mHandler == null) {
                    Intrinsics.throwNpe();
                }

                if (mHandler.hasMessages(MSG_PRESENTER_INIT)) {
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_PRESENTER_INIT);
                    }
                } else {
                    if (mHandler == null) {
                        Intrinsics.throwNpe();
                    }

                    if (mHandler.hasMessages(MSG_SHOW_AD) && mHandler != null) {
                        mHandler.removeMessages(MSG_SHOW_AD);
                    }
                }
            }
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Nulling the handler makes the null checks in later presenter callbacks skip posting.
        mHandler = null;
        NotificationHelper.clearNotificationManager();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for an unknown code so the Handler falls back to its own handleMessage;
        // code 1 also covers MSG_AD_TIMEOUT.
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        int what = msg.what;
        boolean handled = true;

        if (what == MSG_HOME) {
            openHome();
        } else if (what == MSG_GUIDE) {
            openGuide();
        } else if (what == MSG_PRESENTER_INIT) {
            clearHandlerAndInit();
        } else if (what == MSG_SHOW_AD) {
            showScreenAd();
        } else {
            handled = false;
        }

        return handled;
    }

}
