/*
 * Binds the add-account picker list, where type 1537 rows are section titles from
 * AddAccountOneBean and type 1538 rows are account kinds from AddAccountTwoBean, each with a name
 * and an icon. convert routes each row by view type to the matching bind method.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddAccountOneBean;
import com.obdeno.bookkeeping.bean.AddAccountTwoBean;
import com.obdeno.bookkeeping.util.AppConfig;

import java.util.List;

public final class AddAccountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final Companion Companion = new Companion();
    private final BaseActivity activity;

    public AddAccountAdapter(List<MultiItemEntity> items, BaseActivity activity) {
        super(items);
        this.activity = activity;
        addItemType(1537, R.layout.item_add_account_one);
        addItemType(1538, R.layout.item_add_account_two);
    }

    private final void bindFieldItem(BaseViewHolder helper, AddAccountOneBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_name);
        tvTitle.setText(item.getField());
    }

    private final void bindAccountTwoItem(BaseViewHolder helper, AddAccountTwoBean item) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.sdv_icon);
        TextView tvAccountName = (TextView) helper.getView(R.id.tv_account_name);
        tvAccountName.setText(item.getFieldName());
        // The bean keeps its icon index as a string. Integer.parseInt turns it into an int and
        // throws NumberFormatException on non-numeric text. The resulting index picks the drawable
        // id from AppConfig for a Fresco res URI.
        Uri uri = Uri.parse("res://包名(实际可以是任何字符串甚至留空)/" + ((Number) AppConfig.INSTANCE.getIconResIds().get(Integer.parseInt(item.getImageId()))).intValue());
        simpleDraweeView.setImageURI(uri);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Rows of any other view type are left unbound.
        switch (helper.getItemViewType()) {
            case 1537:
                bindFieldItem(helper, (AddAccountOneBean) item);
                break;
            case 1538:
                bindAccountTwoItem(helper, (AddAccountTwoBean) item);
                break;
        }
    }

    /**
     * Empty holder class with a private constructor, reached only through the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
