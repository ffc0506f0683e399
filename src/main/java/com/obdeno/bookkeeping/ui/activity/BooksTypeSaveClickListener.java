/*
 * Save handler for the book-type editing screen. It checks the entered name, then copies the name
 * and any chosen gradient colours onto the current BooksScene and writes that scene through the
 * DAO. After that it queues the scene id as an edit, calls syncAll, posts a refresh event and
 * closes the screen. The scene is changed in memory before the DAO update, so the write carries
 * the new name and colours. The refresh is posted only after the write and sync calls.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.UpdateBooksScenePresenter;
import app.hint.HintUtils;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

final class BooksTypeSaveClickListener implements View.OnClickListener {
    final BooksTypeOperationUI ui;

    BooksTypeSaveClickListener(BooksTypeOperationUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        Long l = null;
        // Taps that FastClickGuard rejects are ignored completely, so a quick double tap runs the
        // save only once.
        if (!FastClickGuard.isFastClick(2131230814)) {
            EditText editText = this.ui.findViewById(R.id.et_books_type_operation);
            Intrinsics.checkExpressionValueIsNotNull(editText, "et_books_type_operation");
            Editable text = editText.getText();
            // An empty name shows a hint and returns before the scene is touched or stored.
            if (TextUtils.isEmpty(text.toString())) {
                HintUtils.show("请输入账本名称!");
                return;
            }
            BooksScene booksScene = this.ui.getBooksScene();
            if (booksScene != null) {
                booksScene.setName(text.toString());
            }
            // Colours are copied only when a gradient was chosen; otherwise the scene keeps the
            // start and end colours it already had.
            if (this.ui.getGradientColors() != null) {
                BooksScene booksScene2 = this.ui.getBooksScene();
                if (booksScene2 != null) {
                    int[] gradientColors = this.ui.getGradientColors();
                    if (gradientColors != null) {
                        booksScene2.setStartColors(gradientColors[0]);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                BooksScene booksScene3 = this.ui.getBooksScene();
                if (booksScene3 != null) {
                    int[] gradientColors2 = this.ui.getGradientColors();
                    if (gradientColors2 != null) {
                        booksScene3.setEndColors(gradientColors2[1]);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
            DBManager.INSTANCE.getBooksSceneDao().update(this.ui.getBooksScene());
            UpdateBooksScenePresenter updateBooksScenePresenter = new UpdateBooksScenePresenter();
            BooksScene booksScene4 = this.ui.getBooksScene();
            if (booksScene4 != null) {
                l = booksScene4.getId();
            }
            // l stays null when there is no scene. The value is queued as an edit, and then
            // syncAll runs on the same presenter.
            updateBooksScenePresenter.enqueueEdit(l);
            updateBooksScenePresenter.syncAll();
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
            // Finishing comes last, so the screen closes only after the update, queueing and event
            // have all run.
            this.ui.finish();
        }
    }
}
