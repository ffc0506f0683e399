/*
 * Binds bill rows for a chart detail list in the same way as the home list, picking a layout per
 * item type. Type 0 headers build their weekday with the private getWeekDay, which parses the
 * formatted date and maps the calendar's day-of-week to a Chinese label. Type 1 entries use the
 * chart-details row layout but bind the same view ids as the home entry row. Type 3 rows show an
 * image and an add button, and types 2 and 4 are inflated but left unset.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ChartDetailsAdapter extends BaseMultiItemQuickAdapter {
    private List data;
    private Context context;

    public ChartDetailsAdapter(List data, Context context) {
        super(data);
        this.data = data;
        this.context = context;
        addItemType(0, R.layout.item_home_zero);
        // Although this layout differs from the home list's, it must still hold item_icon,
        // bill_detail_item_bj, time_txt and bill_txt, because convert binds those ids for type 1.
        addItemType(1, R.layout.item_chart_details);
        addItemType(2, R.layout.item_home_two);
        addItemType(3, R.layout.item_home_three);
        addItemType(4, R.layout.item_home_four);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                BillZeroBean bill = (BillZeroBean) o;
                // getWeekDay parses this text with the pattern yyyy-MM-dd; SimpleDateFormat.parse
                // ignores extra text after the date, but text that does not begin with that
                // pattern fails to parse.
                String weekDay = getWeekDay(DateUtil.formatMillis(bill.getTime(), false));
                baseViewHolder.setText(R.id.item_company, DateUtil.formatMonthDay(bill.getTime()) + "  " + weekDay)
                        .setText(R.id.item_name, "收入:" + bill.getIncome())
                        .setText(R.id.item_break, "支出:" + bill.getExpenditure());
                break;
            case 1:
                BillOneBean bill1 = (BillOneBean) o;
                String iconUri = IconUriUtil.getIconUri(bill1.getIconId(), AppConfig.INSTANCE.getShortFlag()); // 从icon仓库获取icon文件链接路径
                ((SimpleDraweeView) baseViewHolder.getView(R.id.item_icon)).setImageURI(iconUri);
                baseViewHolder.addOnClickListener(R.id.bill_detail_item_bj).setText(R.id.time_txt, bill1.getClassify()).setText(R.id.bill_txt, bill1.getFigure());
                break;
            case 3:
                baseViewHolder.addOnClickListener(R.id.item_add_layout);
                BillThreeBean bill3 = (BillThreeBean) o;
                ((SimpleDraweeView) baseViewHolder.getView(R.id.item_share_img)).setImageURI(bill3.getUrl());
                break;
        }
    }

    /**
     * Returns 周 followed by one weekday character; for example, a date on a Wednesday gives
     * DAY_OF_WEEK 4, so the result is 周三.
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
        // Calendar numbers DAY_OF_WEEK from SUNDAY = 1 to SATURDAY = 7, so exactly one of these
        // seven checks appends its character.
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
