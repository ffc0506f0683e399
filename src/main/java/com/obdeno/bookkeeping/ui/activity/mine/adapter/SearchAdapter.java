/*
 * Binds bill rows for the search results list, picking a layout per item type as the home list
 * does. Type 0 headers show the month-day and a weekday built by the private getWeekDay, followed
 * by the income and expenditure. Type 1 entries use the chart-details layout, with an icon looked
 * up by id, the classify text and the figure. Type 3 rows only make the add layout clickable, and
 * types 2 and 4 are inflated but left unset.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BillOneBean;
import com.obdeno.bookkeeping.bean.BillZeroBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.DateUtil;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter {
    private List data;
    private Context context;

    public SearchAdapter(List data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
        addItemType(0, R.layout.item_home_zero);
        // The type 1 layout must hold the ids that convert binds for entries: item_icon,
        // bill_detail_item_bj, time_txt and bill_txt.
        addItemType(1, R.layout.item_chart_details);
        addItemType(2, R.layout.item_home_two);
        addItemType(3, R.layout.item_home_three);
        addItemType(4, R.layout.item_home_four);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Object o) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                BillZeroBean bill = (BillZeroBean) o;
                // The date text goes through getWeekDay, which reads only a leading yyyy-MM-dd
                // part.
                String weekDay = getWeekDay(DateUtil.formatMillis(bill.getTime(), false));
                // The income label uses a space and a full-width colon, while the expenditure
                // label uses an ASCII colon with no space.
                baseViewHolder.setText(R.id.item_company, DateUtil.formatMonthDay(bill.getTime()) + "  " + weekDay)
                        .setText(R.id.item_name, "收入 ：" + bill.getIncome())
                        .setText(R.id.item_break, "支出:" + bill.getExpenditure());
                break;
            case 1:
                BillOneBean bill1 = (BillOneBean) o;
                String iconUri = IconUriUtil.getIconUri(bill1.getIconId(), AppConfig.INSTANCE.getShortFlag()); // 从icon仓库获取icon文件链接路径
                ((SimpleDraweeView) baseViewHolder.getView(R.id.item_icon)).setImageURI(iconUri);
                baseViewHolder.addOnClickListener(R.id.bill_detail_item_bj).setText(R.id.time_txt, bill1.getClassify()).setText(R.id.bill_txt, bill1.getFigure());
                break;
            case 3:
                // This type binds no bean data; it only routes taps on the add layout to the
                // adapter's child-click listener.
                baseViewHolder.addOnClickListener(R.id.item_add_layout);
                break;
        }

    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where SUNDAY = 1 and SATURDAY = 7, to 周 plus one character; for
     * example, a Friday gives 6, so the result is 周五.
     */
    private String getWeekDay(String string) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c2 = Calendar.getInstance();
        try {
            c2.setTime(sdf2.parse(string));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String week = "周";
        if (c2.get(Calendar.DAY_OF_WEEK) == 1) {
            week = week + "日";
        }
        if (c2.get(Calendar.DAY_OF_WEEK) == 2) {
            week = week + "一";
        }
        if (c2.get(Calendar.DAY_OF_WEEK) == 3) {
            week = week + "二";
        }
        if (c2.get(Calendar.DAY_OF_WEEK) == 4) {
            week = week + "三";
        }
        if (c2.get(Calendar.DAY_OF_WEEK) == 5) {
            week = week + "四";
        }
        if (c2.get(Calendar.DAY_OF_WEEK) == 6) {
            week = week + "五";
        }
        if (c2.get(Calendar.DAY_OF_WEEK) == 7) {
            week = week + "六";
        }
        return week;
    }

}
