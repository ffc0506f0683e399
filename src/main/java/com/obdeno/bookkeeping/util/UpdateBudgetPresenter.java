/*
 * Keeps a persisted queue of pending budget changes and sends them to the server. enqueueAdd and
 * enqueueEdit append an entry (type "1" or "2") unless the phone bind flag is "1", then call sync.
 * With one queued entry, sync sends it through uploadBudget, and BudgetDeleteObserver removes it
 * on success. With several, it loads every row and sends one batch through RecordSyncManager.
 * ClearAndResyncCallback then clears the queue on success and calls requestSync. An empty queue
 * with billState "2" calls requestSync directly, and its reply goes to BudgetSyncCompleteObserver.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.UpdateBudgetBean;
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BudgetDataDao;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmHttp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.Gson;
import org.greenrobot.greendao.query.QueryBuilder;
public class UpdateBudgetPresenter implements IBaseNetView {
     private boolean syncing = false;
    /**
     * The queue is saved under this fixed name, shared by all instances and read by the observers
     * through this field.
     */
    final PersistentList cache = new PersistentList("UpdateBudgetPresenter");
    private Activity activity;

    public UpdateBudgetPresenter(Activity activity2) {
        this.activity= activity2;
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public rx.subjects.PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        return rx.subjects.PublishSubject.create();
    }

    @Override
    public void showDialog(String dialogTag) {
    }

    @Override
    public void toast(String msg) {
    }

   /**
    * Package-private so that ClearAndResyncCallback can send the empty follow-up request after a
    * batch succeeds.
    */
   final void requestSync( String json, String type) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(json, type, "5"), new BudgetSyncCompleteObserver(this, this, true, false), 0L);
    }

    private void uploadBudget(String json, String type, final LinkedList<UpdateBudgetBean> linkedList, final UpdateBudgetBean updateBudgetBean, final BudgetData budgetData) {
        // Per-entry path: the observer receives the shared list and the entry so it can remove
        // just that entry on a 200 reply.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(json, type, "5"), new BudgetDeleteObserver(this, this, false, true, linkedList, updateBudgetBean, type, budgetData), 0L);
    }

    public void clearQueue() {
        LinkedList list = cache.loadList(UpdateBudgetBean.class);
        list.clear();
        cache.saveList(list);
    }

    public void enqueueAdd(Long id) {
        if (!UserSettings.getPhoneBindFlag().equals("1")) {
            LinkedList list = cache.loadList(UpdateBudgetBean.class);
            UpdateBudgetBean updateBudgetBean = new UpdateBudgetBean();
            updateBudgetBean.setId(id);
            updateBudgetBean.setType("1");
            list.add(updateBudgetBean);
            cache.saveList(list);
            sync("1");
        }
    }

    public void sync(String billState) {

        LinkedList arrayList = cache.loadList(UpdateBudgetBean.class);
        // Only billState "2" with nothing queued sends the empty requestSync.
        if (arrayList == null || arrayList.size() == 0) {
            if (billState.equals("2")) {
                this.requestSync("", "1");
                return;
            }
            return;
        }
        List arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            final UpdateBudgetBean updateBudgetBean = (UpdateBudgetBean) arrayList.get(i);
            long id = updateBudgetBean.getId();
            final String type = updateBudgetBean.getType();
            QueryBuilder<BudgetData> builder = DBManager.INSTANCE.getBudgetDataDao().queryBuilder();
            builder.where(BudgetDataDao.Properties.Id.eq(Long.valueOf(id)));
            // The current database row for the queued id is what gets serialized and sent.
            BudgetData budgetData = builder.unique();
            arrayList2.add(budgetData);
            // Several queued budgets are sent together once all of them are loaded.
            if (arrayList.size() > 1) {
                // With 3 queued entries the loaded list reaches size 3 only on the last pass, so
                // exactly one batch is sent. It carries all three rows and uses the last entry's
                // type.
                if (arrayList.size() == arrayList2.size()) {

                    // A batch uses id 0L. On failure, the callback clears only the in-memory list,
                    // so the stored entries are sent again on a later sync.
                    new RecordSyncManager().syncRecord("5", type, new Gson().toJson(arrayList2), 0L,
                            new ClearAndResyncCallback(this, arrayList, arrayList2));
                  }
            }
            else
            {

                    // Reached only when exactly one entry is queued.
                    uploadBudget(new Gson().toJson(budgetData), type, arrayList, updateBudgetBean, budgetData);

            }
        }
    }

    public void enqueueEdit(Long id) {
        if (!UserSettings.getPhoneBindFlag().equals("1")) {
            LinkedList list = cache.loadList(UpdateBudgetBean.class);
            UpdateBudgetBean updateBudgetBean = new UpdateBudgetBean();
            updateBudgetBean.setId(id);
            updateBudgetBean.setType("2");
            list.add(updateBudgetBean);
            cache.saveList(list);
            // Unlike the books-scene presenter, a budget edit is sent right away.
            sync("1");
        }
    }
}
