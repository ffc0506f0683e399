/*
 * Stores the classification records fetched for one books type during the login sync. Each record
 * is numbered with a running index id kept on LoginPresenter through setAccountId and
 * getAccountId. If the server returns none, it uploads the local records of that books type
 * through RecordSyncManager and lets SyncCallbackAdapter report the outcome. Results reach the
 * login view as onVerifySuccess or onCodeSent, either directly or through that adapter.
 */
package com.obdeno.bookkeeping.login;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.bean.getMenuClassifieRecordBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.RecordSyncManager;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public final class ClassifiedObserver extends XtmObserver<getMenuClassifieRecordBean> {
    final LoginPresenter syncer;

    /**
     * This is the books-type id as text. It is used as the query filter and, parsed to long, as
     * the upload argument.
     */
    final String booksType;

    ClassifiedObserver(LoginPresenter presenter, String booksType, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
        this.booksType = booksType;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // A failed request is reported to the login view through onCodeSent, the same as a non-200
        // status.
        LoginPresenter.getLoginView(this.syncer).onCodeSent();
    }

    @Override
    public void onNext(Response<getMenuClassifieRecordBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status == 200) {
            Object result0 = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(result0, "t.Result");
            List<ClassifiedInfomation> list = ((getMenuClassifieRecordBean) result0).getInfo();
            // An empty info list takes the upload branch; getInfo must not return null.
            if (list.size() != 0) {
                QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                // Sorted by IndexId in descending order, so element 0 holds the highest local
                // index id.
                queryBuilder.orderDesc(ClassifiedInfomationDao.Properties.IndexId);
                List lists1 = queryBuilder.list();
                // Numbering starts at 0 when the local table is empty, otherwise after the highest
                // local index id. For example, three records after a highest local index id of 40
                // get index ids 41, 42 and 43, and the counter ends at 44.
                if (lists1.size() == 0) {
                    LoginPresenter.setAccountId(this.syncer, 0L);
                } else {
                    LoginPresenter presenter = this.syncer;
                    Object result1 = lists1.get(0);
                    Intrinsics.checkExpressionValueIsNotNull(result1, "lists1.get(0)");
                    LoginPresenter.setAccountId(presenter, ((ClassifiedInfomation) result1).getIndexId() + 1L);
                }
                // Number the records and default a missing or zero scene and books type to 1
                for (ClassifiedInfomation lists : list) {
                    Intrinsics.checkExpressionValueIsNotNull(lists, "lists");
                    // Each record takes the current counter value, and the counter is raised by
                    // one at the end of the loop, so the ids follow on without gaps.
                    lists.setIndexId(LoginPresenter.getAccountId(this.syncer));
                    if (lists.Scene != null) {
                        Long l = lists.Scene;
                        if (l==0L) lists.Scene=1L;
                    } else {
                        lists.Scene=1L;
                    }
                    if (lists.booksType != null) {
                        Long l = lists.booksType;
                        if (l==0L) lists.booksType=1L;
                    } else {
                        lists.booksType=1L;
                    }
                    LoginPresenter presenter = this.syncer;
                    LoginPresenter.setAccountId(presenter, LoginPresenter.getAccountId(presenter) + 1L);
                }
                // All the numbered records are inserted in one transaction.
                DBManager.INSTANCE.getClassifiedInfomationDao().insertInTx(list);
                // This branch reports completion directly. The upload branch reports through
                // SyncCallbackAdapter.
                LoginPresenter.getLoginView(this.syncer).onVerifySuccess();
            } else {
                // Nothing on the server: upload the local records of this books type
                QueryBuilder<ClassifiedInfomation> queryBuilder = DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
                // The books type is matched as given to the records stored locally.
                queryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(this.booksType));
                List lists = queryBuilder.list();
                if (lists.size() != 0) {
                    Gson gson = new Gson();
                    String str = gson.toJson(lists);
                    // Arguments "2" and "1" are passed through as given. Long.parseLong throws if
                    // the books type is not numeric.
                    new RecordSyncManager().syncRecord("2", "1", str, Long.parseLong(this.booksType), new SyncCallbackAdapter(this));
                } else {
                    // With nothing local to upload, this step counts as done.
                    LoginPresenter.getLoginView(this.syncer).onVerifySuccess();
                }
            }
            // Posted for every status-200 response, including when the upload callback has not yet
            // answered.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        } else {
            // Any other status is reported the same way as a network error.
            LoginPresenter.getLoginView(this.syncer).onCodeSent();
        }
    }
}
