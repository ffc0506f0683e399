/*
 * Drives a wealth search screen with three bound row kinds: bank results (1281), product results
 * (1282) and a search history block (1283). Bank and product rows share one layout and differ only
 * in a fixed label. The history row rebuilds a FlowLayout of tappable chips, one per history
 * entry, each wired to a SearchWealthClickListener. Type 2 is registered with item_contact_all but
 * has no case in convert. The activity passed in is used for ScreenUtil and exposed through the
 * static getActivity.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AdHistoryBean;
import com.obdeno.bookkeeping.bean.SearchHistoryBean;
import com.obdeno.bookkeeping.bean.SearchNowBean;
import com.obdeno.bookkeeping.util.ScreenUtil;
import com.obdeno.bookkeeping.widget.FlowLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchWealthManagementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final Companion Companion = new Companion(null);

    private Typeface typeface;

    /**
     * Points at the layout of the most recently bound history row; each bindHistory overwrites it.
     */
    private FlowLayout flowLayout;

    private final BaseActivity activity;


    private final void bindHistory(BaseViewHolder helper, SearchHistoryBean item) {
        final ScreenUtil mScreenUtil = ScreenUtil.getInstance(this.activity);

        this.flowLayout = helper.getView(R.id.flow_layout);
        // Registers the delete view as a child click so the base adapter's child-click listener
        // receives the tap.
        helper.addOnClickListener(R.id.tv_delete);
        // A recycled row still holds its earlier chips, so without this clear they would be added
        // a second time.
        this.flowLayout.removeAllViews();

        // One params object is shared by every chip and handed to each listener: 6dp left and
        // right margins and 8dp top and bottom, converted to pixels by ScreenUtil.
        final ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = mScreenUtil.dpToPx(6);
        layoutParams.topMargin = mScreenUtil.dpToPx(8);
        layoutParams.bottomMargin = mScreenUtil.dpToPx(8);
        layoutParams.leftMargin = mScreenUtil.dpToPx(6);


        // The copy lets the reverse leave the bean's list untouched; e.g. history [a, b, c] yields
        // chips c, b, a.
        List<AdHistoryBean.TabHistoryBean> listData = new ArrayList<>(item.getListData());
        // Reverses a copy of the bean's list, so the chips are added in reversed list order.
        Collections.reverse(listData);
        for (AdHistoryBean.TabHistoryBean historyBean : listData) {

            TextView tvCurrent = new TextView(mContext);

            String tabName = historyBean.getTabName();
            tvCurrent.setText(tabName);
            String type = historyBean.getType();
            String id = historyBean.getId();
            tvCurrent.setTextColor(Color.parseColor("#333333"));
            tvCurrent.setBackgroundResource(R.drawable.bg_search_date);
            // 12dp horizontal and 6dp vertical inner padding, in pixels.
            tvCurrent.setPadding(mScreenUtil.dpToPx(12), mScreenUtil.dpToPx(6), mScreenUtil.dpToPx(12), mScreenUtil.dpToPx(6));

            // Each chip's listener captures that entry's type, id, bean and name, together with
            // the adapter, ScreenUtil and the shared layout params.
            tvCurrent.setOnClickListener(new SearchWealthClickListener(type, id, historyBean, tabName, this, mScreenUtil, layoutParams));

            FlowLayout flowLayout = this.flowLayout;

            flowLayout.addView(tvCurrent, layoutParams);
        }

    }


    private final void bindBank(BaseViewHolder helper, SearchNowBean.BankInfoBean item) {
        // Shows the fixed bank label, so bank rows are told apart from product rows in the shared
        // layout.
        helper.setText(R.id.tv_bank_name, item.getProductName())
                .setText(R.id.tv_describe, "银行");
    }


    private final void bindProduct(BaseViewHolder helper, SearchNowBean.ProductBean item) {
        // Shows the fixed product label in the same layout that bank rows use.
        helper.setText(R.id.tv_bank_name, item.getProductName())
                .setText(R.id.tv_describe, "产品");

    }

    public SearchWealthManagementAdapter(List<MultiItemEntity> items, BaseActivity activity) {
        super(items);
        this.activity = activity;
        this.addItemType(1281, R.layout.item_wealth_search_history);
        this.addItemType(1282, R.layout.item_wealth_search_history);
        this.addItemType(1283, R.layout.item_wealth_search_history1);
        this.addItemType(2, R.layout.item_contact_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        Context mContext =
                this.mContext;
        typeface = Typeface.createFromAsset(mContext.getAssets(), "Bebas_Regular.otf");
        switch (helper.getItemViewType()) {
            case 1281:
                // The cast requires each 1281 row to be a BankInfoBean, each 1282 row a
                // ProductBean and each 1283 row a SearchHistoryBean.
                bindBank(helper, (SearchNowBean.BankInfoBean) item);
                break;
            case 1282:
                bindProduct(helper, (SearchNowBean.ProductBean) item);
                break;


            case 1283:
                bindHistory(helper, (SearchHistoryBean) item);
                break;
        }
    }

    /**
     * Static accessor that returns the activity stored at construction.
     */
    public static final BaseActivity getActivity(SearchWealthManagementAdapter adapter) {
        return adapter.activity;
    }

    public static final class Companion {
        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
