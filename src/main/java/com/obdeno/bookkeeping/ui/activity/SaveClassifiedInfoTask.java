/*
 * Stores a new book scene together with its downloaded category tree. It inserts the holder's
 * scene, then walks the category list. Each top-level entry and its sub-entries get ids from a
 * counter that the holder shares. Finally it queues the category type as an addition and hands
 * control back to the UI thread. The counter is an IntRef kept by the holder, so ids keep rising
 * across every call that uses it.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.ClassifiedInformationBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UpdateBooksScenePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.Collection;
import java.util.List;

final class SaveClassifiedInfoTask extends Lambda implements Function0 {
    /**
     * Supplies the scene, the shared id counter, the category type and name strings, and the
     * activity used for the final UI-thread step.
     */
    final ClassifiedInfoObserver holder;

    final List classifiedList;

    SaveClassifiedInfoTask(ClassifiedInfoObserver holder, List list) {
        super(0);
        this.holder = holder;
        this.classifiedList = list;
    }

    @Override
    public Object invoke() {
        saveClassifiedInfo();
        return Unit.INSTANCE;
    }

    public final void saveClassifiedInfo() {
        // The scene row is inserted before any category row.
        DBManager.INSTANCE.getBooksSceneDao().insert(holder.getScene());
        Collection list = this.classifiedList;
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ClassifiedInformationBean.ListBean listBean = (ClassifiedInformationBean.ListBean) this.classifiedList.get(i);
            ClassifiedInfomation classifiedInfomation = new ClassifiedInfomation();
            IntRef callback = holder.getCallback();
            // The counter is raised before use: at 10, the first top-level entry gets id 11.
            callback.element++;
            classifiedInfomation.setId(callback.element);
            Intrinsics.checkExpressionValueIsNotNull(listBean, "listBean");
            classifiedInfomation.setName(listBean.getName());
            classifiedInfomation.setType(listBean.getType());
            classifiedInfomation.setCreateTime(listBean.getCreateTime());
            classifiedInfomation.setIsChecked("1");
            classifiedInfomation.setParent("");
            // Top-level entries use their list position as both index and superclass index.
            classifiedInfomation.setIndex(i);
            classifiedInfomation.setIndexSuperclass(i);
            classifiedInfomation.setIsUse(true);
            classifiedInfomation.setAllSonStat("");
            classifiedInfomation.setStatus(listBean.getStatus());
            classifiedInfomation.setIconId(listBean.getIconId());
            classifiedInfomation.setIsUseSubclass(true);
            // Both values are parsed from strings. A non-numeric one makes parseLong throw
            // NumberFormatException partway through, after earlier rows were already inserted.
            classifiedInfomation.booksType = Long.parseLong(holder.getCategoryType());
            classifiedInfomation.Scene = Long.parseLong(holder.getCategoryName());
            DBManager.INSTANCE.getClassifiedInfomationDao().insert(classifiedInfomation);
            List<ClassifiedInformationBean.ListBean.SonListBean> sonList = listBean.getSonList();
            // Read right after the parent's increment, so it equals the parent's id. Example: a
            // parent with id 11 and two children gives ids 12 and 13 with parent "11", and the
            // next top-level entry gets 14.
            String parentId = String.valueOf(holder.getCallback().element);
            // A null child list skips straight to the next top-level entry.
            if (sonList != null) {
                int size2 = sonList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ClassifiedInformationBean.ListBean.SonListBean sonListBean = sonList.get(i2);
                    ClassifiedInfomation classifiedInfomation2 = new ClassifiedInfomation();
                    classifiedInfomation2.setParent(parentId);
                    IntRef sonCallback = holder.getCallback();
                    sonCallback.element++;
                    classifiedInfomation2.setId(sonCallback.element);
                    Intrinsics.checkExpressionValueIsNotNull(sonListBean, "sonListBean");
                    classifiedInfomation2.setName(sonListBean.getName());
                    classifiedInfomation2.setType(sonListBean.getType());
                    classifiedInfomation2.setCreateTime(sonListBean.getCreateTime());
                    classifiedInfomation2.setIsChecked("2");
                    classifiedInfomation2.setIndex(i2);
                    // Children take their parent's position i as superclass index and their own
                    // position i2 as index.
                    classifiedInfomation2.setIndexSuperclass(i);
                    classifiedInfomation2.setIsUse(true);
                    classifiedInfomation2.setAllSonStat("");
                    classifiedInfomation2.setIconId(sonListBean.getIconId());
                    classifiedInfomation2.setIsUseSubclass(true);
                    classifiedInfomation2.setStatus(sonListBean.getStatus());
                    classifiedInfomation2.booksType = Long.parseLong(holder.getCategoryType());
                    classifiedInfomation2.Scene = Long.parseLong(holder.getCategoryName());
                    DBManager.INSTANCE.getClassifiedInfomationDao().insert(classifiedInfomation2);
                }
            }
        }
        Logger.info("hhh---,11111");
        // Queues the parsed category type as an addition on a new presenter.
        new UpdateBooksScenePresenter().enqueueAdd(Long.valueOf(Long.parseLong(holder.getCategoryType())));
        // runOnUiThread runs the step at once when already on the main thread and otherwise posts
        // it there.
        holder.getUi().runOnUiThread(new DismissAndFinishRunnable(this));
    }
}
