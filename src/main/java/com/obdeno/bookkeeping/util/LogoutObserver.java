/*
 * Handles the logout response. On status 200 it clears saved credentials, empties five database
 * tables and each presenter's pending queue, and clears user info. It then shows the server
 * message and logs in again as a guest with the device id.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.UserInfoRet;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import app.util.ToastUtil;

class LogoutObserver extends XtmObserver<UserInfoRet> {
    final LogoutHelper helper;
    final UpdateBooksScenePresenter session;

    LogoutObserver(LogoutHelper helper, IBaseNetView view, boolean cancel, boolean loading, UpdateBooksScenePresenter session) {
        super(view, cancel, loading);
        this.helper = helper;
        this.session = session;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<UserInfoRet> response) {
        super.onNext(response);
        // Any other status leaves local data untouched; the superclass call above runs in both
        // cases.
        if (response.Status != 200) {
            return;
        }
        // Each edit is committed on its own, so three synchronous writes run in order; error_count
        // is reset to 5.
        helper.prefs.edit().putString("password", "").commit();
        helper.prefs.edit().putString("tmp_password", "").commit();
        helper.prefs.edit().putInt("error_count", 5).commit();
        DBManager.INSTANCE.getBooksSceneDao().deleteAll();
        DBManager.INSTANCE.getBookkeepingDao().deleteAll();
        DBManager.INSTANCE.getClassifiedInfomationDao().deleteAll();
        DBManager.INSTANCE.getBudgetDataDao().deleteAll();
        DBManager.INSTANCE.getAccountManagementDao().deleteAll();
        // Uses the presenters that LogoutHelper.logout created, so that method must have run first
        // or these fields are null.
        helper.fileStore.clearPending();
        helper.userStore.clearQueue();
        session.clearQueue();
        helper.configStore.clearQueue();
        helper.sessionStore.clearPending();
        UserSettings.clearUserInfo(true);
        ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        // The guest login starts only after local data is wiped; the new presenter is kept on the
        // helper.
        helper.presenter = new LoginPresenter(new RefreshAfterSyncListener(this), (BaseActivity) helper.activity);
        helper.presenter.guestLogin2(UserSettings.getDeviceId());
    }
}
