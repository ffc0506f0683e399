package com.obdeno.bookkeeping.ui.activity.mine;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.obdeno.bookkeeping.R;

 class PhotoPickLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PhotoPickActivity activity;

    PhotoPickLayoutListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(16)
    public void onGlobalLayout() {
        final int width = activity.imageGrid.getWidth();
        if (width == 0) {
            return; // not laid out yet: keep listening
        }
        activity.imageGrid.getHeight();
        int desireSize = activity.getResources().getDimensionPixelOffset(R.dimen.photo_picker_item_min_size);
        // Fits as many columns as the minimum size allows and shares out the spacing. Width 1080,
        // minimum 300 and spacing 10 give 3 columns of (1080 - 20) / 3 = 353. A narrower grid
        // still gets 1 column.
        int numCount = Math.max(1, width / desireSize);
        int columnSpace = activity.getResources().getDimensionPixelOffset(R.dimen.photo_picker_item_spacing);
        int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
        activity.imageAdapter.setThumbSize(columnWidth);
        // Removed after the first pass, so the width is computed once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.imageGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        else {
            activity.imageGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

}
