/*
 * Binds account-book cards plus one add entry. `convert` picks the binder from the view type: type
 * 0 casts to `BooksTypeItemBean` and fills a card, and type 1 casts to `BooksTypeItemAddBean`,
 * whose binder sets nothing. A card shows the book's name, income, expenditure and entry count. It
 * shows or hides the selection check and the management layout from flags on the bean. Both its
 * front and back layouts get a top-to-bottom gradient built from the bean's colors. Taps on edit
 * and delete are registered as child clicks for whoever listens on the adapter.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.BooksTypeItemAddBean;
import com.obdeno.bookkeeping.bean.BooksTypeItemBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.obdeno.bookkeeping.util.ScreenUtil;

import java.util.List;

public class BooksTypeAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Holds the same list reference that is passed to `super`.
     */
    private List items;
    private Context context;

    public BooksTypeAdapter(List data, Context context) {
        super(data);
        this.items = data;
        this.context = context;
        // Item view types must be 0 or 1 to match the casts in `convert`.
        addItemType(0, R.layout.item_add_books_layout);
        addItemType(1, R.layout.item_books_layout);

    }


    private void bindBooksItem(BaseViewHolder helper, BooksTypeItemBean item) {
        //卡片正面
        RelativeLayout rl_card_layout = (RelativeLayout) helper.getView(R.id.rl_card_layout);
        //卡片背面
        RelativeLayout rl_subtitle_card_layout = (RelativeLayout) helper.getView(R.id.rl_subtitle_card_layout);
        //收入
        TextView tv_income = (TextView) helper.getView(R.id.tv_income);
        //支出
        TextView tv_expenditure = (TextView) helper.getView(R.id.tv_expenditure);
        //笔数
        TextView tv_stroke_count = (TextView) helper.getView(R.id.tv_stroke_count);
        //账本名称
        TextView tv_books_name = (TextView) helper.getView(R.id.tv_books_name);

        tv_books_name.setText(item.getBooksName());
        tv_income.setText("收入: "+item.getIncome());
        tv_expenditure.setText("支出: "+item.getExpenditure());
        tv_stroke_count.setText("记账: "+item.getStrokeCount()+"笔");
        ImageView iv_select = (ImageView) helper.getView(R.id.iv_select);

        // Routes taps on these two ids to the adapter's item-child click listener, which receives
        // the position, instead of handling them here.
        helper.addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
        //引用布局
        RelativeLayout rl_selection_layout = (RelativeLayout) helper.getView(R.id.rl_selection_layout);
        // When `isShowManage` is true the selection layout is hidden, and when it is false the
        // layout is shown. Both branches set visibility so a recycled card does not keep an
        // earlier state.
        if (item.isShowManage()) {
            rl_selection_layout.setVisibility(View.GONE);
        } else {
            rl_selection_layout.setVisibility(View.VISIBLE);
        }
        //账本是否选中
        if (item.isSelect()) {
            iv_select.setVisibility(View.VISIBLE);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        /*
         *   颜色渐变
         */
       //颜色
        int[] colors = item.getColors();

        //初始化GradientDrawable对象
        GradientDrawable gdDefault = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        //绘制样式。radius属性把矩形变为圆角矩形
        gdDefault.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Corner radii are given in dp and converted to pixels: 8dp for the front card and 7.32dp
        // for the back.
        gdDefault.setCornerRadius(ScreenUtil.getInstance(context).dpToPx(8));
        rl_card_layout.setBackground(gdDefault);



        //初始化GradientDrawable对象
        GradientDrawable gdDefault2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        //绘制样式。radius属性把矩形变为圆角矩形
        gdDefault2.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gdDefault2.setCornerRadius(ScreenUtil.getInstance(context).dpToPx(7.32f));
        rl_subtitle_card_layout.setBackground(gdDefault2);


    }

    private void bindAddItem(BaseViewHolder helper, BooksTypeItemAddBean item) {


    }




    /**
     * The annotation only marks the method for API 24 and up for lint, and the dispatch below runs
     * the same on any version.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(final @NonNull BaseViewHolder helper, Object item) {

        switch (helper.getItemViewType()) {
            case 0:
                bindBooksItem(helper, (BooksTypeItemBean) item);
                break;
            case 1:
                bindAddItem(helper, (BooksTypeItemAddBean) item);
                break;

        }
    }
}
