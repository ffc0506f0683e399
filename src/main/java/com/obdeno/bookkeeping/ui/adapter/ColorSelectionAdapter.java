/*
 * Renders a grid of color swatches. Each cell gets an oval gradient background built from the
 * item's colors, and a check mark appears only when `isSelection` is true. The context is used
 * only to convert dp to pixels.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ColorSelectionBean;
import com.obdeno.bookkeeping.util.ScreenUtil;

import java.util.List;

public class ColorSelectionAdapter extends BaseQuickAdapter<ColorSelectionBean, BaseViewHolder> {
    private Context context;
    public ColorSelectionAdapter(@Nullable List<ColorSelectionBean> data, Context context) {
        super(R.layout.item_color_gv, data);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColorSelectionBean item) {
        //颜色背景
        RelativeLayout rl_tab_layout = (RelativeLayout) helper.getView(R.id.rl_tab_layout);
        //是否被选中
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_color_select);
        // Both branches set visibility so a recycled cell does not keep the previous item's check
        // mark.
        if (item.isSelection()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }

        //颜色设置
        GradientDrawable myGrad = (GradientDrawable) rl_tab_layout.getBackground();

        int radius = ScreenUtil.getInstance(context).dpToPx(32);
        //初始化GradientDrawable对象orientation方向，colors颜色
        GradientDrawable gdDefault = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, item.getColors());
        //绘制样式。radius属性把矩形变为圆角矩形
        gdDefault.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gdDefault.setCornerRadius(radius);
        //圆型设置
        gdDefault.setShape(GradientDrawable.OVAL);
        // Replaces the layout's background with a fresh drawable on every bind, so swatches never
        // share drawable state.
        rl_tab_layout.setBackground(gdDefault);
    }
}
