/*
 * Uploads one locally changed bookkeeping item per call: syncRecord picks one of four service
 * calls from the record type and status, subscribes it through XtmHttp, and attaches an observer
 * that reports back to the caller's SyncCallback. The manager also serves as the IBaseNetView for
 * those observers. Its view methods do nothing, so requests show no dialog or toast even though
 * the observers ask for a dialog.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmHttp;

/**
 *
 * 同步本地记账记录和菜单名称
 */
public class RecordSyncManager implements IBaseNetView {

    public RecordSyncManager() {
    }

    /**
     * 同步记录
     *
     * @param recordType 类型
     */
    public void syncRecord(String recordType, String status, String id, long createTime, SyncCallback callback) {
        // Types "1", "3", "5" and "6" share one rule: status "1" adds, "2" updates and "3"
        // deletes, with the type passed on as the second argument, so type "5" with status "2"
        // calls updateRecords(id, "5"). An unlisted type or status sends nothing and the callback
        // never fires; a null type, or a null status in those branches, throws
        // NullPointerException.
        switch (recordType) {
            case "1":
                if (status.equals("1")) {
                    subscribeAddBillRecords(id, "1", callback);
                } else if (status.equals("2")) {
                    subscribeUpdateRecords(id, "1", callback);
                } else if (status.equals("3")) {
                    subscribeDeleteRecords(id, "1", callback);
                }
                break;
            case "2":
                // For menus the status is ignored: the creation time is sent as a decimal string
                // and the id is sent as the menu name.
                subscribeAddMenu(String.valueOf(createTime), id, callback);
                break;
            case "3":
                if (status.equals("1")) {
                    subscribeAddBillRecords(id, "3", callback);
                } else if (status.equals("2")) {
                    subscribeUpdateRecords(id, "3", callback);
                } else if (status.equals("3")) {
                    subscribeDeleteRecords(id, "3", callback);
                }
                break;
            case "5":
                if (status.equals("1")) {
                    subscribeAddBillRecords(id, "5", callback);
                } else if (status.equals("2")) {
                    subscribeUpdateRecords(id, "5", callback);
                } else if (status.equals("3")) {
                    subscribeDeleteRecords(id, "5", callback);
                }
                break;
            case "6":
                if (status.equals("1")) {
                    subscribeAddBillRecords(id, "6", callback);
                } else if (status.equals("2")) {
                    subscribeUpdateRecords(id, "6", callback);
                } else if (status.equals("3")) {
                    subscribeDeleteRecords(id, "6", callback);
                }
                break;
        }
    }

    /**
     * 上传记账记录
     */
    private void subscribeAddBillRecords(String billId, String recordJosn, SyncCallback callback) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.addBillRecords(billId, recordJosn), new AddBillRecordsObserver(this, this, true, false, callback), 0L);
    }

    /**
     * 上传记账菜单名称
     */
    private void subscribeAddMenu(String time, String name, SyncCallback callback) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.addMenu(time, name), new AddMenuObserver(this, this, true, false, callback), 0L);
    }

    /**
     * 删除记账记录
     */
    private void subscribeDeleteRecords(String id, String type, SyncCallback callback) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.deletRecords(id, type), new DeleteRecordsObserver(this, this, true, false, callback), 0L);
    }

    /**
     * 更新记账记录
     */
    private void subscribeUpdateRecords(String id, String type, SyncCallback callback) {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.updateRecords(id, type), new UpdateRecordsObserver(this, this, true, false, callback), 0L);
    }

    @Override
    public void showDialog(String message) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public rx.subjects.PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        // Each call returns a new subject, so events emitted on a subject handed out earlier never
        // reach one handed out later.
        return rx.subjects.PublishSubject.create();
    }

    @Override
    public void toast(String message) {
    }

    /**
     * At most one method fires per response: onSuccess on status 200, onFailure on any other
     * status or a network error.
     */
    public interface SyncCallback {

        void onSuccess();

        void onFailure();
    }
}
