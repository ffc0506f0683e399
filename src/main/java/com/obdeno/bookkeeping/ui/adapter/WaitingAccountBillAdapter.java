/*
 * Binds the rows of a bill-selection list in three kinds. A period row has a selector; a day row
 * shows a weekday, a date and a balance; an account-entry row shows a category, an amount, an icon
 * and a selector. convert dispatches on the view type to one bind method per kind and casts the
 * item to that kind's bean. The selector layouts are registered as child click targets, so taps on
 * them reach the adapter's item-child click listener. Their shown and selected state comes from
 * each bean's hidden and choose flags.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.WaitingAccountOneBean;
import com.obdeno.bookkeeping.bean.WaitingAccountThreeBean;
import com.obdeno.bookkeeping.bean.WaitingAccountTwoBean;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WaitingAccountBillAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * These are the view-type keys, each registered with its layout in the constructor. An item's
     * type must match the bean class convert casts it to.
     */
    public static final int PERIOD = 1537;
    public static final int BALANCE = 1538;
    public static final int ACCOUNT = 1539;

    public WaitingAccountBillAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(PERIOD, R.layout.item_select_billing_time);
        addItemType(BALANCE, R.layout.item_select_bill_accountdata);
        addItemType(ACCOUNT, R.layout.item_select_bill_time_type);
    }

    private final void bindPeriodItem(BaseViewHolder helper, WaitingAccountOneBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivSelectorOne = helper.getView(R.id.iv_selector_one);
        LinearLayout llSelectorOne = helper.getView(R.id.ll_selector_one);
        helper.addOnClickListener(R.id.ll_selector_one);
        Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
        tvTime.setText(item.getPeriodTime());
        Intrinsics.checkExpressionValueIsNotNull(ivSelectorOne, "iv_selector_one");
        ivSelectorOne.setSelected(item.isChoose());
        // Both branches set visibility because rows are recycled; setting only GONE would leave a
        // reused row hidden. GONE also removes the selector's space from the layout.
        if (item.isHidden()) {
            Intrinsics.checkExpressionValueIsNotNull(llSelectorOne, "ll_selector_one");
            llSelectorOne.setVisibility(View.GONE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(llSelectorOne, "ll_selector_one");
            llSelectorOne.setVisibility(View.VISIBLE);
        }
    }

    private final void bindBalanceItem(BaseViewHolder helper, WaitingAccountTwoBean item) {
        // The font is created from the app assets on every bind of this row kind.
        Typeface typeface = Typeface.createFromAsset(this.mContext.getResources().getAssets(), "Akrobat-Bold.otf");
        TextView tvBillingTime = helper.getView(R.id.tv_billing_time);
        TextView tvBalanceNum = helper.getView(R.id.tv_balance_num);
        Intrinsics.checkExpressionValueIsNotNull(tvBalanceNum, "tv_balance_num");
        tvBalanceNum.setTypeface(typeface);
        String s = DateUtil.formatMonthDay(item.getTime());
        Intrinsics.checkExpressionValueIsNotNull(tvBillingTime, "tv_billing_time");
        // The text is the weekday of the formatted time, then two spaces, then the month and day
        // from formatMonthDay.
        tvBillingTime.setText(DateUtil.getWeekDay(DateUtil.formatMillis(item.getTime(), false)) + "  " + s);
        tvBalanceNum.setText(item.getBalance());
    }

    private final void bindAccountItem(BaseViewHolder helper, WaitingAccountThreeBean item) {
        Typeface typeface = Typeface.createFromAsset(this.mContext.getResources().getAssets(), "Akrobat-Bold.otf");
        Log.i("hhh--", "classify==" + item.getClassify());
        SimpleDraweeView imageView = helper.getView(R.id.iv_img);
        RelativeLayout rlAccountBg = helper.getView(R.id.rl_account_bg);
        TextView tvItemClassify = helper.getView(R.id.tv_item_classify);
        TextView tvItemNumber = helper.getView(R.id.tv_item_number);
        ImageView ivSelector = helper.getView(R.id.iv_selector);
        LinearLayout llSelector = helper.getView(R.id.ll_selector);
        Intrinsics.checkExpressionValueIsNotNull(tvItemNumber, "tv_item_number");
        tvItemNumber.setTypeface(typeface);
        tvItemNumber.setText(item.getFigure());
        // Type 1 amounts use textbalckcolor and every other type uses color_000000. Both branches
        // set a color so a recycled row does not keep the previous one.
        if (item.getType() == 1) {
            tvItemNumber.setTextColor(ContextCompat.getColor(this.mContext, R.color.textbalckcolor));
        } else {
            tvItemNumber.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_000000));
        }
        Intrinsics.checkExpressionValueIsNotNull(tvItemClassify, "tv_item_classify");
        tvItemClassify.setText(item.getClassify());
        helper.addOnClickListener(R.id.ll_selector);
        if (item.isHidden()) {
            Intrinsics.checkExpressionValueIsNotNull(llSelector, "ll_selector");
            llSelector.setVisibility(View.GONE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(llSelector, "ll_selector");
            llSelector.setVisibility(View.VISIBLE);
        }
        Intrinsics.checkExpressionValueIsNotNull(ivSelector, "iv_selector");
        ivSelector.setSelected(item.isChoose());
        int resource;
        Uri uri;
        // An empty or null waterType takes the icon from IconUriUtil with the app's short flag and
        // uses the bb background. Otherwise the icon id is used as an index into AppConfig's
        // resource id list and the bg background is used.
        if (TextUtils.isEmpty(item.getWaterType())) {
            imageView.setImageURI(IconUriUtil.getIconUri(item.getIconId(), AppConfig.INSTANCE.getShortFlag()));
            resource = R.drawable.bg_ledger_mine_color_bb;
        } else {
            List<Integer> iconResIds = AppConfig.INSTANCE.getIconResIds();
            String iconId = item.getIconId();
            Intrinsics.checkExpressionValueIsNotNull(iconId, "item.iconId");
            uri = Uri.parse("res://包名(实际可以是任何字符串甚至留空)/" + ((Number) iconResIds.get(Integer.parseInt(iconId))).intValue());
            imageView.setImageURI(uri);
            resource = R.drawable.bg_ledger_mine_color_bg;
        }
        // The background is applied once, after either branch has chosen it.
        rlAccountBg.setBackgroundResource(resource);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Types with no matching case leave the row as inflated.
        switch (helper.getItemViewType()) {
            case PERIOD:
                bindPeriodItem(helper, (WaitingAccountOneBean) item);
                return;
            case BALANCE:
                bindBalanceItem(helper, (WaitingAccountTwoBean) item);
                return;
            case ACCOUNT:
                bindAccountItem(helper, (WaitingAccountThreeBean) item);
                return;
            default:
                return;
        }
    }

    /**
     * Empty companion holder; the marker-taking constructor only chains to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
