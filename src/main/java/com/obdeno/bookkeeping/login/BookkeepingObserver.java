/*
 * Stores the downloaded bill records during the login sync one page per response, or uploads
 * locally deleted bill records when the server reports none. It shares the getAccountPage counter
 * on LoginPresenter with loadAllBillRecords. This observer advances that counter, then either
 * calls loadAllBillRecords again for the next page or moves on to loadAllBudgets.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.AllBillRecordBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * This is the bill-record step of the sync, paged by the getAccountPage counter. Each status-200
 * response records the server time and stores the page; loadAllBudgets is called once no page is pending.
 */
public final class BookkeepingObserver extends XtmObserver<AllBillRecordBean> {
    /**
     * This is the presenter holding the getAccountPage counter and the next step of the chain.
     */
    final LoginPresenter syncer;

    BookkeepingObserver(LoginPresenter presenter, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<AllBillRecordBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // Any other status stops the chain here, so loadAllBudgets is not reached from this
        // observer.
        if (response.Status == 200) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            Object object = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(object, "t.Result");
            // The count is compared as text, so only the exact string "0" means the server has
            // nothing.
            if (((AllBillRecordBean) object).getCount().equals("0")) {
                // Nothing on the server: upload the local records flagged as deleted
                QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                queryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(Boolean.valueOf(true)));
                List list = queryBuilder.list();
                if (list.size() != 0) {
                    Gson gson = new Gson();
                    String str = gson.toJson(list);
                    Log.i("strJsom", str);
                    LoginPresenter presenter = this.syncer;
                    Intrinsics.checkExpressionValueIsNotNull(str, "strJson");
                    // Code "1" names this table for uploadBillRecords. The chain still continues
                    // to loadAllBudgets after this call.
                    presenter.uploadBillRecords(str, "1");
                }
            } else {
                // Holds the ceiling of count divided by 100. A count of 101 gives 101 / 100 + 1 =
                // 2 pages and a count of 100 gives 1. A count that is not numeric makes parseInt
                // throw.
                int billLists;
                // The first page clears the local bill table so the server copy replaces it; later
                // pages are added.
                if (LoginPresenter.getAccountPage(this.syncer) == 1) {
                    DBManager.INSTANCE.getBookkeepingDao().deleteAll();
                }
                Object result1 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result1, "t.Result");
                String str = ((AllBillRecordBean) result1).getCount();
                Intrinsics.checkExpressionValueIsNotNull(str, "t.Result.count");
                // Number of pages of 100 records
                if (Integer.parseInt(str) % 100 > 0) {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((AllBillRecordBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    billLists = Integer.parseInt(str2) / 100 + 1;
                } else {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((AllBillRecordBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    billLists = Integer.parseInt(str2) / 100;
                }
                Object result2 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                List<Bookkeeping> bookKeepings = ((AllBillRecordBean) result2).getList();
                // A stored bill never keeps a books type of 0; such records get 1 before
                // insertion, and every other value is kept.
                for (Bookkeeping bookKeeping : bookKeepings) {
                    if (bookKeeping.booksType==0) bookKeeping.booksType=1L;
                }
                // The whole page is inserted in one transaction, after the books-type defaults
                // have been applied.
                DBManager.INSTANCE.getBookkeepingDao().insertInTx(bookKeepings);
                LoginPresenter presenter = this.syncer;
                // The counter goes up after the insert. Another page is requested only while it
                // does not exceed billLists.
                LoginPresenter.setAccountPage(presenter, LoginPresenter.getAccountPage(presenter) + 1);
                // With 2 pages and the counter at 1, the first response raises it to 2 and
                // requests again. The second response raises it to 3 and moves on to budgets.
                if (LoginPresenter.getAccountPage(this.syncer) <= billLists) {
                    this.syncer.loadAllBillRecords();
                    return;
                }
            }
            // This runs once no bill page is pending, in either branch.
            this.syncer.loadAllBudgets();
        }
    }
}
