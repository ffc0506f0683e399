/*
 * Handles the server reply for one queued bill change sent by UpdateBillPresenter. On status 200
 * it stores the server time, removes the entry from both queues, posts a refresh event once the
 * saved queue is empty, and deletes the local row when the change was a deletion (type "3"). Any
 * other status posts a refresh event straight away and leaves the entry queued.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.UpdateBillBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.Bookkeeping;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.LinkedList;

class UpdateBillObserver extends XtmObserver<StringIdBean> {
    final UpdateBillBean bean;
    final String type;
    final Bookkeeping bookkeeping;
    final UpdateBillPresenter presenter;
    /**
     * The in-memory queue the presenter built for this sync, shared so the entry can be removed
     * from it.
     */
    final LinkedList list;

    UpdateBillObserver(UpdateBillPresenter updateBillPresenter, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast, LinkedList linkedList, UpdateBillBean updateBillBean, String str, Bookkeeping bookkeeping) {
        super(iBaseNetView, showDialog, showToast);
        this.presenter = updateBillPresenter;
        this.list = linkedList;
        this.bean = updateBillBean;
        this.type = str;
        this.bookkeeping = bookkeeping;
    }

    @Override
    public void onError(Throwable th) {
        // No hint is shown on failure, and the entry stays in the saved queue for the next sync.
        super.onError(th);
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            this.list.remove(this.bean);
            this.presenter.cache.removeSaved(Collections.singletonList(this.bean));
            // If another change was queued while this one was in flight, the saved queue still
            // holds it, so no refresh is posted yet.
            if (this.presenter.cache.loadList().size() == 0) {
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            }
            if (this.type.equals("3")) {
                // The local row is removed only after the server has accepted the deletion.
                DBManager.INSTANCE.getBookkeepingDao().delete(this.bookkeeping);
                return;
            }
            return;
        }
        // A non-200 reply still refreshes the screens, while the entry stays queued.
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
    }
}
