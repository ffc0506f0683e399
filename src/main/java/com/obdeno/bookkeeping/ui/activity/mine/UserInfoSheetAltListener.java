/*
 * Forwards the index of the item picked in an ActionSheet to UserInfoUI.onGenderSelected, which
 * decides what each index means.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.alnerio.actionsheet.ActionSheet;

class UserInfoSheetAltListener implements ActionSheet.ActionSheetListener {
    final UserInfoUI userInfoUI;

    // Simple constructor
    UserInfoSheetAltListener(UserInfoUI mInstance) {
        userInfoUI = mInstance;
    }

    @Override
    public void onSheetItemSelected(int which) {
        userInfoUI.onGenderSelected(which);
    }
}
