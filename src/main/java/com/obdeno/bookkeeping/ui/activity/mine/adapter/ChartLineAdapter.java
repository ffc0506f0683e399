/*
 * Binds one row per ChartLineBean, showing its time, pay, income and balance, and nests a vertical
 * RecyclerView driven by a new ChartLineDetailAdapter built from that bean's own list. Each bind
 * also attaches a ChartLineExpandListener to the row header, which reads this adapter's items,
 * expandable and expanded fields to show or hide the nested list. When an outer listener is set,
 * the detail adapter's clicks are wrapped in a LineSelectListener built from this adapter and the
 * row position. setListener has to run before rows are bound, because binding checks the listener
 * only at that moment.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ChartLineBean;

import java.util.List;

public class ChartLineAdapter extends RecyclerView.Adapter<ChartLineAdapter.LineViewHolder> {

    /**
     * Overwritten on every bind, so it refers only to the most recently bound row's detail
     * adapter; each row's RecyclerView keeps its own instance.
     */
    private ChartLineDetailAdapter detailAdapter;
    private Context context;
    /**
     * Package-visible so the click handlers in this package can read the rows at click time; kept
     * by reference, and a null list yields zero rows.
     */
    List<ChartLineBean> items;
    OnLineClickListener listener;
    /**
     * When false, the balance view's trailing arrow is cleared on bind and the header click
     * handler does nothing.
     */
    boolean expandable = true;
    /**
     * Starts true and is flipped by the header click handler on each effective toggle.
     */
    boolean expanded = true;

    public ChartLineAdapter(Context context, List<ChartLineBean> items,boolean expandable){
        this.context = context;
        this.items = items;
        this.expandable = expandable;
    }

    public interface OnLineClickListener{
        void onLineClick(String name,long money);
    }

    public void setListener(OnLineClickListener listener) {
        this.listener = listener;
    }

    public class LineViewHolder extends RecyclerView.ViewHolder{
        RecyclerView detailList;
        private TextView dateView;
        private TextView payView;
        private TextView incomeView;
        TextView balanceView;
        private LinearLayout headerLayout;

        public LineViewHolder(View view){
            super(view);
            detailList = view.findViewById(R.id.cart_line_detailList);
            dateView = view.findViewById(R.id.tv_time);
            payView = view.findViewById(R.id.cart_line_pay);
            incomeView = view.findViewById(R.id.cart_line_income);
            balanceView = view.findViewById(R.id.cart_line_balance);
            headerLayout = view.findViewById(R.id.header_layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        // The numbers are turned into text by string concatenation, so they appear in their
        // default string form with no currency sign or fixed decimals.
        holder.dateView.setText(items.get(position).getTime());
        holder.payView.setText(items.get(position).getPay()+"");
        holder.incomeView.setText(items.get(position).getIncome()+"");
        holder.balanceView.setText(items.get(position).getBalance()+"");
        // A new layout manager is needed on each bind because one layout manager can be attached
        // to only one RecyclerView; a recycled holder simply gets its manager replaced.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.detailList.setLayoutManager(manager);
        // The detail adapter computes its percentages against the sum of this bean's list alone,
        // not against the other rows.
        detailAdapter = new ChartLineDetailAdapter(context,items.get(position).getList());

        // Wired before setAdapter below, so every detail row bound later already sees the
        // listener.
        if(listener!=null){
            detailAdapter.setListener(new LineSelectListener(this,position));
        }

        // Passing null for the end drawable removes the arrow, because setCompoundDrawables
        // replaces all four drawables at once.
        if(!expandable){//默认收起样式判断
            Drawable dow = null;
            holder.balanceView.setCompoundDrawables(null, null, dow, null);
        }
        ////统计数据为空，隐藏方向指示器判断
        if(items.get(position).getList().size() == 0){
            // An empty detail list also hides the arrow; the header click handler likewise ignores
            // rows with no details.
            Drawable dow = null;
            holder.balanceView.setCompoundDrawables(null, null, dow, null);
        }

        holder.detailList.setAdapter(detailAdapter);

        // setBounds is required because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable without bounds.
        Drawable open = context.getResources().getDrawable(R.mipmap.ic_expand_more_grey_600_24dp);
        open.setBounds(0, 0, open.getMinimumWidth(), open.getMinimumHeight());
        //第一个参数为距左边的距离，第二个参数为距上边的距离

        Drawable closed = context.getResources().getDrawable(R.mipmap.ic_expand_less_grey_600_24dp);
        closed.setBounds(0, 0, closed.getMinimumWidth(), closed.getMinimumHeight());

        // The handler captures this holder and position, so each click toggles that row's own
        // nested list and arrow.
        holder.headerLayout.setOnClickListener(new ChartLineExpandListener(this,position,holder,closed,open));
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chart_line,parent,false);
        return new LineViewHolder(itemView);
    }
}
