/*
 * Lists choices in a dialog, binding each EditorsChoiceBean's name to a text view and its
 * getRstId() value to an image view.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.EditorsChoiceBean;

import java.util.List;

public class EditorsChoiceDialogAdapter  extends BaseQuickAdapter<EditorsChoiceBean, BaseViewHolder> {
    public EditorsChoiceDialogAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final EditorsChoiceBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.item_editors_choice_list_dialog_name, item.getName());
        ImageView image = (ImageView)helper.getView(R.id.item_editors_choice_list_dialog_image);
        // getRstId() goes straight to setImageResource, so it has to be a drawable resource id
        // packaged with the app.
        image.setImageResource(item.getRstId());
    }

}
