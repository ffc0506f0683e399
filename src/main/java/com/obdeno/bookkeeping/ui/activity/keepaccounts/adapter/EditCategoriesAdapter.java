/*
 * Shows category icons for editing, one per EditCategoriesBean. The icon comes from IconUriUtil
 * with the short flag, and a selection marker follows getIsSelection().
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.EditCategoriesBean;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

public class EditCategoriesAdapter extends BaseQuickAdapter<EditCategoriesBean, BaseViewHolder> {
    public EditCategoriesAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, EditCategoriesBean item) {
        SimpleDraweeView icon = helper.getView(R.id.categories_icon);
        ImageView selection = helper.getView(R.id.item_classify_select_imv);
        icon.setImageURI(IconUriUtil.getIconUri(
                item.getIconId(),AppConfig.INSTANCE.getShortFlag()));
        // Both states are set on every bind, so a recycled holder never keeps the marker of the
        // row it showed before; rows carry only the icon, no name text.
        selection.setVisibility(item.getIsSelection() ? View.VISIBLE : View.GONE);
    }
}
