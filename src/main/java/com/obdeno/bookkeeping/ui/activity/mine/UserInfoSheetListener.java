/*
 * Forwards the index of the item picked in an ActionSheet to UserInfoUI.onAvatarSourceSelected,
 * which decides what each index means.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.alnerio.actionsheet.ActionSheet;

class UserInfoSheetListener implements ActionSheet.ActionSheetListener {
    final UserInfoUI userInfoUI;

    // Simple constructor
    UserInfoSheetListener(UserInfoUI mInstance) {
        userInfoUI = mInstance;
    }

    @Override
    public void onSheetItemSelected(int which) {
        userInfoUI.onAvatarSourceSelected(which);
    }
}
