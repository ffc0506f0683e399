/*
 * Once the scene upload answers with status 200, it requests the classification records of every
 * scene it was built with, calling loadMenuClassifyRecords once per scene id. Any other status
 * triggers nothing further.
 */
package com.obdeno.bookkeeping.login;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BooksSceneObserver extends XtmObserver<StringIdBean> {
    final LoginPresenter syncer;

    /**
     * These are the scenes passed in at construction and read back on success. They are cast to
     * BooksScene, so each element must be one.
     */
    final List scenes;

    BooksSceneObserver(LoginPresenter presenter, List scenes, IBaseNetView view, boolean showLoading, boolean cancelable) {
        super(view, showLoading, cancelable);
        this.syncer = presenter;
        this.scenes = scenes;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        if (response.Status == 200) {
            for (BooksScene booksScene : (List<BooksScene>) this.scenes) {
                // The scene id is passed in its decimal string form, which ClassifiedObserver
                // later receives as the books type.
                this.syncer.loadMenuClassifyRecords(String.valueOf(booksScene.getId().longValue()));
            }
        }
    }
}
