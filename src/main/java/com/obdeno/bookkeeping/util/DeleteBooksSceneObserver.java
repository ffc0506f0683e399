/*
 * Handles the server reply to one queued books-scene entry sent by
 * UpdateBooksScenePresenter.uploadScene. On status 200 it stamps the sync time, drops the entry
 * from the shared queue and from the presenter's persisted cache, and tells the presenter's
 * listener. It then sends follow-up data through RecordSyncManager. For type "1" entries that is
 * the scene's classification rows. For type "3" entries it is the scene's bookkeeping records,
 * budgets and accounts, after which the scene row is deleted locally and a refresh is posted. A
 * network error shows a retry toast after the base handling.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.UpdateSceneBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.Gson;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.eventbus.EventBus;

class DeleteBooksSceneObserver extends XtmObserver<StringIdBean> {
    final UpdateBooksScenePresenter presenter;
     final LinkedList queue;
     final UpdateSceneBean bean;
     final String type;
     final BooksScene scene;

    DeleteBooksSceneObserver(UpdateBooksScenePresenter owner, IBaseNetView view, boolean b, boolean public_block, LinkedList list, UpdateSceneBean item, String string, BooksScene booksScene) {
        super(view, b, public_block);

        presenter = owner;
        queue = list;
        bean = item;
        type = string;
        scene = booksScene;

    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        // The toast follows the base observer's own error handling.
        HintUtils.showText("网络连接失败,请重试！");

    }

    @Override
    public void onNext(Response<StringIdBean> bean2) {
        super.onNext(bean2);
        // For any status other than 200, nothing here runs, so the entry stays queued for a later
        // sync.
        if (bean2.Status == 200) {
            UserSettings.setSynchronizationTime(bean2.ServerTime);
            queue.remove(bean);
            presenter.cache.removeSaved(Collections.singletonList(bean));
            // The listener is an optional package field on the presenter and may be unset.
            if (presenter.listener != null) {
                presenter.listener.onFinished();
            }
            // One manager instance carries every follow-up request made for this reply.
            RecordSyncManager recordSyncManager = new RecordSyncManager();
            if (type.equals("1")) {
                ClassifiedInfomationDao dao = DBManager.INSTANCE.getClassifiedInfomationDao();
                QueryBuilder<ClassifiedInfomation> builder =dao.queryBuilder();
                // Classification rows belong to a scene when their BooksType equals the scene id.
                builder.where(ClassifiedInfomationDao.Properties.BooksType.eq(scene.getId()));
                List<ClassifiedInfomation> list = builder.list();

                // The whole list goes as one JSON array, tagged with the queued entry's id; this
                // is sent even when the list is empty.
                recordSyncManager.syncRecord("2", type,new Gson().toJson(list), bean.getId(),  new EmptyUpdateCallback(this));
            }
            if (type.equals("3")) {
                QueryBuilder builder2;
                BookkeepingDao dao2=  DBManager.INSTANCE.getBookkeepingDao();

                builder2 = dao2.queryBuilder();

                builder2.where(BookkeepingDao.Properties.BooksType.eq(scene.getId()));
               final List<Bookkeeping> list4 = builder2.list();
                    // For type "3", each kind of linked data is sent only when at least one row
                    // matched, so an empty list causes no request.
                    if (list4.size() != 0) {

                        // The callback receives the same list that was serialized, so it works on
                        // exactly the rows that were sent.
                        recordSyncManager.syncRecord("1", type,new Gson().toJson(list4), bean.getId(),
                                new DeleteBookkeepingCallback(this,  list4));
                    }

                BudgetDataDao dao3 = DBManager.INSTANCE.getBudgetDataDao();
                QueryBuilder<BudgetData> budgetbuilder =dao3.queryBuilder();
                // Budgets are linked to the scene by ParentId, unlike the BooksType and BooksId
                // links used for the other rows.
                budgetbuilder.where(BudgetDataDao.Properties.ParentId.eq(scene.getId()));
                final List<BudgetData> budgetlist = budgetbuilder.list();
                    if (budgetlist.size() != 0) {

                        recordSyncManager.syncRecord("5", type,new Gson().toJson(budgetlist), bean.getId(),
                                new DeleteBudgetCallback(this,  budgetlist));
                    }

                AccountManagementDao dao1=    DBManager.INSTANCE.getAccountManagementDao();
                QueryBuilder builder5 = dao1.queryBuilder();
                // Accounts are linked to the scene by BooksId.
                builder5.where(AccountManagementDao.Properties.BooksId.eq(scene.getId()));
                    final List<AccountManagement> list9= builder5.list();
                    if (list9.size() != 0) {

                        recordSyncManager.syncRecord("6", type,new Gson().toJson(list9) , bean.getId(),
                                new DeleteAccountCallback(this,  list9));
                    }
                // The scene row is removed after the follow-up calls are made, so it is deleted
                // even when all three linked lists were empty.
                DBManager.INSTANCE.getBooksSceneDao().delete(scene);
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            }

        }
    }
}
