/*
 * Forwards clicks on the folder label to the PhotoPickActivity it was built with, which inflates
 * and shows the folder popup each time.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

// 点击事件监听器（点击显示文件夹选择窗口）
class PopupClickListener implements View.OnClickListener {
    // 关联的PhotoPickActivity实例
    final PhotoPickActivity activity;

    // 构造函数，传入PhotoPickActivity实例
    PopupClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 点击文件夹按钮时，显示文件夹选择窗口
        activity.showFolderPopup(v);
    }
}
