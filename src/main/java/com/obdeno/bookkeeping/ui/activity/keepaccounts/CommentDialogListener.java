/*
 * Receives the remark sheet's OK and cancel buttons for KeepAccountsUI; only OK acts, copying the
 * sheet's comment into the remark view.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.text.TextUtils;

import com.obdeno.bookkeeping.customview.BottomSheetBar;

class CommentDialogListener implements BottomSheetBar.OnDialogButtonClickListener {
    final KeepAccountsUI keepAccountsUi;

    CommentDialogListener(KeepAccountsUI accountsUi) {
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void okButtonClick() {
        String commentText = keepAccountsUi.remarkSheet.getCommentText();
        // Empty text leaves the remark view's text and colour unchanged; new text also gets the
        // colour read from the given resource id.
        if (!TextUtils.isEmpty(commentText)) {
            keepAccountsUi.remarkView.setText(commentText);
            keepAccountsUi.remarkView.setTextColor(keepAccountsUi.getResources()
                    .getColor(2131034174));
        }

    }

    @Override
    public void cancelButtonClick() {

    }
}
