/*
 * Binds classification records into a dialog list. Each row gets an icon built from the record's
 * icon id with the short flag from AppConfig, plus the record name. A check mark shows only while
 * the record's isSelected() is true, so moving the mark means changing that flag on the records
 * and refreshing the adapter.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.TestBean;
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

public class ClassifyDialogAdapter extends BaseQuickAdapter<ClassifiedInfomation, BaseViewHolder> {
    private int selectedPosition = 0;
    private List<TestBean> testBeans;

    public ClassifyDialogAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        testBeans = data;
    }
    @Override
    protected void convert(BaseViewHolder helper, final ClassifiedInfomation classifiedInfomation) {
        SimpleDraweeView icon = (SimpleDraweeView)helper.getView(R.id.icon);
        icon.setImageURI(IconUriUtil.getIconUri(classifiedInfomation.getIconId(),AppConfig.INSTANCE.getShortFlag()));
        helper.setText(R.id.tv_name, classifiedInfomation.getName());
        ImageView select = (ImageView)helper.getView(R.id.item_classify_list_dialog_select_imv);
        // GONE rather than INVISIBLE, so unselected rows give no space to the mark. Both branches
        // are set on each bind, so a recycled row never keeps an old mark.
        select.setVisibility(classifiedInfomation.isSelected() ? View.VISIBLE : View.GONE);

    }
}
