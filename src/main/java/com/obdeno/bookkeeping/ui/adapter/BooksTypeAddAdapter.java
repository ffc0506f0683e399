/*
 * Binds each book-type choice into one row layout. A row shows an icon loaded from a URL, a title,
 * a description, and one of two check images depending on `isSelect`. There is a single view type
 * and no state besides the data list.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BooksTypeAddBean;

import java.util.List;

public class BooksTypeAddAdapter extends BaseQuickAdapter<BooksTypeAddBean.InfoBean, BaseViewHolder> {


    public BooksTypeAddAdapter(@Nullable List<BooksTypeAddBean.InfoBean> data) {
        super(R.layout.item_books_type_add_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BooksTypeAddBean.InfoBean item) {
        //账本图片
        SimpleDraweeView iv_books_icon = helper.getView(R.id.iv_books_icon);
        //选中
        ImageView iv_select_true = (ImageView) helper.getView(R.id.iv_select_true);
        //未选中
        ImageView iv_select_false = (ImageView) helper.getView(R.id.iv_select_false);
        // Exactly one of the two check images is visible. Both are set on every bind, so a
        // recycled row never shows both images or neither.
        if (item.isSelect()) {
            iv_select_true.setVisibility(View.VISIBLE);
            iv_select_false.setVisibility(View.GONE);
        } else {
            iv_select_true.setVisibility(View.GONE);
            iv_select_false.setVisibility(View.VISIBLE);
        }
        // The icon view loads the image from the string URL of the item.
        iv_books_icon.setImageURI(item.getIconUrl());
        helper.setText(R.id.tv_books_title, item.getName())
                .setText(R.id.tv_books_subtitle, item.getDesc());
    }
}
