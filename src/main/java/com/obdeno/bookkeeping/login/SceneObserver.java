/*
 * Runs the scene step of the login sync, the first of the paged steps. When the server count is
 * "0" it uploads every local scene through uploadBillRecordsByScene, passing the list along with
 * its JSON. Otherwise the first page clears both the scene and the classification tables. Each
 * page marks its last scene as checked and requests that scene's classifications, then the shared
 * getScenePage counter decides whether to load another page or move on to loadAllAccounts.
 */
package com.obdeno.bookkeeping.login;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.AllSceneRecordBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * This is the first paged step of the sync, counted by getScenePage. Each status-200 response
 * stores the page of scenes; loadAllAccounts is called once no scene page is pending.
 */
public final class SceneObserver extends XtmObserver<AllSceneRecordBean> {
    final LoginPresenter syncer;

    SceneObserver(LoginPresenter presenter, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<AllSceneRecordBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status == 200) {
            // The server time is saved before either branch runs.
            UserSettings.setSynchronizationTime(response.ServerTime);
            Object object = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(object, "t.Result");
            // The count is compared as text, so only the exact string "0" takes the upload branch.
            if (((AllSceneRecordBean) object).getCount().equals("0")) {
                // This branch takes every local scene, not only those flagged as deleted, and the
                // call below is made even when the list is empty.
                List booksScenes = DBManager.INSTANCE.getBooksSceneDao().loadAll();
                String str = new Gson().toJson(booksScenes);
                LoginPresenter presenter = this.syncer;
                Intrinsics.checkExpressionValueIsNotNull(str, "strJson");
                Intrinsics.checkExpressionValueIsNotNull(booksScenes, "classifiedList");
                presenter.uploadBillRecordsByScene(str, "3", booksScenes);
            } else {
                // Holds the ceiling of count divided by 100. A count of 120 gives 120 / 100 + 1 =
                // 2 pages and a count of 100 gives 1.
                int pageCount;
                // Classifications are wiped together with the scenes on the first page, so the
                // loadMenuClassifyRecords call below is stored into an emptied classification
                // table.
                if (LoginPresenter.getScenePage(this.syncer) == 1) {
                    DBManager.INSTANCE.getBooksSceneDao().deleteAll();
                    DBManager.INSTANCE.getClassifiedInfomationDao().deleteAll();
                }
                Object result1 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result1, "t.Result");
                String str = ((AllSceneRecordBean) result1).getCount();
                Intrinsics.checkExpressionValueIsNotNull(str, "t.Result.count");
                // Number of pages of 100 records
                if (Integer.parseInt(str) % 100 > 0) {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((AllSceneRecordBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    pageCount = Integer.parseInt(str2) / 100 + 1;
                } else {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((AllSceneRecordBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    pageCount = Integer.parseInt(str2) / 100;
                }
                Object result2 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                List booksSceneList = ((AllSceneRecordBean) result2).getList();
                // The loop below runs on every page, so with two pages the last scene of each page
                // ends up checked and gets its classifications requested.
                int sceneCount = booksSceneList.size();
                // The last scene becomes the checked one and its classifications are loaded
                for (int i = 0; i < sceneCount; ) {
                    // Only the element at index size - 1 is checked; every other element is marked
                    // unchecked.
                    if (i == booksSceneList.size() - 1) {
                        Object object1 = booksSceneList.get(i);
                        Intrinsics.checkExpressionValueIsNotNull(object1, "list.get(i)");
                        ((BooksScene) object1).setIsChecked(true);
                        LoginPresenter presenter = this.syncer;
                        Object object2 = booksSceneList.get(i);
                        Intrinsics.checkExpressionValueIsNotNull(object2, "list.get(i)");
                        // The classification request is issued before this page of scenes is
                        // inserted below.
                        presenter.loadMenuClassifyRecords(String.valueOf(((BooksScene) object2).getId().longValue()));
                    } else {
                        Object object1 = booksSceneList.get(i);
                        Intrinsics.checkExpressionValueIsNotNull(object1, "list.get(i)");
                        ((BooksScene) object1).setIsChecked(false);
                    }
                    ++i;
                }
                // Inserts the page in one transaction, including the isChecked flags set above.
                DBManager.INSTANCE.getBooksSceneDao().insertInTx(booksSceneList);
                LoginPresenter presenter = this.syncer;
                // The counter goes up after the insert. Another page is requested only while it
                // does not exceed pageCount.
                LoginPresenter.setScenePage(presenter, LoginPresenter.getScenePage(presenter) + 1);
                // With 2 pages and the counter at 1, the first response raises it to 2 and
                // requests again. The second raises it to 3 and moves on to accounts.
                if (LoginPresenter.getScenePage(this.syncer) <= pageCount) {
                    this.syncer.loadAllSceneRecords();
                    return;
                }
            }
            // This runs once no scene page is pending, in either branch.
            this.syncer.loadAllAccounts();
        }
    }
}
