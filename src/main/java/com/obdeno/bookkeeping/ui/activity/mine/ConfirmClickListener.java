/*
 * Click listener that returns the picked image from the PhotoPickActivity it was built with.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

// 确定按钮点击监听器
class ConfirmClickListener implements View.OnClickListener {
    // 关联的PhotoPickActivity实例
    final PhotoPickActivity activity;

    // 构造函数，传入PhotoPickActivity实例
    ConfirmClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 确认选择并返回结果
        if(activity.selectedPaths.size() > 0) {
            // The size check matters because returnSelection reads the first path and would throw
            // on an empty list.
            activity.returnSelection();
        }
    }
}
