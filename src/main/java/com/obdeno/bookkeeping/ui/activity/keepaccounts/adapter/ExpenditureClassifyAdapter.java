/*
 * Builds the expenditure category list from parent categories (type 0) and their subclasses (type
 * 2). A parent with subclasses shows an arrow and toggles on tap through ExpandOnClickListener,
 * which calls back into this adapter's expand and collapse; other parents drop any row click
 * handler. Subclass rows with an icon are wired to the DraggableController created here, which
 * getDraggableController() exposes. Enabled subclasses are drawn fully opaque, and disabled or
 * placeholder ones are faded.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.DraggableController;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean;
import com.obdeno.bookkeeping.bean.ExpenditureSubclassBean;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

public class ExpenditureClassifyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private int selectedPosition = -1;
    private boolean expanded = false;
    /**
     * Used to load the background drawables for subclass rows.
     */
    private Context context;
    private DraggableController draggableController;
    public  ExpenditureClassifyAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.item_expenditure_classification);
        addItemType(2, R.layout.item_subclass_expenditure);
        // Created once per adapter. Type 2 binds call initView on it, so it must exist before the
        // first bind.
        draggableController = new DraggableController(this);
    }

    public DraggableController getDraggableController() {
        return draggableController;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Only types 0 and 2 are registered; any other type falls through with no binding.
        switch (helper.getItemViewType()) {
            case 0:
                final ExpenditureClassifyBean expenditureClassifyBean = (ExpenditureClassifyBean) item;
                SimpleDraweeView icon = (SimpleDraweeView)helper.getView(R.id.item_expenditure_classification_iv);
                helper.addOnClickListener(R.id.item_expenditure_classification_layout);
                ImageView arrow = (ImageView)helper.getView(R.id.arrow);
                View layout = (View)helper.getView(R.id.expenditure_layout);
                // INVISIBLE keeps the arrow's space, so names line up whether or not a parent has
                // subclasses.
                if(expenditureClassifyBean.isClassify()){
                    arrow.setVisibility(View.VISIBLE);
                }else{
                    arrow.setVisibility(View.INVISIBLE);
                }
                icon.setImageURI(IconUriUtil.getIconUri(expenditureClassifyBean.getIconId(),AppConfig.INSTANCE.getShortFlag()));
                helper.setText(R.id. item_expenditure_classification_name_tv,expenditureClassifyBean.getName());
                if(expenditureClassifyBean.isClassify()){
                    helper.setImageResource(R.id.arrow,expenditureClassifyBean.isExpanded() ?R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
                    // While a parent is open, expenditure_layout is hidden; closed or childless
                    // parents always show it.
                    layout.setVisibility(expenditureClassifyBean.isExpanded()?View.GONE:View.VISIBLE);
                    // A new listener on each bind captures this holder and bean, so a tap acts on
                    // the row as currently bound. Clearing it in the other branch stops a recycled
                    // view from keeping an old toggle.
                    helper.itemView.setOnClickListener(new ExpandOnClickListener(this,helper,expenditureClassifyBean));
                }else{
                    layout.setVisibility(View.VISIBLE);
                    helper.itemView.setOnClickListener(null);
                }
                break;
            case 2:
                final ExpenditureSubclassBean expenditureSubclassBean = (ExpenditureSubclassBean) item;
                RelativeLayout subclassRl = (RelativeLayout) helper.getView(R.id.subclass_rl);
                SimpleDraweeView subclassIv = (SimpleDraweeView) helper.getView(R.id.subclass_iv);
                // An empty icon id marks a placeholder subclass, which gets no drag setup, a
                // different background, and is always faded. getIconId() must not be null here, or
                // equals throws.
                if(!expenditureSubclassBean.getIconId().equals("")){
                    draggableController.initView(helper);
                    helper.setText(R.id.subclass_name, expenditureSubclassBean.getName());
                    subclassIv.setImageURI(IconUriUtil.getIconUri(expenditureSubclassBean.getIconId(),AppConfig.INSTANCE.getShortFlag()));
                    subclassRl.setBackgroundDrawable(context.getDrawable(2131165559));
                    // isStart() picks full opacity for enabled subclasses and 0.3 for all others.
                    if(expenditureSubclassBean.isStart()){
                        subclassRl.setAlpha((float) 1.0);
                    }else {
                        subclassRl.setAlpha((float) 0.3);
                    }
                }else{
                    subclassRl.setBackgroundDrawable(context.getDrawable(2131558616));
                    subclassIv.setImageURI(IconUriUtil.getIconUri(expenditureSubclassBean.getIconId(),AppConfig.INSTANCE.getShortFlag()));
                    helper.setText(R.id.subclass_name, expenditureSubclassBean.getName());
                    subclassRl.setAlpha((float) 0.3);
                    // Every placeholder bind writes its icon id to the log under the tag iconId.
                    Log.i("iconId", expenditureSubclassBean.getIconId());
                }

                    // Both subclass variants register the child click, so taps reach the host
                    // whether or not the row is a placeholder.
                    helper.addOnClickListener(R.id.subclass_layout);

               break;
        }

    }




}
