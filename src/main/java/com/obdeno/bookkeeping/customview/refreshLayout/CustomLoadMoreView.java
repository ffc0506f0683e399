/*
 * Gives the adapter library's load-more footer its layout and the ids of the three child views it
 * switches between while loading, after a failed load, and once the data has ended.
 */
package com.obdeno.bookkeeping.customview.refreshLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.obdeno.bookkeeping.R;

public final class CustomLoadMoreView extends LoadMoreView {


    @Override
    public int getLayoutId() {
        return R.layout.custom_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

}
