/*
 * Loads the already-selected products into ProductComparisonUI. On status 200 with a non-null
 * result, each item in the select list is marked selected, tagged with the adapter's content item
 * type and appended to the UI's back-selected list. That same list then becomes the adapter's
 * data, after which the selection count and ids are rebuilt. An empty select list shows the
 * empty-state layout instead. A non-200 status or a null result returns without changes beyond the
 * base observer.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddProductComparisonBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.AddProductComparisonAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSelectedObserver extends XtmObserver<AddProductComparisonBean> {
    final ProductComparisonUI ui;

    @Override
    public void onNext(Response<AddProductComparisonBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.Status != 200) {
            return;
        }

        if (t.Result != null) {

            if (!t.Result.getSelect().isEmpty()) {
                for (Object item : t.Result.getSelect()) {
                    AddProductComparisonBean.ListBean add = (AddProductComparisonBean.ListBean) item;
                    add.setSelected(true);
                    // The item type is set before the list reaches the adapter, so every row is
                    // bound as a content row.
                    add.set_itemType(AddProductComparisonAdapter.Companion.getTypeContent());
                    ui.getBackSelectedContent().add(add);
                }
                BaseQuickAdapter adapter = ui.getAdapter();
                if (adapter != null) {
                    adapter.setNewData(t.Result.getSelect());
                }
                // Count and ids are rebuilt only after the loop has filled the back-selected list.
                ui.updateSelectCount();
                ui.rebuildSelectId();
            } else {
                RelativeLayout layout = (RelativeLayout)ui.findViewById(R.id.rl_empty_layout);
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    ProductSelectedObserver(ProductComparisonUI ui, IBaseNetView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.ui = ui;
    }
}
