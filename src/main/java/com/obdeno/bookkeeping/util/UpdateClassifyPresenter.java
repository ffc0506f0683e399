/*
 * Queues changes to books scenes and classifications in a PersistentList under the key
 * "UpdateClassifyPresenter" and uploads them later. Each queued entry carries an ID, a scene and a
 * type, "1" for a scene and "2" for a classification. Nothing is queued while the phone bind flag
 * is "1". Uploading sends the classifications of each entry's scene as JSON through
 * RecordSyncManager and hands the whole queue to a SyncQueueCallback. The class also serves as the
 * StartPresenter view for startClassifySync, with most view callbacks left empty.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.UpdateClassifyBean;
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.login.StartPresenter;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmHttp;

import java.util.LinkedList;
import java.util.List;

import com.google.gson.Gson;
import org.greenrobot.greendao.query.QueryBuilder;
import rx.subjects.PublishSubject;

public class UpdateClassifyPresenter implements IBaseNetView, StartPresenter.StartView {
    private boolean isUpdating = false;
    private Activity activity;
    final PersistentList updateCache = new PersistentList("UpdateClassifyPresenter");

    public UpdateClassifyPresenter(Activity ac){
        activity=ac;
    }

    private void uploadBillData(String data, String type) {
        // Posts through XtmHttp with a fixed third argument "2", observed by a
        // ClassifySyncObserver built with this presenter.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(data, type, "2"), new ClassifySyncObserver(this, this, true, false), 0L);
    }


    @Override
    public void onStartFailed() {

    }

    public void queueSceneClassifyUpdate(Long sceneId,long vl) {
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return ;
        }
        // Load, append and save rewrite the whole stored JSON string on each call, and the new
        // entry goes at the end of the queue.
        final LinkedList<UpdateClassifyBean> cachedUpdates = updateCache.loadList(UpdateClassifyBean.class);
        final UpdateClassifyBean newUpdateClassifyBean = new UpdateClassifyBean();
        newUpdateClassifyBean.setId(sceneId);
        newUpdateClassifyBean.setType("1");
        newUpdateClassifyBean.setScene(vl);
        cachedUpdates.add(newUpdateClassifyBean);
        updateCache.saveList(cachedUpdates);
        return;
    }
    public void queueClassifyUpdate(Long classifyId, Long sceneId) {
        if (UserSettings.getPhoneBindFlag().equals("1")) {
            return ;
        }
        final LinkedList<UpdateClassifyBean> cachedUpdates = updateCache.loadList(UpdateClassifyBean.class);
        final UpdateClassifyBean newUpdateClassifyBean = new UpdateClassifyBean();
        newUpdateClassifyBean.setId(classifyId);
        newUpdateClassifyBean.setScene(sceneId);
        newUpdateClassifyBean.setType("2");
        cachedUpdates.add(newUpdateClassifyBean);
        updateCache.saveList(cachedUpdates);
        return;
    }

    public void uploadPendingClassifyUpdates(String mark) {
        final LinkedList<UpdateClassifyBean> pendingUpdates = updateCache.loadList(UpdateClassifyBean.class);
        // With an empty queue only mark "2" triggers an upload, of empty data with type "1";
        // syncNow passes "1" and so sends nothing.
        if (pendingUpdates == null || pendingUpdates.size() == 0) {
            if (mark.equals("2")) uploadBillData("", "1");
            return;
        }
        for (int i = 0; i < pendingUpdates.size(); i++) {
            UpdateClassifyBean pendingUpdate = pendingUpdates.get(i);

            pendingUpdate.getId();
            long fld2 = pendingUpdate.getScene();
            String fld3 = pendingUpdate.getType();

            // Classifications are matched by BooksType equal to the entry's scene, so entries
            // sharing a scene upload the same list.
            QueryBuilder<ClassifiedInfomation> classifyQuery =
                    DBManager.INSTANCE.getClassifiedInfomationDao().queryBuilder();
            classifyQuery.where(ClassifiedInfomationDao.Properties.BooksType.eq(fld2));
            List<ClassifiedInfomation> classifyList = classifyQuery.list();
            String classifyJson = new Gson().toJson(classifyList);
            // SyncQueueCallback receives the full pending list, not just this entry.
            new RecordSyncManager().syncRecord("2", fld3, classifyJson, fld2, new SyncQueueCallback(this,pendingUpdates));
        }
    }

    @Override
    public PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        return PublishSubject.create();
    }

    @Override
    public void showAppInfo(String str, String str2, String str3) {

    }

    @Override
    public void startError(boolean z) {

    }

    @Override
    public void onTimeout(boolean z, long j) {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void toast(String str) {

    }

    @Override
    public void showDialog(String str) {

    }

    @Override
    public void dismissDialog() {

    }

    public void startClassifySync() {
        // The stored activity is cast to BaseActivity here, so a presenter built with any other
        // Activity throws ClassCastException on this call.
        StartPresenter startPresenter = new StartPresenter(this, (BaseActivity) activity);
        startPresenter.loadInitialData();
    }

    public void clearQueue() {
        final LinkedList<UpdateClassifyBean> cachedUpdates = updateCache.loadList(UpdateClassifyBean.class);
        cachedUpdates.clear();
        // Saving the emptied list stores "[]" rather than removing the key, and later loads return
        // an empty list.
        updateCache.saveList(cachedUpdates);
    }

    public void syncNow() {
        uploadPendingClassifyUpdates("1");
    }
}
