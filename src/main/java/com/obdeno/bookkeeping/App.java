/*
 * Sets up the app's shared objects when the process starts. It builds one OkHttp client (15 s
 * connect, 30 s read, every request passing through BetaInterceptor) and a Retrofit with Gson
 * conversion and RxJava call adapters, and keeps the two service proxies made from it in static
 * fields. It then initialises the database, the "sync_queues" preferences store, Fresco with a
 * cache folder inside the app cache directory, and the foreground monitor. Activities add and
 * remove themselves through pushActivity and removeActivity in one static list, kept oldest first.
 * Lookups such as getHomeActivity and getTopBaseActivity read that list from the newest end.
 */
package com.obdeno.bookkeeping;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.network.BetaInterceptor.BetaInterceptor;
import com.obdeno.bookkeeping.network.XtmLoginService;
import com.obdeno.bookkeeping.network.XtmService;
import com.obdeno.bookkeeping.ui.activity.HomeUI;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.PrefsHelper;
import com.obdeno.bookkeeping.util.FrescoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application: the app-wide instance, the stack of open activities and the Retrofit services.
 * The API base URL is the setting AppConfig.ServerConfig.baseUrl, read when the App is created.
 */
public class App extends Application {
    /**
     * Null until onCreate assigns it; HintUtils, the getters and Companion all read this field.
     */
    public static App instance;
    public static final Companion Companion = new Companion();
    /**
     * The same object as Companion, reachable under a lower-case name.
     */
    public static final Companion companion = Companion;
    /**
     * Static, so one list is shared by every caller for the life of the process.
     */
    public static final ActivityTracker activityTracker = new ActivityTracker();
    public static XtmService xtmService;
    public static XtmLoginService xtmLoginService;
    /** Set while the app is in the background (AppLifecycleListener). */
    private boolean active;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any of the setup below, so each init step can already reach
        // App.instance.
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BetaInterceptor(true)).build();
        // The base URL is read only once, here. Changing the setting later does not affect the
        // services built below until the App is created again.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.ServerConfig.INSTANCE.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Both service proxies share the one Retrofit, and so the same client, timeouts and
        // interceptor.
        xtmService = retrofit.create(XtmService.class);
        xtmLoginService = retrofit.create(XtmLoginService.class);
        DBManager.init(this);
        PrefsHelper.getInstance().init(this, "sync_queues");
        FrescoHelper.initFresco(this, getCacheDir().getPath() + "/fresco");
        // Registered after all the other setup. The listener gets this App and a new, empty Kotlin
        // LongRef.
        new AppForegroundMonitor().register(this, new AppLifecycleListener(this, new Ref.LongRef()));
    }

    /** Back in the foreground: the open home screen re-applies its gesture lock. */
    static void runBootstrap(App app) {
        HomeUI home = app.getHomeActivity();
        // Does nothing when no home screen is open.
        if (home != null) {
            home.bootstrap();
        }
    }

    /** Gone to the background: the gesture lock (if a password is set) is due again, as after an exit. */
    static void markVerified(App app) {
        // Writes the string "2" under "isVerification" in the private "spref" preferences file.
        // apply() saves it in the background without blocking the caller.
        app.getSharedPreferences("spref", MODE_PRIVATE).edit().putString("isVerification", "2").apply();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /** The most recently opened home screen that is still open, or null. */
    public HomeUI getHomeActivity() {
        List<BaseActivity> list = activityTracker.activities;
        // Scans from the newest entry, so the latest home screen wins. For example, with [HomeUI
        // a, AppWebActivity, HomeUI b] the result is b.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof HomeUI) {
                return (HomeUI) list.get(i);
            }
        }
        return null;
    }

    /** Shows home page {@code index} of the open home screen. */
    public void navigateHome(int index, Bundle extras) {
        HomeUI home = getHomeActivity();
        // The extras are not passed on; only the page index reaches the home screen.
        if (home != null) {
            home.setCurrentPage(index);
        }
    }

    /** Back to the home screen after the gesture check: reopens it if it is not open. */
    public void enterHome() {
        HomeUI home = getHomeActivity();
        if (home != null) {
            home.bootstrap();
        } else {
            // An Application is not an Activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            startActivity(new Intent(this, HomeUI.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void checkUpdate() {
        HomeUI home = getHomeActivity();
        // Does nothing when no home screen is open.
        if (home != null) {
            home.checkUpdate();
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static XtmService getXtmService() {
        return xtmService;
    }

    public static XtmLoginService getXtmLoginService() {
        return xtmLoginService;
    }

    public void pushActivity(BaseActivity activity) {
        // Appends, so the newest activity becomes the top. Pushing the same activity twice lists
        // it twice.
        activityTracker.activities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        // List.remove drops only the first matching entry.
        activityTracker.activities.remove(activity);
    }

    public BaseActivity getTopBaseActivity() {
        List<BaseActivity> list = activityTracker.activities;
        // Returns null when no activity is tracked.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void finishCurrentActivity() {
        BaseActivity top = getTopBaseActivity();
        if (top != null) {
            top.finish();
        }
    }

    public void killApp() {
        // Loops over a copy, so the loop is not disturbed if finishing an activity removes it from
        // the tracked list.
        for (BaseActivity activity : new ArrayList<>(activityTracker.activities)) {
            activity.finish();
        }
        // Empties the list at once rather than waiting for each activity to be destroyed.
        activityTracker.activities.clear();
    }

    public void runGc() {
        // System.gc only asks the VM to collect and may do nothing.
        System.gc();
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final class Companion {
        public App getInstance() {
            return instance;
        }

        public XtmService getXtmService() {
            return xtmService;
        }

        public BaseActivity getTopBaseActivity() {
            // Goes through instance, so it needs App.onCreate to have run.
            return instance.getTopBaseActivity();
        }
    }

    /** The activities that are open, oldest first. */
    public static final class ActivityTracker {
        /**
         * Package-private, so App reads and changes it directly; oldest first.
         */
        final List<BaseActivity> activities = new ArrayList<>();

        public int getActivityCount() {
            return activities.size();
        }
    }
}
