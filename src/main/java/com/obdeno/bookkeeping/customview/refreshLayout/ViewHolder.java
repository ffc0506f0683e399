/*
 * Caches child-view lookups for each parent view in a SparseArray keyed by view id and kept as the
 * parent's tag, so repeated get calls skip findViewById.
 */
package com.obdeno.bookkeeping.customview.refreshLayout;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private ViewHolder() {
    }

    /**
     * 通过view的tag来存放所有的控件
     *
     * @param view 参数view
     * @param id   控件的id
     * @param <T>  任意控件 TextView ,ListView
     * @return 任意控件
     */
    public static <T extends View> T get(View view, int id) {

        // The parent's tag must be unset or already this SparseArray, or the cast fails.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);
        if (childView == null) {

            childView = view.findViewById(id);
            viewHolder.put(id, childView);

        }
        return (T) childView;
    }
}
