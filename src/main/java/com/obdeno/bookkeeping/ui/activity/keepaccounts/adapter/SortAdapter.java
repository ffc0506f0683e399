/*
 * Drives a sortable list of two row kinds built from MultipleItem. Type 1 rows are headings that
 * show only text. Type 2 rows show an icon and name and are registered with the
 * DraggableController built in the constructor, which getDraggableController() exposes for drag
 * support. Headings are never passed to initView.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.DraggableController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MultipleItem;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

public class SortAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    private int selectedPosition = -1;
    private boolean expanded = false;
    private Context context;
    private DraggableController draggableController;
    public  SortAdapter(List<MultipleItem> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_mall_second);
        addItemType(2, R.layout.item_mall_mine);
        // One controller per adapter; convert calls initView on it, so it must be created before
        // binding starts.
        draggableController = new DraggableController(this);
    }

    public DraggableController getDraggableController() {
        return draggableController;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case  1:
                helper.setText(R.id.classify_name, item.getContent());
                break;
            case  2:
                // Runs for every type 2 bind, recycled holders included, before the text and icon
                // are set.
                draggableController.initView(helper);
                SimpleDraweeView icon = (SimpleDraweeView)helper.getView(2131231574);
                helper.setText(2131231983, item.getContent());
                // The icon uses the short flag from AppConfig, as the other category adapters here
                // do.
                icon.setImageURI(IconUriUtil.getIconUri(item.getIconId(),AppConfig.INSTANCE.getShortFlag()));
                break;
        }

    }

}
