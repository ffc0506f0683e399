/*
 * Handles a tap on an entry in the picker's folder list. It marks that entry as selected in the
 * folder adapter at once, then, after a 100 ms delay, runs FolderSelectRunnable to close the popup
 * and load the chosen folder.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

class PhotoPickItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoPickActivity activity;

    PhotoPickItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.folderAdapter.setSelectedIndex(position);
        new Handler().postDelayed(new FolderSelectRunnable(this, position), 100);
    }
}
