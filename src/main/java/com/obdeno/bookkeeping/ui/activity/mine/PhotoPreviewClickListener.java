/*
 * Opens PreviewUI for the first selected photo, passing its path under the enlargeImage extra.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Intent;
import android.view.View;

class PhotoPreviewClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    PhotoPreviewClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 预览第一张已选图片
        Intent intent = new Intent(activity, PreviewUI.class);
        // Requires at least one selected path, since get(0) on an empty list throws.
        intent.putExtra("enlargeImage", (String) activity.selectedPaths.get(0));
        activity.startActivity(intent);
    }
}
