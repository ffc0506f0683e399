/*
 * Binds a mixed list of bill rows into a RecyclerView, choosing each row's layout by its item type
 * and filling it in convert. Type 0 rows are day headers that show the month-day, the weekday, the
 * income and the expenditure. Type 1 rows are single entries that show an icon looked up by id,
 * the classify text and the figure. Type 3 rows show a shared image and an add button. Types 2 and
 * 4 get layouts, but convert sets nothing on them, and every row object must be the bean class its
 * type expects or the cast fails.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.BillThreeBean;
import com.obdeno.bookkeeping.bean.BillZeroBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.util.List;

public class BillWwAdapter extends BaseMultiItemQuickAdapter {
    private List data;
    private Context context;

    public BillWwAdapter(List data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
        // These type numbers must match the item type each bean reports, because the switch in
        // convert uses the same numbers to decide which bean class to cast to.
        addItemType(0, R.layout.item_home_zero);
        addItemType(1, R.layout.item_home_one);
        addItemType(2, R.layout.item_home_two);
        addItemType(3, R.layout.item_home_three);
        addItemType(4, R.layout.item_home_four);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                BillZeroBean bill = (BillZeroBean) o;
                // Both parts of the header come from the same time value, so the month-day text
                // and the weekday always describe one day.
                String weekDay = DateUtil.getWeekDay(DateUtil.formatMillis(bill.getTime(), false));
                baseViewHolder.setText(R.id.item_company, DateUtil.formatMonthDay(bill.getTime()) + "  " + weekDay)
                        .setText(R.id.item_name, "收入:" + bill.getIncome())
                        .setText(R.id.item_break, "支出:" + bill.getExpenditure());
                break;
            case 1:
                BillOneBean bill1 = (BillOneBean) o;
                String iconUri = IconUriUtil.getIconUri(bill1.getIconId(), AppConfig.INSTANCE.getShortFlag()); // 从icon仓库获取icon文件链接路径
                ((SimpleDraweeView) baseViewHolder.getView(R.id.item_icon)).setImageURI(iconUri);
                // Registering the child view routes its taps to the adapter's child-click
                // listener; each set call returns the holder, so the calls chain.
                baseViewHolder.addOnClickListener(R.id.bill_detail_item_bj).setText(R.id.time_txt, bill1.getClassify()).setText(R.id.bill_txt, bill1.getFigure());
                break;
            case 3:
                // Only the add layout is made clickable for this row type; the image itself does
                // not take taps.
                baseViewHolder.addOnClickListener(R.id.item_add_layout);
                BillThreeBean bill3 = (BillThreeBean) o;
                ((SimpleDraweeView) baseViewHolder.getView(R.id.item_share_img)).setImageURI(bill3.getUrl());
                break;
        }
    }

}
