/*
 * Turns a tap on a grid item into PhotoPickActivity.toggleSelection, passing the adapter's item at
 * that position, which must be an ImageInfo or the cast throws.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;
import android.widget.AdapterView;

import com.obdeno.bookkeeping.bean.ImageInfo;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoPickActivity activity;

    PhotoItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        this.activity.toggleSelection((ImageInfo) adapterView.getAdapter().getItem(position));
    }
}
