/*
 * Seeds the local category table once from the server's initial category response. If the table
 * already holds rows, it returns early and tells the view nothing. Otherwise each top-level item
 * is inserted, followed by its children, and every row is tagged with books type 1. After seeding,
 * the view gets onSuccess for a non-empty list. It gets onStartFailed for an empty list, a non-200
 * status or a request error.
 */
package com.obdeno.bookkeeping.login;

import com.obdeno.bookkeeping.bean.ClassifiedInformationBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.Logger;

import java.util.List;

/**
 * 获取初试分类信息
 */
public final class ClassifiedInfoObserver extends XtmObserver<ClassifiedInformationBean> {
    final StartPresenter presenter;

    ClassifiedInfoObserver(StartPresenter presenter,IBaseNetView view, boolean isLoading, boolean isError) {
        super(view, isLoading, isError);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().onStartFailed();
    }

    @Override
    public void onNext(Response<ClassifiedInformationBean> t) {
        ClassifiedInformationBean classifiedInformationBean;
        ClassifiedInfomation classifiedInfomation;
        super.onNext(t);

        if (t.Status == 200) {
            boolean bool;
            classifiedInformationBean = t.Result;
            List<ClassifiedInformationBean.ListBean> list = classifiedInformationBean.getList();

            // Any existing row means categories were seeded before, so the method stops here. On
            // this path the view gets neither callback and nothing is logged.
            bool = DBManager.INSTANCE.getClassifiedInfomationDao().loadAll().size() != 0;

            if (bool) {
                return;
            }

            int num = list.size();
            for (int index = 0; index < num; index++) {
                ClassifiedInformationBean.ListBean listBean = list.get(index);
                //存入一级分类数据
                classifiedInfomation = new ClassifiedInfomation();
                // Ids arrive as strings and are parsed. A non-numeric id throws
                // NumberFormatException inside onNext, and rows inserted before it stay in the
                // table.
                classifiedInfomation.setId(Integer.parseInt(listBean.getId()));
                classifiedInfomation.setName(listBean.getName());
                classifiedInfomation.setType(listBean.getType());
                classifiedInfomation.setCreateTime(listBean.getCreateTime());
                // Top-level rows are written with IsChecked "1" and an empty parent. Child rows
                // below use "2" and take the server's pId as parent.
                classifiedInfomation.setIsChecked("1");
                classifiedInfomation.setParent("");
                // Index is the position within the row's own level, and IndexSuperclass is the
                // position of its top-level item. For example, the third top-level item gets 2 and
                // 2, and its first child gets Index 0 and IndexSuperclass 2.
                classifiedInfomation.setIndex(index);
                classifiedInfomation.setIndexSuperclass(index);
                classifiedInfomation.setIsUse(true);
                classifiedInfomation.setAllSonStat("");
                classifiedInfomation.setStatus(listBean.getStatus());
                classifiedInfomation.setIconId(listBean.getIconId());
                classifiedInfomation.setIsUseSubclass(true);
                classifiedInfomation.booksType = 1L;
                // Scene arrives as a string and is parsed to long, so an unparsable value throws
                // before this row is inserted.
                classifiedInfomation.Scene = Long.parseLong(listBean.getScene());
                DBManager.INSTANCE.getClassifiedInfomationDao().insert(classifiedInfomation);

                List<ClassifiedInformationBean.ListBean.SonListBean> sonList = listBean.getSonList();

                // A null child list only skips the children, because the parent row is already
                // stored.
                if (sonList != null) {
                    int sonNum = sonList.size();
                    ClassifiedInfomation sonclassifiedInfomation;
                    for (int sonIndex = 0; sonIndex < sonNum; sonIndex++) {
                        ClassifiedInformationBean.ListBean.SonListBean sonListBean = sonList.get(sonIndex);
                        sonclassifiedInfomation = new ClassifiedInfomation();
                        sonclassifiedInfomation.setId(Integer.parseInt(sonListBean.getId()));
                        sonclassifiedInfomation.setName(sonListBean.getName());
                        sonclassifiedInfomation.setType(sonListBean.getType());
                        sonclassifiedInfomation.setCreateTime(sonListBean.getCreateTime());
                        sonclassifiedInfomation.setIsChecked("2");
                        sonclassifiedInfomation.setParent(sonListBean.getPId());
                        sonclassifiedInfomation.setIndex(sonIndex);
                        sonclassifiedInfomation.setIndexSuperclass(index);
                        sonclassifiedInfomation.setIsUse(true);
                        sonclassifiedInfomation.setAllSonStat("");
                        sonclassifiedInfomation.setIconId(sonListBean.getIconId());
                        sonclassifiedInfomation.setIsUseSubclass(true);
                        sonclassifiedInfomation.setStatus(sonListBean.getStatus());
                        sonclassifiedInfomation.booksType = 1L;
                        sonclassifiedInfomation.Scene = Long.parseLong(sonListBean.getScene());
                        DBManager.INSTANCE.getClassifiedInfomationDao().insert(sonclassifiedInfomation);
                    }
                }
            }


            classifiedInformationBean = t.Result;
            // An empty list inserts nothing and still ends in onStartFailed rather than onSuccess.
            if (classifiedInformationBean.getList().size() != 0) {
                presenter.getView().onSuccess();
            } else {
                presenter.getView().onStartFailed();
            }
        } else {
            presenter.getView().onStartFailed();
        }
        // Runs after both status branches, but not after the early return above.
        Logger.debug(t.toString());
    }


}
