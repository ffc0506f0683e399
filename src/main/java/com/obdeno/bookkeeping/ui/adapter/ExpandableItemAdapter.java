/*
 * Binds an expandable bill list with two view types. Type 0 headers (`TimeEntryBean`) show a
 * period's income, expenditure and balance, with an arrow that reflects the bean's expanded flag.
 * Type 2 children (`BillingEntriesBean`) show one day's date, weekday and balance, with that day's
 * entries inflated into a `FlowLayout`. A header tap goes to `ExpandItemClickListener`, which gets
 * the adapter, holder and bean. Each entry's icon tap goes to `CheckLedgerClickListener`, which
 * gets the adapter and that entry. The activity supplies the font assets, the layout inflater and
 * `ScreenUtil`.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillingEntriesBean;
import com.obdeno.bookkeeping.bean.TimeEntryBean;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.IconUriUtil;
import com.obdeno.bookkeeping.util.ScreenUtil;
import com.obdeno.bookkeeping.widget.FlowLayout;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    static final String TAG = ExpandableItemAdapter.class.getSimpleName();
    boolean mExpanded = false;
    Activity activity;

    public ExpandableItemAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        addItemType(0, R.layout.item_expanded_head_layout);
        addItemType(2, R.layout.item_expanded_view_layout);
        this.activity = activity;
    }
    /**
     * Rebuilds the whole entry strip for one day from the bean's tips list on every bind.
     */
    private void bindBillingEntries(final BaseViewHolder helper, BillingEntriesBean billingEntriesBean) {
        Typeface mNumTypeface = Typeface.createFromAsset(activity.getResources().getAssets(), "Akrobat-Bold.otf");

        ScreenUtil screenUtil = ScreenUtil.getInstance(activity);

        FlowLayout topFlowLayout = helper.getView(R.id.ll_top_bottom_layout);
        // The holder is recycled, so earlier children are removed first; otherwise a previous
        // day's entries would stay next to the new ones.
        topFlowLayout.removeAllViews();
        // One params object with all margins set to 0dp is shared by every entry added below.
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The date label is the month-day text, two spaces, then the weekday derived from the same
        // millisecond time.
        String weekDay = DateUtil.getWeekDay(DateUtil.formatMillis(billingEntriesBean.getTime(), false));
        String monthDay = DateUtil.formatMonthDay(billingEntriesBean.getTime()) + "  " + weekDay;
        helper.setText(R.id.tv_time, monthDay);
        TextView tvIncomeExpenditureDay = (TextView) helper.getView(R.id.tv_income_expenditure_day);
        tvIncomeExpenditureDay.setTypeface(mNumTypeface);
        tvIncomeExpenditureDay.setText(billingEntriesBean.getBalance());
        marginParams.rightMargin = screenUtil.dpToPx(0);//右外边距
        marginParams.topMargin = screenUtil.dpToPx(0);//上外边距
        marginParams.bottomMargin = screenUtil.dpToPx(0);//下外边距
        marginParams.leftMargin = screenUtil.dpToPx(0);//左外边距

        // A null tips list throws in the loop. An empty list leaves the flow layout empty after
        // the clear above.
        List<BillingEntriesBean.TopBean> topBeans = billingEntriesBean.getTips();
        for (BillingEntriesBean.TopBean bean : topBeans) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            // The view is inflated with no parent, so its root layout params are dropped and the
            // shared `marginParams` passed to `addView` apply instead.
            View addItem = layoutInflater.inflate(R.layout.item_expanded_head_view_layout, null);

            SimpleDraweeView sdvHeadIcon = (SimpleDraweeView) addItem.findViewById(R.id.sdv_head_icon);
            RelativeLayout rlLayoutIcon = (RelativeLayout) addItem.findViewById(R.id.rl_layout_icon);
            RelativeLayout rlIconBackground = (RelativeLayout) addItem.findViewById(R.id.rl_icon_background);

            TextView tv_income_title = (TextView) addItem.findViewById(R.id.tv_income_title);
            TextView tvIncome = (TextView) addItem.findViewById(R.id.tv_income_figure);
            tv_income_title.setText(bean.getClassify());
            tvIncome.setText(bean.getFigure());
            tvIncome.setTypeface(mNumTypeface);
            int iconBackground;
            // A null type throws here. Type "1" loads its icon from `IconUriUtil` using the icon
            // id and the app's short flag, on a green circle. Any other type uses a fixed resource
            // URI and a different background.
            if (bean.getType().equals("1")) {
                sdvHeadIcon.setImageURI(IconUriUtil.getIconUri(bean.getIconId(), AppConfig.INSTANCE.getShortFlag()));
                iconBackground = R.drawable.green_circle;
            } else {
                sdvHeadIcon.setImageURI(Uri.parse("res://包名(实际可以是任何字符串甚至留空)/2131558512"));
                iconBackground = R.drawable.item_billing_entries_mie;
            }
            rlIconBackground.setBackgroundResource(iconBackground);

            // A new listener is created for each entry on each bind, tied to that entry's bean.
            rlLayoutIcon.setOnClickListener(new CheckLedgerClickListener(this, bean));
            topFlowLayout.addView(addItem, marginParams);
        }
    }

    private void bindTimeEntry(final BaseViewHolder helper, final TimeEntryBean timeEntryBean) {
        Typeface mTypeface = Typeface.createFromAsset(activity.getResources().getAssets(), "Akrobat-Bold.otf");

        // Shows `arrow_down` when the bean reports expanded and `arrow_ic` otherwise, so the arrow
        // follows the bean's state on every rebind.
        helper.setImageResource(R.id.sdv_icon, timeEntryBean.isExpanded() ? R.mipmap.arrow_down
                : R.mipmap.arrow_ic);
        helper.setText(R.id.tv_day, timeEntryBean.getDataTime());

        TextView tvInFlows = (TextView) helper.getView(R.id.tv_in_flows);
        TextView tvLowerFormBy = (TextView) helper.getView(R.id.tv_lower_form_by);
        TextView tvBalance = (TextView) helper.getView(R.id.tv_balance);
        tvInFlows.setTypeface(mTypeface);
        tvLowerFormBy.setTypeface(mTypeface);
        tvBalance.setTypeface(mTypeface);
        //收入
        tvInFlows.setText(timeEntryBean.getInflows());
        //支出
        tvLowerFormBy.setText(timeEntryBean.getOutOf());
        //余额
        tvBalance.setText(timeEntryBean.getBalance());

        // The listener is replaced on each bind with the current holder and bean, so a recycled
        // header never acts on a stale entry.
        helper.itemView.setOnClickListener(new ExpandItemClickListener(this, helper, timeEntryBean));
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

        // Only types 0 and 2 are bound. Each branch casts, so the item class must match its view
        // type.
        switch (helper.getItemViewType()) {
            case 0:
                bindTimeEntry(helper, (TimeEntryBean) item);
                break;
            case 2:
                bindBillingEntries(helper, (BillingEntriesBean) item);
                break;
        }
    }

}
