/*
 * Builds a new BooksScene from the book-type screen when its save button is clicked. It then hands
 * that scene to the activity's loadClassifiedInfo together with the new id and the chosen type's
 * id. The name comes from the text field, the type fields from the activity's info bean and the
 * colours from its gradient array. Nothing is written to the database in this class.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.hint.HintUtils;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BooksTypeAddBean;
import com.obdeno.bookkeeping.db.DBManager;
import com.obdeno.bookkeeping.db.entity.BooksSceneDao;
import com.obdeno.bookkeeping.db.moudle.BooksScene;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.obdeno.bookkeeping.util.TimeUtil;

import org.greenrobot.greendao.query.QueryBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class BooksTypeSaveListener implements View.OnClickListener {
    final BooksTypeOperationUI booksTypeOperationUI;

    BooksTypeSaveListener(BooksTypeOperationUI booksTypeOperationUI) {
        this.booksTypeOperationUI = booksTypeOperationUI;
    }

    @Override
    public final void onClick(View v) {
        // The whole save is skipped when FastClickGuard.isFastClick returns true for this id.
        if (!FastClickGuard.isFastClick(2131230814)) {
            QueryBuilder<BooksScene> queryBuilder = DBManager.INSTANCE.getBooksSceneDao().queryBuilder();
            // highest id first, so the new scene takes the next free id
            queryBuilder.orderDesc(BooksSceneDao.Properties.Id);
            // The full table is loaded only to read its first row, which with descending order
            // carries the largest id.
            List<BooksScene> list = queryBuilder.list();
            BooksScene booksScene = new BooksScene();
            EditText editText = (EditText) booksTypeOperationUI.findViewById(R.id.et_books_type_operation);
            Editable text = editText.getText();
            // An empty name shows a hint and stops before any field is set or passed on.
            if (TextUtils.isEmpty(text.toString())) {
                HintUtils.showText("请输入账本名称!");
                return;
            }
            long id;
            // The next id is the maximum plus one: stored ids 1, 2 and 5 give 6, and an empty
            // table gives 1. Gaps below the maximum are never reused.
            if (list.size() == 0) {
                id = 1;
            } else {
                id = list.get(0).getId() + 1;
            }
            booksScene.setId(Long.valueOf(id));
            BooksTypeAddBean.InfoBean infoBean = booksTypeOperationUI.getInfoBean();
            String sceneId;
            if (infoBean != null) {
                sceneId = infoBean.getId();
            } else {
                sceneId = null;
            }
            // A missing info bean or type id ends the click with a null-pointer exception, and
            // Long.parseLong then requires the id to be numeric.
            if (sceneId == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            booksScene.setSceneId(Long.parseLong(sceneId));
            booksScene.setName(text.toString());
            BooksTypeAddBean.InfoBean nameBean = booksTypeOperationUI.getInfoBean();
            booksScene.setSceneName(nameBean != null ? nameBean.getName() : null);
            BooksTypeAddBean.InfoBean descBean = booksTypeOperationUI.getInfoBean();
            booksScene.setDesc(descBean != null ? descBean.getDesc() : null);
            booksScene.setCreateTime(TimeUtil.getCurrentDateTime());
            booksScene.setUpdateTime(TimeUtil.getCurrentDateTime());
            booksScene.setStatus("0");
            booksScene.setIsShow("1");
            booksScene.setIsDelete(Boolean.valueOf(true));
            booksScene.setIsChecked(Boolean.valueOf(false));
            // Colours are set only when a gradient array exists. Index 0 becomes the start colour
            // and index 1 the end colour, so the array needs at least two entries.
            if (booksTypeOperationUI.getGradientColors() != null) {
                int[] gradientColors = booksTypeOperationUI.getGradientColors();
                if (gradientColors != null) {
                    booksScene.setStartColors(Integer.valueOf(gradientColors[0]));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
                gradientColors = booksTypeOperationUI.getGradientColors();
                if (gradientColors != null) {
                    booksScene.setEndColors(Integer.valueOf(gradientColors[1]));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // The id goes over as a string, so 6 becomes "6", together with the type id read again
            // from the info bean.
            booksTypeOperationUI.loadClassifiedInfo(String.valueOf(id), booksTypeOperationUI.getInfoBean().getId(), booksScene);
        }
    }
}
