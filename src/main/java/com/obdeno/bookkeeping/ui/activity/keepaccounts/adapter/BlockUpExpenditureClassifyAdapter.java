/*
 * Renders disabled expenditure categories in a multi-type list. Rows of view type 0 are cast to
 * BlockUpExpenditureClassifyBean and shown with an icon, a name and a faded row. Rows of view type
 * 1 get their layout but no binding.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BlockUpExpenditureClassifyBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

public class BlockUpExpenditureClassifyAdapter extends BaseMultiItemQuickAdapter {
    public BlockUpExpenditureClassifyAdapter(List data) {
        super(data);

        // Maps two view types to layouts given by raw resource ids; each item reports its own
        // type, and only type 0 is bound in convert.
        addItemType(1, 2131427535);
        addItemType(0, 2131427534);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // Type 1 rows keep whatever their layout shows by default. Any item that reaches type 0
        // must be a BlockUpExpenditureClassifyBean, or the cast throws.
        if (helper.getItemViewType() == 0) {
            bindBlockUpItem(helper,(BlockUpExpenditureClassifyBean) item);
        }
    }

    /**
     * 初始化屏蔽分类
     */
    private void bindBlockUpItem(BaseViewHolder helper, BlockUpExpenditureClassifyBean expenditureClassifyBean) {
        SimpleDraweeView icon = (SimpleDraweeView)helper.getView(R.id.item_expenditure_classification_iv);
        // Taps on the row layout go to the adapter's child click listener rather than to a handler
        // set here.
        helper.addOnClickListener(R.id.item_expenditure_classification_layout);
        icon.setImageURI(IconUriUtil.getIconUri(
                        expenditureClassifyBean.getIconId(),AppConfig.INSTANCE.getShortFlag()));
        // The name is set next, then the whole row is faded to 0.3 alpha; this runs on every bind,
        // so recycled views always come out dimmed.
        helper.setText(R.id.item_expenditure_classification_name_tv,expenditureClassifyBean.getName());
        ((RelativeLayout)helper.getView(R.id.rl_layout)).setAlpha((float) 0.3);

    }

}
