/*
 * Binds a single-layout list of downloadable apps, loading each item's image URL into a Fresco
 * view and its name into a text view. The layout id comes from the caller, and that layout must
 * contain iv_picture and tv_name_app.
 */
package com.obdeno.bookkeeping.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AppDownloadBean;

import java.util.List;

public class AppDownloadAdapter extends BaseQuickAdapter<AppDownloadBean.ListBean, BaseViewHolder> {

    public AppDownloadAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppDownloadBean.ListBean appDownloadBean) {
        SimpleDraweeView sd = holder.getView(R.id.iv_picture);
        sd.setImageURI(appDownloadBean.getImgUrl());
        holder.setText(R.id.tv_name_app,appDownloadBean.getName());
    }


}
