/*
 * Shows a selectable list of period values, where values below 13 are labelled as months and
 * others appear as plain numbers, with a check mark and primary color on the selected entry.
 * Selection lives in selectedFlags, one Boolean per item: the constructor picks the initial entry,
 * and ChartTimeClickListener later clears all flags, sets one and rebinds. Clicks are wired only
 * when setListener runs before rows are bound.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ChartTimeBean;

import java.util.ArrayList;
import java.util.List;

public class ChartTimeAdapter extends RecyclerView.Adapter<ChartTimeAdapter.TimeViewHolder> {
    private Context context;
    List<ChartTimeBean> items;
    /**
     * Parallel to items by index; exactly one flag is true after construction and after each
     * click.
     */
    List<Boolean> selectedFlags;
    OnTimeSelectListener listener;

    private boolean singleSelect = true;//是否单条勾选

    /**
     * Every time value must parse as an int and the list must not be empty, otherwise the initial
     * selection throws.
     */
    public ChartTimeAdapter(Context context, List<ChartTimeBean> items,int year,int month,int type){
        this.context = context;
        this.items = items;
        selectedFlags = new ArrayList<>();
        for (int i=0;i<this.items.size();i++){
            selectedFlags.add(false);
        }

        // For type 1 the code takes the last index whose value equals year, then selects the entry
        // just before it if that equals month, otherwise the one two before. Example: year at
        // index 5 and month at index 4 selects 4; otherwise 3 is selected.
        if(type == 1){//月份

            // This default applies when no value equals year, so the check falls on index 0; if
            // that is not month the index becomes -1 and set throws.
            int selectposition = 1;
            for(int i=0;i<this.items.size();i++){
                if(Integer.parseInt(this.items.get(i).getTime()) == year){
                    selectposition = i;
                }
            }
            if(Integer.parseInt(this.items.get(selectposition-1).getTime()) == month){
                selectposition -= 1;
            }else{
                selectposition -=2;
            }

            selectedFlags.set(selectposition,true);
        }else{//年份勾选
            // Any other type selects the first entry.
            selectedFlags.set(0,true);
        }
    }

    public interface OnTimeSelectListener{
        void onTimeSelected(String name,int position);
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder{
        private TextView timeView;
        private ImageView checkIcon;

        public TimeViewHolder(View view){
            super(view);
            timeView = view.findViewById(R.id.tv_time);
            checkIcon = view.findViewById(R.id.chart_time_checked);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {

        // Anything below 13 gets a month suffix; larger values such as years are shown as they
        // are.
        if(Integer.parseInt(items.get(position).getTime()) < 13){
            holder.timeView.setText(items.get(position).getTime()+"月");
        }else{
            holder.timeView.setText(items.get(position).getTime());
        }

        if(listener != null){
             // The handler keeps the holder instead of a position, so it reads the row's current
             // layout position when clicked.
             holder.itemView.setOnClickListener(new ChartTimeClickListener(this,holder));
        }

        // Both branches set visibility and color, so a recycled row never keeps the previous row's
        // selection look.
        if(selectedFlags.get(position)){
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.timeView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.checkIcon.setVisibility(View.GONE);
            holder.timeView.setTextColor(context.getResources().getColor(R.color.colorGrey));
        }
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chart_time,parent,false);
        return new TimeViewHolder(itemView);
    }
}
