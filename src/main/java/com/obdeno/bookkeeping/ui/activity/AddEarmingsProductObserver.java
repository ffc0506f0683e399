/*
 * Handles the network response that lists products for the add-earnings screen. On status 200 with
 * a non-null result, it stores the default bean if present, marks every returned product as
 * selected and appends each to the UI's selected list. It then hands that same product list to the
 * adapter and refreshes the selection count and selected ids. An empty product list shows the
 * empty-state layout instead. A non-200 status or a null result changes nothing beyond what the
 * base observer's onNext does.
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
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class AddEarmingsProductObserver extends XtmObserver<AddProductComparisonBean> {
    final AddEarmingsUI ui;

    @Override
    public void onNext(Response<AddProductComparisonBean> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.Status == 200) {
            if (t.Result != null) {
                if (t.Result.getDefault() != null) {
                    this.ui.setDefaultBean(t.Result.getDefault());
                }

                // An empty product list reveals rl_empty_layout and leaves the adapter, the
                // selected list, the count and the ids untouched.
                if (!t.Result.getProduct().isEmpty()) {
                    Iterator iterator = t.Result.getProduct().iterator();

                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        AddProductComparisonBean.ListBean add = (AddProductComparisonBean.ListBean) item;
                        add.setSelected(true);
                        this.ui.getSelectedList().add(add);
                    }

                    BaseQuickAdapter adapter = this.ui.getAdapterView();
                    if (adapter != null) {
                        adapter.setNewData(t.Result.getProduct());
                    }

                    // The count and ids are recomputed only after the loop has filled the selected
                    // list, so they include every product just added.
                    this.ui.updateSelectCount();
                    this.ui.buildSelectIds();
                } else {
                    RelativeLayout layout = (RelativeLayout) this.ui.findViewById(R.id.rl_empty_layout);
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    AddEarmingsProductObserver(AddEarmingsUI ui, IBaseNetView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.ui = ui;
    }
}
