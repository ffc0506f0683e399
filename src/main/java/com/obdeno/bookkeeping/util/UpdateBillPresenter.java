/*
 * Keeps a saved queue of bill changes and sends them to the server. addBill, updateBill and
 * deleteBill append an entry holding the bill id and a change type. Only addBill then calls
 * syncPending. syncPending reloads the queue and looks up each bookkeeping row. A single entry is
 * uploaded with UpdateBillObserver, which removes it on success. Several entries go as one
 * RecordSyncManager batch whose UpdateBillSyncCallback deletes local rows of deleted bills, clears
 * the sent entries and then calls uploadBill.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.UpdateBillBean;
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmHttp;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.subjects.PublishSubject;

public class UpdateBillPresenter implements IBaseNetView {
    /**
     * The queue is stored through PersistentList under this key and reloaded by every method that
     * touches it.
     */
    final PersistentList cache = new PersistentList("UpdateBillPresenter");
    private Activity activity;
    private boolean updating = false;

    public UpdateBillPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A full bill upload with an empty body, reported to BillSyncObserver; UpdateBillSyncCallback
     * calls it after a batch succeeds.
     */
    final void uploadBill(String BookkeepingBody, String type) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(BookkeepingBody, type, "1"), new BillSyncObserver(this, this, true, false), 0L);
    }

    /**
     * A single-change upload, always with record type "1", whose observer removes the entry and,
     * for a deletion, the local row.
     */
    private void uploadBillChange(String BookkeepingBody, String type, LinkedList<UpdateBillBean> list, UpdateBillBean bean, Bookkeeping bookkeeping) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(BookkeepingBody, type, "1"), new UpdateBillObserver(this, this, false, true, list, bean, type, bookkeeping), 0L);
    }

    /**
     * Drops all pending bill changes without sending them.
     */
    public void clearPending() {
        LinkedList<UpdateBillBean> updateBillBeans = cache.loadList(UpdateBillBean.class);
        updateBillBeans.clear();
        cache.saveList(updateBillBeans);
    }

    public void addBill(Long id) {
        // With the phone-bind flag at "1" nothing is queued; updateBill and deleteBill share this
        // guard.
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return;
        }
        LinkedList<UpdateBillBean> updateBillBeans = cache.loadList(UpdateBillBean.class);
        UpdateBillBean updateBillBean = new UpdateBillBean();
        updateBillBean.setId(id);
        updateBillBean.setType("1");
        updateBillBeans.add(updateBillBean);
        cache.saveList(updateBillBeans);
        // Adding a bill starts a sync at once, whereas deleteBill and updateBill only queue their
        // entry.
        syncPending("1");
    }

    public void syncPending(String type) {
        LinkedList<UpdateBillBean> updatePendingBills = cache.loadList(UpdateBillBean.class);
        // On an empty queue, only type "2" starts a full upload; "1" from syncAll or addBill
        // returns without a request.
        if (updatePendingBills == null || updatePendingBills.size() == 0) {
            if (type.equals("2")) {
                uploadBill("", "1");
                return;
            }
            return;
        }
        List saves = new ArrayList<Bookkeeping>();
        for (int i = 0; i < updatePendingBills.size(); i++) {
            UpdateBillBean bean = updatePendingBills.get(i);
            long billId = bean.getId();
            String id = bean.getType();
            QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
            queryBuilder.where(BookkeepingDao.Properties.Id.eq(Long.valueOf(billId)));
            // The row is looked up fresh, so the upload carries the bill's current local state.
            Bookkeeping bookkeeping = queryBuilder.unique();
            saves.add(bookkeeping);
            if (updatePendingBills.size() > 1) {
                // several pending entries are uploaded together once all of them are loaded
                if (updatePendingBills.size() == saves.size()) {
                    // For example, with three entries the batch is sent once, on the third pass
                    // when saves reaches three, using the third entry's type for the whole batch.
                    new RecordSyncManager().syncRecord("1", id, new Gson().toJson(saves), 0L, new UpdateBillSyncCallback(this, updatePendingBills, saves));
                }
            } else {
                // A lone entry is uploaded by itself so that UpdateBillObserver can remove it from
                // the queue on success.
                uploadBillChange(new Gson().toJson(bookkeeping), id, updatePendingBills, bean, bookkeeping);
            }
        }
    }

    public void syncAll() {
        syncPending("1");
    }

    public void deleteBill(Long id) {
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return;
        }
        LinkedList<UpdateBillBean> updateBillBeans = cache.loadList(UpdateBillBean.class);
        UpdateBillBean updateBillBean = new UpdateBillBean();
        updateBillBean.setId(id);
        updateBillBean.setType("3");
        updateBillBeans.add(updateBillBean);
        // Only queued: the deletion is sent by a later syncPending or syncAll, and the local row
        // stays until the server accepts it.
        cache.saveList(updateBillBeans);
    }

    public void updateBill(Long id) {
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return;
        }
        LinkedList<UpdateBillBean> updateBillBeans = cache.loadList(UpdateBillBean.class);
        UpdateBillBean updateBillBean = new UpdateBillBean();
        updateBillBean.setId(id);
        updateBillBean.setType("2");
        updateBillBeans.add(updateBillBean);
        // An update is only queued and waits for the next sync to be sent.
        cache.saveList(updateBillBeans);
    }

    /**
     * The view callbacks do nothing here.
     */
    @Override
    public void showDialog(String message) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void toast(String message) {
    }

    @Override
    public PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        // Each call creates a new subject that this class never emits on.
        return PublishSubject.create();
    }
}
