/*
 * Signs the user out. logout first creates five update presenters and calls each one's sync or
 * upload method with "1", then sends the logout request. LogoutObserver gets this helper and later
 * reads its prefs and presenters to clear stored data, so those fields must be set before the
 * request is subscribed, as logout does.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.XtmHttp;

public class LogoutHelper {
    SharedPreferences prefs;
    UpdateBillPresenter fileStore;
    UpdateClassifyPresenter userStore;
    UpdateBudgetPresenter configStore;
    UpdateAccountPresenter sessionStore;
    LoginPresenter presenter;
    Activity activity;

    public LogoutHelper(Activity activity) {
        this.activity = activity;
    }

    public void logout() {
        prefs = activity.getSharedPreferences("spref", Context.MODE_PRIVATE);
        // session is a local variable, not a field, so it is handed to the observer separately.
        UpdateBooksScenePresenter session = new UpdateBooksScenePresenter();
        session.sync("1");
        fileStore = new UpdateBillPresenter(activity);
        fileStore.syncPending("1");
        userStore = new UpdateClassifyPresenter(activity);
        userStore.uploadPendingClassifyUpdates("1");
        configStore = new UpdateBudgetPresenter(activity);
        configStore.sync("1");
        sessionStore = new UpdateAccountPresenter();
        sessionStore.syncPending("1");
        // The activity is cast to BaseActivity, so passing any other Activity throws
        // ClassCastException.
        XtmHttp.INSTANCE.toSubscribe(App.xtmLoginService.logout(), new LogoutObserver(this, (BaseActivity) activity, true, true, session), 0L);
    }
}
