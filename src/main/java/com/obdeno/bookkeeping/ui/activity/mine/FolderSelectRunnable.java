/*
 * Applies a choice made in the photo picker's folder popup. It closes the popup, shows the chosen
 * images with the folder name as the label, and scrolls the grid back to the top.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.FolderInfo;

class FolderSelectRunnable implements Runnable {
    final PhotoPickItemClickListener parent;
    final int position;

    FolderSelectRunnable(PhotoPickItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        parent.activity.folderPopup.dismiss();
        // Position 0 is the whole-album entry: restarting loader 0 reloads every image through the
        // activity's loader callbacks instead of taking one folder's list.
        if (position == 0) {
            parent.activity.getSupportLoaderManager().restartLoader(0, null, parent.activity.loaderCallbacks);
            parent.activity.albumSelectText.setText("手机相册");
        } else {
            FolderInfo folder = parent.activity.folderAdapter.getItem(position);
            // A null item leaves the grid and label unchanged, but the popup is still closed and
            // the grid still scrolled to the top.
            if (null != folder) {
                parent.activity.imageAdapter.setImages(folder.imageInfos);
                parent.activity.albumSelectText.setText(folder.name);
                // If paths are already selected, they are marked again among the folder's
                // images set just above.
                if (parent.activity.selectedPaths != null && parent.activity.selectedPaths.size() > 0) {
                    parent.activity.imageAdapter.selectPaths(parent.activity.selectedPaths);
                }
            }
        }
        // 滑动到最初始位置
        parent.activity.imageGrid.smoothScrollToPosition(0);
    }
}
