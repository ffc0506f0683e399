/*
 * Runs the account step of the login sync. On a status-200 response it either uploads locally
 * deleted accounts, when the server count is "0", or replaces the local account table one page at
 * a time. The page counter lives on LoginPresenter and is read and written through its static
 * getPageIndex and setPageIndex, so this observer and loadAllAccounts share it. Each response
 * either asks for the next page through loadAllAccounts or hands control to loadAllBillRecords,
 * which chains the account step into the bill-record step.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.AccountBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * This is the account step of the login sync. Each status-200 response records the server time
 * and stores the page; loadAllBillRecords is called once no further account page is requested.
 */
public final class AccountObserver extends XtmObserver<AccountBean> {
    /**
     * This is the presenter that owns the page counter and the next load calls; every step of the
     * chain goes back through it.
     */
    final LoginPresenter syncer;

    AccountObserver(LoginPresenter presenter, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<AccountBean> response) {
        // Fails fast on a null response before the base observer handles it.
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // Any other status stops the chain here, so loadAllBillRecords is not called from this
        // observer.
        if (response.Status == 200) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            Object object = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(object, "t.Result");
            // The count arrives as text and is compared literally, so only the exact string "0"
            // takes the upload branch.
            if (((AccountBean) object).getCount().equals("0")) {
                // Nothing on the server: upload the local records flagged as deleted
                QueryBuilder<AccountManagement> queryBuilder = DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
                queryBuilder.where(AccountManagementDao.Properties.IsDelete.eq(Boolean.valueOf(true)));
                List list = queryBuilder.list();
                if (list.size() != 0) {
                    Gson gson = new Gson();
                    String str = gson.toJson(list);
                    Log.i("strJsom", str);
                    LoginPresenter presenter = this.syncer;
                    Intrinsics.checkExpressionValueIsNotNull(str, "strJson");
                    // The second argument differs per table ("1" for bill records, "5" for
                    // budgets, "6" here). After this call is issued the chain still goes on to
                    // loadAllBillRecords.
                    presenter.uploadBillRecords(str, "6");
                }
            } else {
                // Holds the ceiling of count divided by 100. A count of 250 gives 250 / 100 + 1 =
                // 3 pages and a count of 200 gives exactly 2. Integer.parseInt throws if the count
                // is not numeric.
                int managementLists;
                // A counter of 1 marks the first page, so the local accounts are wiped once before
                // any server page is inserted; later pages are added to them.
                if (LoginPresenter.getPageIndex(this.syncer) == 1) {
                    DBManager.INSTANCE.getAccountManagementDao().deleteAll();
                }
                Object result1 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result1, "t.Result");
                String str = ((AccountBean) result1).getCount();
                Intrinsics.checkExpressionValueIsNotNull(str, "t.Result.count");
                // Number of pages of 100 records
                if (Integer.parseInt(str) % 100 > 0) {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((AccountBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    managementLists = Integer.parseInt(str2)/100+1;
                } else {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((AccountBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    managementLists = Integer.parseInt(str2)/100;
                }
                Object result2 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                List managementList = ((AccountBean) result2).getList();
                // The whole page is inserted in one transaction.
                DBManager.INSTANCE.getAccountManagementDao().insertInTx(managementList);
                LoginPresenter presenter = this.syncer;
                // The index goes up after the insert. Another page is requested only while the new
                // index does not exceed the page count.
                LoginPresenter.setPageIndex(presenter, LoginPresenter.getPageIndex(presenter) + 1);
                // With 3 pages and the counter at 1, three responses raise it to 2, 3 and then 4.
                // Only after the third response does the chain move on to loadAllBillRecords.
                if (LoginPresenter.getPageIndex(this.syncer) <= managementLists) {
                    this.syncer.loadAllAccounts();
                    return;
                }
            }
            // This is reached after a status-200 response once no further account page is requested.
            this.syncer.loadAllBillRecords();
        }
    }
}
