/*
 * Runs the budget step of the login sync, reached through loadAllBudgets after the bill records
 * are done. It shares the getBudgetPage counter with LoginPresenter. When the server count is "0"
 * it uploads the local budgets marked deleted; otherwise it replaces the local budget table page
 * by page. It is the step that tells the login view the sync has succeeded.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.BuggetBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * This is the last paged step of the sync, counted by getBudgetPage. On status 200 it stores the
 * page; once no page is pending it reports the sync complete and posts REFRESH_DATA_ONE.
 */
public final class BudgetObserver extends XtmObserver<BuggetBean> {
    /**
     * This is the presenter holding the budget page counter, the load call and the login view.
     */
    final LoginPresenter syncer;

    BudgetObserver(LoginPresenter presenter, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<BuggetBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // On any other status neither onVerifySuccess nor the refresh event fires from here.
        if (response.Status == 200) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            Object object = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(object, "t.Result");
            // The count is compared as text, so only the exact string "0" takes the upload branch.
            if (((BuggetBean) object).getCount().equals("0")) {
                // Nothing on the server: upload the local budget records whose IsDelete flag is true
                QueryBuilder<BudgetData> queryBuilder = DBManager.INSTANCE.getBudgetDataDao().queryBuilder();
                queryBuilder.where(BudgetDataDao.Properties.IsDelete.eq(Boolean.valueOf(true)));
                List list = queryBuilder.list();
                if (list.size() != 0) {
                    Gson gson = new Gson();
                    String str = gson.toJson(list);
                    Log.i("strJsom", str);
                    LoginPresenter presenter = this.syncer;
                    Intrinsics.checkExpressionValueIsNotNull(str, "strJson");
                    // Code "5" names the budget table for uploadBillRecords. The success report
                    // below still runs after this call is issued.
                    presenter.uploadBillRecords(str, "5");
                }
            } else {
                // Holds the ceiling of count divided by 100. A count of 350 gives 350 / 100 + 1 =
                // 4 pages and a count of 300 gives 3.
                int pageCount;
                // The first page clears the local budgets so the server copy replaces them.
                if (LoginPresenter.getBudgetPage(this.syncer) == 1) {
                    DBManager.INSTANCE.getBudgetDataDao().deleteAll();
                }
                Object result1 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result1, "t.Result");
                String str = ((BuggetBean) result1).getCount();
                Intrinsics.checkExpressionValueIsNotNull(str, "t.Result.count");
                // Number of pages of 100 records
                if (Integer.parseInt(str) % 100 > 0) {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((BuggetBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    pageCount = Integer.parseInt(str2)/100+1;
                } else {
                    Object result2 = response.Result;
                    Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                    String str2 = ((BuggetBean) result2).getCount();
                    Intrinsics.checkExpressionValueIsNotNull(str2, "t.Result.count");
                    pageCount = Integer.parseInt(str2)/100;
                }
                Object result2 = response.Result;
                Intrinsics.checkExpressionValueIsNotNull(result2, "t.Result");
                List budgetDataList = ((BuggetBean) result2).getList();
                // The whole page is inserted in one transaction.
                DBManager.INSTANCE.getBudgetDataDao().insertInTx(budgetDataList);
                LoginPresenter presenter = this.syncer;
                // The counter goes up after the insert. Another page is requested only while it
                // does not exceed pageCount.
                LoginPresenter.setBudgetPage(presenter, LoginPresenter.getBudgetPage(presenter) + 1);
                // With 4 pages and the counter at 1, the counter reaches 5 on the fourth response,
                // and only then does the code fall through to the success report.
                if (LoginPresenter.getBudgetPage(this.syncer) <= pageCount) {
                    this.syncer.loadAllBudgets();
                    return;
                }
            }
            // This runs once no budget page is pending, so onVerifySuccess and the refresh event
            // fire once.
            LoginPresenter.getLoginView(this.syncer).onVerifySuccess();
            // Posted on the default EventBus right after onVerifySuccess, so subscribers to
            // REFRESH_DATA_ONE are told to reload.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        }
    }
}
