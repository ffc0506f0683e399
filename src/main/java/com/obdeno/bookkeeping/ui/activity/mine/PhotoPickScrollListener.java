/*
 * Reacts to scrolling of the photo grid in PhotoPickActivity. During a fling it pauses Fresco
 * image loading and shows the floating selectedCountText label, and while that label is visible
 * each onScroll fills it with the date of the photo just below the first visible one. Touch
 * dragging and going idle resume loading, and going idle also hides the label again.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;
import android.widget.AbsListView;

import com.obdeno.bookkeeping.bean.ImageInfo;
import com.obdeno.bookkeeping.customview.TimeUtils;

 class PhotoPickScrollListener implements AbsListView.OnScrollListener {
    final PhotoPickActivity activity;

    PhotoPickScrollListener(PhotoPickActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (activity.selectedCountText.getVisibility() == View.VISIBLE) {
            // Reads the item after the first visible one and clamps back to the last index when
            // that would run past the end: with 10 items and firstVisibleItem 9 it reads index 9.
            int position = firstVisibleItem + 1;
            if (position == view.getAdapter().getCount()) {
                position = view.getAdapter().getCount() - 1;
            }

            ImageInfo item = (ImageInfo) view.getAdapter().getItem(position);
            if (item != null) {
                activity.selectedCountText.setText(TimeUtils.formatPhotoDate(item.path));
            }

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE: {
                // 滑动停止
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().resume();
                break;
            }
            case SCROLL_STATE_TOUCH_SCROLL: {
                // 手指拖动滑动
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().resume();
                break;
            }
            // Loading is paused only while flinging, so both touch scrolling and idle resume it.
            case SCROLL_STATE_FLING: {
                // 手指做了抛的动作
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().pause();
                break;
            }
        }
        if (scrollState == SCROLL_STATE_IDLE) {
            activity.selectedCountText.setVisibility(View.GONE);
        } else if (scrollState == SCROLL_STATE_FLING) {
            activity.selectedCountText.setVisibility(View.VISIBLE);
        }
    }
}
