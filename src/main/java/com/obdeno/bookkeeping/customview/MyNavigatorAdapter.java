/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per string in the list and a single
 * underline indicator. getCount sets the number of tabs, getTitleView builds the title for each
 * position, and getIndicator builds the line. Tapping a title switches the stored ViewPager to
 * that title's position. The list and the pager are kept as the references passed in.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.ScreenUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class MyNavigatorAdapter  extends CommonNavigatorAdapter {

    private final ArrayList<String> list;
    private final ViewPager vp;

    public MyNavigatorAdapter(ArrayList<String> list, ViewPager vp) {
        this.list = list;
        this.vp = vp;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed lineWidth set below, 30dp, instead of the
        // title's width. All dp sizes are converted to pixels for the screen density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        Paint paint = indicator.getPaint();
        paint.setColor(
                context.getResources().getColor(R.color.main_pink)
        );
        indicator.setRoundRadius((float)ScreenUtil.getInstance(context).dpToPx(10));
        indicator.setLineHeight((float)ScreenUtil.getInstance(context).dpToPx(3));
        indicator.setLineWidth((float)ScreenUtil.getInstance(context).dpToPx(30));
        return indicator;
    }


    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
        // The title blends from the light normal colour to the pink selected colour, which matches
        // the indicator line.
        titleView.setNormalColor(context.getResources().getColor(R.color.main_light_font_color));
        titleView.setSelectedColor(context.getResources().getColor(R.color.main_pink));
        titleView.setText(this.list.get(position));
        titleView.setTextSize(18.0F);
        // position is final so the listener keeps this tab's index; a tap sets that page as the
        // pager's current item.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                vp.setCurrentItem(position);
            }
        });
        // The padding is horizontal only, 15dp on each side, which spaces the titles apart and
        // widens their tap area.
        int padding = ScreenUtil.getInstance(context).dpToPx(15);
        titleView.setPadding(padding, 0, padding, 0);
        return titleView;
    }

}
