package com.obdeno.bookkeeping;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.network.BetaInterceptor.BetaInterceptor;
import com.obdeno.bookkeeping.network.XtmLoginService;
import com.obdeno.bookkeeping.network.XtmService;
import com.obdeno.bookkeeping.util.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application: the app-wide instance, the stack of open activities and the Retrofit services.
 * The API base URL is the setting AppConfig.ServerConfig.baseUrl, read when the App is created.
 */
public class App extends Application {
    public static App instance;
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final ActivityTracker activityTracker = new ActivityTracker();
    public static XtmService xtmService;
    public static XtmLoginService xtmLoginService;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new BetaInterceptor(true)).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.ServerConfig.INSTANCE.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        xtmService = retrofit.create(XtmService.class);
        xtmLoginService = retrofit.create(XtmLoginService.class);
        DBManager.init(this);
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
        activityTracker.activities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activityTracker.activities.remove(activity);
    }

    public BaseActivity getTopBaseActivity() {
        List<BaseActivity> list = activityTracker.activities;
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void finishCurrentActivity() {
        BaseActivity top = getTopBaseActivity();
        if (top != null) {
            top.finish();
        }
    }

    public void killApp() {
        for (BaseActivity activity : new ArrayList<>(activityTracker.activities)) {
            activity.finish();
        }
        activityTracker.activities.clear();
    }

    public void runGc() {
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
            return instance.getTopBaseActivity();
        }
    }

    /** The activities that are open, oldest first. */
    public static final class ActivityTracker {
        final List<BaseActivity> activities = new ArrayList<>();

        public int getActivityCount() {
            return activities.size();
        }
    }
}
