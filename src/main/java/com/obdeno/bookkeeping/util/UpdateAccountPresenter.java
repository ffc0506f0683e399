/*
 * Keeps a saved queue of account changes and sends them to the server. Each queued entry is an
 * account id plus a change type. addAccount, updateAccount and deleteAccount append an entry, and
 * the latter two then call syncPending. syncPending reloads the queue and looks up each row. A
 * single entry is uploaded on its own through UpdateAccountObserver, which removes it on success.
 * Several entries go in one RecordSyncManager batch with RefreshAfterSyncCallback. The view
 * callbacks required by IBaseNetView do nothing.
 */
package com.obdeno.bookkeeping.util;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.UpdateAccountBean;
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.AccountManagementDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmHttp;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.subjects.PublishSubject;

public class UpdateAccountPresenter implements IBaseNetView {
    /**
     * The queue is stored through PersistentList under this key, and each method reloads it
     * instead of keeping it in a field.
     */
    final PersistentList cache = new PersistentList("UpdateAccountPresenter");
    /**
     * Optional; when it is non-null, UpdateAccountObserver calls onFinished after a single change
     * is accepted.
     */
    UpdateCallback callback;
    private boolean updating = false;

    public interface UpdateCallback {
        void onFinished();
    }

    /**
     * A full account upload with an empty body, reported to AccountSyncObserver with the dialog
     * flag on and the toast flag off.
     */
    final void uploadAccount(String AccountManagementBody, String type) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(AccountManagementBody, type, "6"), new AccountSyncObserver(this, this, true, false), 0L);
    }

    /**
     * Passes the queue and the entry to the observer so that exactly that entry can be removed
     * when the server returns 200.
     */
    private void uploadAccountChange(String AccountManagementBody, String type, LinkedList<UpdateAccountBean> list, UpdateAccountBean bean, AccountManagement management, String action) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(AccountManagementBody, type, action), new UpdateAccountObserver(this, this, false, true, list, bean, type, management), 0L);
    }

    /**
     * Empties the saved queue without sending anything, so pending changes are dropped.
     */
    public void clearPending() {
        LinkedList<UpdateAccountBean> updateBillBeans = cache.loadList(UpdateAccountBean.class);
        updateBillBeans.clear();
        cache.saveList(updateBillBeans);
    }

    public void addAccount(Long id) {
        // With the phone-bind flag at "1" nothing is queued; deleteAccount and updateAccount start
        // with the same guard.
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return;
        }
        LinkedList<UpdateAccountBean> updateBillBeans = cache.loadList(UpdateAccountBean.class);
        UpdateAccountBean updateBillBean = new UpdateAccountBean();
        updateBillBean.setId(id);
        updateBillBean.setType("1");
        // Only queues the add; unlike deleteAccount and updateAccount, it starts no sync, so the
        // entry waits for the next syncPending or syncAll.
        updateBillBeans.add(updateBillBean);
        cache.saveList(updateBillBeans);
    }

    public void syncPending(String type) {
        LinkedList<UpdateAccountBean> updateBillBeans = cache.loadList(UpdateAccountBean.class);
        // The type argument only matters for an empty queue: "2" starts a full upload, while "1"
        // (used by syncAll and the mutators) does nothing.
        if (updateBillBeans == null || updateBillBeans.size() == 0) {
            if (type.equals("2")) {
                uploadAccount("", "1");
                return;
            }
            return;
        }
        List saves = new ArrayList<AccountManagement>();
        for (int i = 0; i < updateBillBeans.size(); i++) {
            UpdateAccountBean bean = updateBillBeans.get(i);
            long billId = bean.getId();
            String id = bean.getType();
            QueryBuilder<AccountManagement> queryBuilder = DBManager.INSTANCE.getAccountManagementDao().queryBuilder();
            queryBuilder.where(AccountManagementDao.Properties.Id.eq(Long.valueOf(billId)));
            AccountManagement management = queryBuilder.unique();
            saves.add(management);
            if (updateBillBeans.size() > 1) {
                // several pending entries are uploaded together once all of them are loaded
                if (updateBillBeans.size() == saves.size()) {
                    // For example, with three entries the batch fires once, on the third pass when
                    // saves reaches three, and the type of that last entry labels the whole batch.
                    new RecordSyncManager().syncRecord("6", id, new Gson().toJson(saves), 0L, new RefreshAfterSyncCallback(this, updateBillBeans, saves));
                }
            } else {
                // A lone entry goes through uploadAccountChange so that its observer can drop it
                // from the queue on success.
                uploadAccountChange(new Gson().toJson(management), id, updateBillBeans, bean, management, "6");
            }
        }
    }

    public void syncAll() {
        // Uses "1", so an empty queue triggers no upload.
        syncPending("1");
    }

    public void deleteAccount(Long id) {
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return;
        }
        LinkedList<UpdateAccountBean> updateBillBeans = cache.loadList(UpdateAccountBean.class);
        UpdateAccountBean updateBillBean = new UpdateAccountBean();
        updateBillBean.setId(id);
        updateBillBean.setType("3");
        updateBillBeans.add(updateBillBean);
        cache.saveList(updateBillBeans);
        // A deletion is sent right after it is queued.
        syncPending("1");
    }

    public void updateAccount(Long id) {
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return;
        }
        LinkedList<UpdateAccountBean> updateBillBeans = cache.loadList(UpdateAccountBean.class);
        UpdateAccountBean updateBillBean = new UpdateAccountBean();
        updateBillBean.setId(id);
        updateBillBean.setType("2");
        updateBillBeans.add(updateBillBean);
        cache.saveList(updateBillBeans);
        // An update is also sent immediately, together with anything already pending.
        syncPending("1");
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
        // Each call creates a new subject, and nothing in this class emits on it.
        return PublishSubject.create();
    }
}
