/*
 * Binds a mixed list of rows for an accounts screen. Type 1537 rows show a field title from
 * AddAccountOneBean, and type 1538 rows show an AccountManagement with its icon, amounts and
 * delete button. Type 1539 rows are inflated from their layout, but convert has no case for them.
 * Holders are recycled, so each account bind must reset every visibility that an earlier row may
 * have changed.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddAccountOneBean;
import com.obdeno.bookkeeping.db.moudle.AccountManagement;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.BookkeepingStats;
import com.obdeno.bookkeeping.util.DecimalCalculator;

import java.util.List;

public final class AccountFragmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final Companion Companion = new Companion();

    public AccountFragmentAdapter(List<MultiItemEntity> items) {
        super(items);
        addItemType(1537, R.layout.item_add_account_one);
        addItemType(1538, R.layout.item_card_account);
        addItemType(1539, R.layout.item_add_account_three);
    }

    private final void bindFieldItem(BaseViewHolder helper, AddAccountOneBean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_name);
        tvTitle.setText(item.getField());
    }

    private final void bindAccountItem(BaseViewHolder helper, AccountManagement item) {
        Log.i("hhh--", "AccountManagement ==" + item.getAccountName());
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.sdv_icon);
        TextView tvAccountName = (TextView) helper.getView(R.id.tv_account_name);
        TextView tvAccountNum = (TextView) helper.getView(R.id.tv_account_num);
        TextView tvLiabilities = (TextView) helper.getView(R.id.tv_account_liabilities);
        TextView tv_lines_num = (TextView) helper.getView(R.id.tv_lines_num);
        ConstraintLayout cl_account_type = (ConstraintLayout) helper.getView(R.id.cl_account_type);
        TextView tv_account_type = (TextView) helper.getView(R.id.tv_account_type);
        ImageView iv_account_delete = (ImageView) helper.getView(R.id.iv_account_delete);

        Resources res = mContext.getResources();
        Typeface typefaceBold = Typeface.createFromAsset(res.getAssets(),"Akrobat-Bold.otf");
        tvAccountNum.setTypeface(typefaceBold);
        tvLiabilities.setTypeface(typefaceBold);
        tv_lines_num.setTypeface(typefaceBold);

        tvAccountName.setText(item.getAccountName());
        // Takes the entry at getAccountIcon() in AppConfig's icon ids and builds a Fresco res URI
        // whose last path segment is that drawable id.
        Uri uri = Uri.parse("res://包名(实际可以是任何字符串甚至留空)/" + ((Number) AppConfig.INSTANCE.getIconResIds().get(item.getAccountIcon())).intValue());
        simpleDraweeView.setImageURI(uri);
        // The delete icon is visible only while the account's isWhetherHide flag is true.
        if (!item.isWhetherHide()) {
            iv_account_delete.setVisibility(View.GONE);
        }else {
            iv_account_delete.setVisibility(View.VISIBLE);
        }
        // Registers the delete icon as a child-click target, so taps on it reach the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.iv_account_delete);
        // One summed amount fills both the balance and the liabilities text; the icon branch below
        // decides which of them is visible.
        String money = BookkeepingStats.INSTANCE.sumMoneyByAccountType(item.getId(), item.getAccountType());

        tvAccountNum.setText("¥ " + money);
        tvLiabilities.setText("¥ " + money);
        // The icon index, not the account type, picks the row variant. An index with no case hits
        // default and returns without touching any visibility, so a recycled holder keeps whatever
        // the previous row set.
        switch (item.getAccountIcon()){
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 12:
                // Plain icons hide both credit views and fall through to the last step, which
                // makes the balance visible again after a credit row that used this holder left it
                // GONE.
                cl_account_type.setVisibility(View.GONE);
                tv_account_type.setVisibility(View.GONE);
                break;
            case 5:
            case 9:
            case 10:
                cl_account_type.setVisibility(View.VISIBLE);
                tv_account_type.setVisibility(View.GONE);
                tvAccountNum.setVisibility(View.GONE);
                // Credit-style icons hide the balance, and tv_lines_num shows the line credit
                // minus the summed money, each first passed through add with "0" at scale 2. For
                // example, a line credit of 5000 with 1200 summed shows a difference of 3800.
                String lineCredit = DecimalCalculator.INSTANCE.add(item.getLineCredit(), "0", 2);
                String use = DecimalCalculator.INSTANCE.add(money, "0", 2);
                String lines = DecimalCalculator.subtract(lineCredit, use);
                tv_lines_num.setText("¥ " + lines);
                // Returning here skips the last step, so tvAccountNum stays GONE for these rows.
                return;
            case 11:
                // Index 11 shows tv_account_type instead of the credit block, then reaches the
                // step that shows the balance.
                cl_account_type.setVisibility(View.GONE);
                tv_account_type.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }
        // types that fall through here show the balance
        tvAccountNum.setVisibility(View.VISIBLE);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1537:
                bindFieldItem(helper, (AddAccountOneBean) item);
                break;
            case 1538:
                bindAccountItem(helper, (AccountManagement) item);
                break;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
