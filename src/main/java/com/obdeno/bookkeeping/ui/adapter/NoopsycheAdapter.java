/*
 * Drives a multi-type list of tip rows, question tag rows, product tag rows and a button row, each
 * type key registered to its own layout in the constructor. convert switches on the holder's view
 * type and casts the entity to the bean class for that key, so callers must pair each entity's
 * type with the matching bean. Each time a question or product row is bound, its FlowLayout is
 * emptied and refilled, with one TextView tag per list entry. Tag clicks go to
 * ProblemTopClickListener and ProductItemClickListener, which receive the adapter and can reach
 * activity and clickListener through the static accessors. The two layout fields only point at the
 * containers of the rows bound most recently.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NoopsycheBean;
import com.obdeno.bookkeeping.bean.NoopsycheProductBean;
import com.obdeno.bookkeeping.bean.ProblemTopBean;
import com.obdeno.bookkeeping.util.ScreenUtil;
import com.obdeno.bookkeeping.widget.FlowLayout;

import java.util.List;

public final class NoopsycheAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Used for ScreenUtil dp conversion and exposed to the click listeners through its accessor.
     */
    private final BaseActivity activity;
    /**
     * Overwritten on every product bind, so it refers to the last bound product row rather than to
     * any particular one.
     */
    private FlowLayout productLayout;
    private FlowLayout problemTopLayout;
    /**
     * Stays null until setClickListener is called. The listeners read it through the accessor
     * below.
     */
    private NoopsycheAdapter.OnTagClickListener clickListener;

    /**
     * These static accessors give the click listener classes read access to private fields.
     */
    public static final BaseActivity access$getActivity$p(NoopsycheAdapter adapter) {
        return adapter.activity;
    }

    public static final NoopsycheAdapter.OnTagClickListener access$getClickListener$p(NoopsycheAdapter adapter) {
        return adapter.clickListener;
    }

    public final void setClickListener(NoopsycheAdapter.OnTagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private final void bindTips(BaseViewHolder helper, NoopsycheBean.TipsBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        Log.i("hhh--", "item.content=" + item.getContent());
    }

    private final void bindButton(BaseViewHolder helper, NoopsycheProductBean.ButtonBean item) {
    }

    /**
     * Sets the title only when time is non-empty, so a recycled holder keeps its previous title
     * otherwise. tv_reset is registered as a child click, so the adapter's item child click
     * listener receives it. Each tag is labelled with the bank name and product name joined by a
     * pipe, for example "A" and "B" become "A|B".
     */
    private final void bindProduct(BaseViewHolder helper, NoopsycheProductBean.ProductBean item) {
        ScreenUtil screenUtil = ScreenUtil.getInstance(this.activity);
        this.productLayout = (FlowLayout)helper.getView(R.id.product_layout);
        // Needed because a recycled holder still carries the tags of the row it showed before.
        this.productLayout.removeAllViews();
        // A single params object is shared by every tag in the row.
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String time = item.getTime();
        if (!TextUtils.isEmpty(time)) {
            helper.setText(R.id.tv_title, time);
        }

        helper.addOnClickListener(R.id.tv_reset);
        // dpToPx(0) scales zero, so all four margins come out as zero pixels.
        tagParams.rightMargin = screenUtil.dpToPx(0);
        tagParams.topMargin = screenUtil.dpToPx(0);
        tagParams.bottomMargin = screenUtil.dpToPx(0);
        tagParams.leftMargin = screenUtil.dpToPx(0);
        List<NoopsycheProductBean.ProductBean.ProductListBean> listName = item.getProductList();
        // An empty product list leaves the layout with no tags.
        for (NoopsycheProductBean.ProductBean.ProductListBean productListBean : listName) {
            TextView tagView = new TextView(this.mContext);
            tagView.setText(productListBean.getBankName() + "|" + productListBean.getProductName());
            productListBean.getId();
            tagView.setTextColor(Color.parseColor("#F94813"));
            tagView.setBackgroundResource(R.drawable.shape_product_tip_bg);
            tagView.setPadding(screenUtil.dpToPx(16), screenUtil.dpToPx(16), screenUtil.dpToPx(16), screenUtil.dpToPx(16));
            // The listener receives the entry, the adapter, ScreenUtil and the shared params. What
            // a tap does is decided inside ProductItemClickListener.
            tagView.setOnClickListener(new ProductItemClickListener(productListBean, this, screenUtil, tagParams));
            this.productLayout.addView(tagView, tagParams);
        }

    }

    /**
     * Fills the question title and rebuilds its tag row from item.getTips(). Each tag's colors
     * depend on whether its answer is recorded and on whether it is the last tip. Tags are
     * clickable only when item.getIsClick() is "1".
     */
    private final void bindProblemTop(BaseViewHolder helper, ProblemTopBean item) {
        ScreenUtil screenUtil = ScreenUtil.getInstance(this.activity);
        this.problemTopLayout = (FlowLayout)helper.getView(R.id.problem_top_layout);
        helper.setText(R.id.tv_problem_title, item.getContent());
        this.problemTopLayout.removeAllViews();
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.rightMargin = screenUtil.dpToPx(0);
        tagParams.topMargin = screenUtil.dpToPx(0);
        tagParams.bottomMargin = screenUtil.dpToPx(0);
        tagParams.leftMargin = screenUtil.dpToPx(0);
        List<ProblemTopBean.TopBean> listName = item.getTips();
        for (ProblemTopBean.TopBean topBean : listName) {
            int tipBg;
            TextView tagView = new TextView(this.mContext);
            tagView.setText(topBean.getContent());
            String type = topBean.getType();
            String surveyItemId = topBean.getId();
            // Recorded answers are highlighted; the last tag uses its own background
            if ("1".equals(topBean.getIsRecord())) {
                tagView.setTextColor(Color.parseColor("#F94813"));
                // The loop body only runs for a non-empty list, so size() - 1 is never -1 here.
                // The last-tag test uses equals, so an earlier tip equal to the last one also gets
                // the last-tag background. Example with four tips where only the second is
                // recorded: tips 1 and 3 get shape_problem_top_two_bg, tip 2 gets
                // shape_product_tip_bg and tip 4 gets shape_problem_top_four_bg.
                if (!topBean.equals(listName.get(listName.size() - 1))) {
                    tipBg = R.drawable.shape_product_tip_bg;
                } else {
                    tipBg = R.drawable.shape_problem_top_one_bg;
                }
            } else {
                tagView.setTextColor(Color.parseColor("#FFFFFF"));
                if (!topBean.equals(listName.get(listName.size() - 1))) {
                    tipBg = R.drawable.shape_problem_top_two_bg;
                } else {
                    tipBg = R.drawable.shape_problem_top_four_bg;
                }
            }

            tagView.setBackgroundResource(tipBg);
            tagView.setPadding(screenUtil.dpToPx(16), screenUtil.dpToPx(16), screenUtil.dpToPx(16), screenUtil.dpToPx(16));
            // When isClick is anything other than "1", the tags are still shown but have no click
            // listener. The listener receives the tip's type, its id, the whole tip list and the
            // parent item, so a tap can act on the full question.
            if ("1".equals(item.getIsClick())) {
                tagView.setOnClickListener(new ProblemTopClickListener(type, topBean, surveyItemId, this, listName, screenUtil, item, tagParams));
            }

            this.problemTopLayout.addView(tagView, tagParams);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The keys match the ones registered in the constructor. Each branch casts, so the entity
        // must be that bean class, otherwise a ClassCastException is thrown.
        switch(helper.getItemViewType()) {
            case 1281:
                this.bindTips(helper, (NoopsycheBean.TipsBean)item);
                break;
            case 1282:
                this.bindProblemTop(helper, (ProblemTopBean)item);
                break;
            case 1283:
                this.bindProduct(helper, (NoopsycheProductBean.ProductBean)item);
                break;
            // Falls through into the empty default branch, which has no effect.
            case 1284:
                this.bindButton(helper, (NoopsycheProductBean.ButtonBean)item);
            default:
        }

    }

    /**
     * The four view type keys map to four separate layouts. The activity is kept for dp conversion
     * and for the click listeners.
     */
    public NoopsycheAdapter(List<MultiItemEntity> data, BaseActivity activity) {
        super(data);
        this.activity = activity;
        this.addItemType(1281, R.layout.item_noopsyche_tips);
        this.addItemType(1282, R.layout.item_noopsyche_problem_top);
        this.addItemType(1283, R.layout.item_noopsyche_product);
        this.addItemType(1284, R.layout.item_noopsyche_button);
    }

    /**
     * Callback that receives a tag value as a string. Which value is passed is decided by the
     * click listeners.
     */
    public interface OnTagClickListener {
        void onTagClick(String value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
