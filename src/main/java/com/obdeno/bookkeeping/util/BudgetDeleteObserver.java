/*
 * Handles the server reply to one queued budget upload sent by UpdateBudgetPresenter.uploadBudget.
 * On status 200 it stores the server time and removes the entry from two places: the in-memory
 * queue, which it shares with the presenter's sync loop, and the presenter's persisted cache. It
 * then posts a refresh once the cache is empty, and deletes the local budget row for type "3"
 * entries. Any other status only posts the refresh event.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.UpdateBudgetBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.BudgetData;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.Collections;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

class BudgetDeleteObserver extends XtmObserver<StringIdBean> {
    final UpdateBudgetPresenter presenter;
    final LinkedList queue;
    final UpdateBudgetBean bean;
    final String type;
    final BudgetData data;

    BudgetDeleteObserver(UpdateBudgetPresenter owner, IBaseNetView view, boolean b, boolean public_block, LinkedList list, UpdateBudgetBean item, String string, BudgetData dataA) {
        super(view, b, public_block);
        presenter = owner;
        queue = list;
        bean = item;
        type = string;
        data = dataA;

    }

     @Override
     public void onError(Throwable ex) {
         super.onError(ex);
     }

     @Override
     public void onNext(Response<StringIdBean> bean2) {
         super.onNext(bean2);
         if (bean2.Status == 200) {
             UserSettings.setSynchronizationTime(bean2.ServerTime);
             // The same entry must leave both the in-memory list and the saved list, or the next
             // sync would send it again.
             queue.remove(bean);
             presenter.cache.removeSaved(Collections.singletonList(bean));

             // The refresh is posted only after the last pending entry is gone, so several
             // successful replies in a row trigger it once.
             if (presenter.cache.loadList().size() == 0) {
                 EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
             }
             if (type.equals("3")) {
                  DBManager.INSTANCE.getBudgetDataDao().delete(data);
             }
         } else {
             // A rejected upload keeps its entry in the queue but still asks listeners to refresh.
             EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
         }
     }
}
