/*
 * Handles the server reply to uploading one queued account change. On status 200 it stores the
 * server time, removes the entry from the in-memory queue and the saved queue, and calls the
 * presenter's callback if one is set. When the change is a deletion (type "3"), it also sends that
 * account's bookkeeping records through RecordSyncManager, deletes the account row locally and
 * posts a refresh event.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.google.gson.Gson;
import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.UpdateAccountBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BookkeepingDao;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class UpdateAccountObserver extends XtmObserver<StringIdBean> {
    /**
     * The queue the presenter loaded for this sync; this entry is removed from it on success.
     */
    final LinkedList list;
    final UpdateAccountBean bean;
    /**
     * Change type of the entry: "1" from addAccount, "2" from updateAccount, "3" from
     * deleteAccount.
     */
    final String type;
    /**
     * The local account row that was serialized for the upload, looked up by the queued id.
     */
    final AccountManagement management;
    final UpdateAccountPresenter presenter;

    UpdateAccountObserver(UpdateAccountPresenter updateAccountPresenter, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast, LinkedList linkedList, UpdateAccountBean updateAccountBean, String str, AccountManagement accountManagement) {
        super(iBaseNetView, showDialog, showToast);
        this.presenter = updateAccountPresenter;
        this.list = linkedList;
        this.bean = updateAccountBean;
        this.type = str;
        this.management = accountManagement;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // A failure removes nothing, so the entry stays in the saved queue and is sent again by
        // the next syncPending.
        HintUtils.showText("网络连接失败,请重试！");
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        super.onNext(response);
        // Any status other than 200 leaves the entry queued, so it is retried on a later sync.
        if (response.Status == 200) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            // This entry is taken out of the stored queue straight away, keeping any change queued
            // while the upload was in flight.
            this.list.remove(this.bean);
            this.presenter.cache.removeSaved(Collections.singletonList(this.bean));
            // The callback is optional; without one, success just continues to the deletion
            // handling.
            if (!(this.presenter.callback == null)) {
                this.presenter.callback.onFinished();
            }
            // A new manager is made on every reply but is only used for a deletion.
            RecordSyncManager recordSyncManager = new RecordSyncManager();
            if (this.type.equals("3")) {
                // a deleted account also takes its bookkeeping records with it
                QueryBuilder<Bookkeeping> queryBuilder = DBManager.INSTANCE.getBookkeepingDao().queryBuilder();
                queryBuilder.where(BookkeepingDao.Properties.AccountId.eq(this.management.getId()));
                List records = queryBuilder.list();
                // The records are only sent when the account has any. The account row itself is
                // deleted either way.
                if (records.size() != 0) {
                    // Sent as record type "1" with the account id as the extra id, and
                    // DeleteItemsCallback is given the same record list.
                    recordSyncManager.syncRecord("1", this.type, new Gson().toJson(records), this.bean.getId(), new DeleteItemsCallback(this, records));
                }
                DBManager.INSTANCE.getAccountManagementDao().delete(this.management);
                // Tells the screens that the account list changed, since the row is now gone
                // locally.
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            }
        }
    }
}
