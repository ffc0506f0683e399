/*
 * Keeps a persisted queue of pending books-scene changes and sends them to the server. The enqueue
 * methods append an entry to the PersistentList unless the phone bind flag is "1". Each entry
 * holds an id and a type: "1" for add, "2" for edit, "3" for delete. Add and delete then call
 * sync, while edit only stores its entry. sync loads the queue and sends one upload per entry,
 * each handled by a DeleteBooksSceneObserver that removes its entry on success. An empty queue
 * with billState "2" sends a blank request instead. The IBaseNetView callbacks do nothing here.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.bean.UpdateSceneBean;
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.XtmHttp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.google.gson.Gson;
import org.greenrobot.greendao.query.QueryBuilder;
public class UpdateBooksScenePresenter implements IBaseNetView {
    /**
     * May be null; DeleteBooksSceneObserver checks it before calling onFinished.
     */
    SyncListener listener;
     private boolean syncing = false;
    /**
     * The queue is saved under this fixed name, so every presenter instance works on the same
     * stored list.
     */
    final PersistentList cache = new PersistentList("UpdateBooksScenePresenter");

    @Override
    public void dismissDialog() {
    }

    @Override
    public rx.subjects.PublishSubject<ActivityLifeCircleEvent> getPublishSubject() {
        // Each call returns a new subject, so no two callers share one.
        return rx.subjects.PublishSubject.create();
    }

    @Override
    public void showDialog(String dialogTag) {
    }

    @Override
    public void toast(String msg) {
    }

    public interface SyncListener {
        void onFinished();
    }

    private void requestDelete(String json, String type) {
        // Sends an empty payload with data type "3"; the reply goes to BooksSceneSyncObserver.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(json, type, "3"), new BooksSceneSyncObserver(this, this, true, false), 0L);
    }

    private void uploadScene(String json, String type, final LinkedList<UpdateSceneBean> linkedList, final UpdateSceneBean updateSceneBean, final BooksScene booksScene, final String dataType) {
        // The entry type is used both as the request type and for the observer's follow-up choice.
        // The observer also receives the shared list, so it can remove this entry.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.setBillData(json, type, dataType), new DeleteBooksSceneObserver(this, this, false, true, linkedList, updateSceneBean, type, booksScene), 0L);
    }

    public void clearQueue() {
        // Empties only the stored queue; lists already handed to pending observers keep their
        // entries.
        LinkedList list = cache.loadList(UpdateSceneBean.class);
        list.clear();
        cache.saveList(list);
    }

    public void enqueueAdd(Long id) {
        // With the bind flag at "1", nothing is queued or sent.
        if (!UserSettings.getPhoneBindFlag().equals("1")) {
            LinkedList list = cache.loadList(UpdateSceneBean.class);
            UpdateSceneBean updateSceneBean = new UpdateSceneBean();
            updateSceneBean.setId(id);
            updateSceneBean.setType("1");
            list.add(updateSceneBean);
            cache.saveList(list);
            // Called with "1", so an empty queue never leads to the blank request.
            sync("1");
        }
    }

    public void sync(String billState) {
        LinkedList linkedList = cache.loadList(UpdateSceneBean.class);
        // Only billState "2" with nothing queued reaches requestDelete; for example, sync("2") on
        // an empty queue sends one blank request.
        if (linkedList == null || linkedList.size() == 0) {
            if (billState.equals("2")) {
                this.requestDelete("", "1");
                return;
            }
            return;
        }
        List arrayList = new ArrayList();
        // The loop removes nothing itself; each entry leaves only when its own reply returns 200.
        // For example, a queue of [add 5, delete 7] sends two uploads, and a failed one stays
        // queued for the next sync.
        for (int i = 0; i < linkedList.size(); i++) {
            final UpdateSceneBean updateSceneBean = (UpdateSceneBean) linkedList.get(i);
            long id = updateSceneBean.getId();
            final String type = updateSceneBean.getType();
            QueryBuilder<BooksScene> builder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
            builder.where(BooksSceneDao.Properties.Id.eq(Long.valueOf(id)));
            // The row is looked up by the queued id at send time, so the upload carries the
            // scene's current state.
            final BooksScene booksScene = builder.unique();
            arrayList.add(booksScene);
            uploadScene(new Gson().toJson(booksScene), type, linkedList, updateSceneBean, booksScene, "3");
        }
    }

    /**
     * Same as sync("1"): pending entries are sent, and an empty queue sends nothing.
     */
    public void syncAll() {
        this.sync("1");
    }

    public void enqueueDelete(Long id) {
        if (!UserSettings.getPhoneBindFlag().equals("1")) {
            LinkedList list = cache.loadList(UpdateSceneBean.class);
            UpdateSceneBean updateSceneBean = new UpdateSceneBean();
            updateSceneBean.setId(id);
            updateSceneBean.setType("3");
            list.add(updateSceneBean);
            cache.saveList(list);
            sync("1");
        }
    }

    public void enqueueEdit(Long id) {
        if (!UserSettings.getPhoneBindFlag().equals("1")) {
            LinkedList list = cache.loadList(UpdateSceneBean.class);
            UpdateSceneBean updateSceneBean = new UpdateSceneBean();
            updateSceneBean.setId(id);
            // Edits are only stored; they go out with the next add, delete or explicit sync.
            updateSceneBean.setType("2");
            list.add(updateSceneBean);
            cache.saveList(list);
        }
    }
}
