/*
 * RecyclerView adapter that shows one row per dictionary entry, inflating item_dicinfo and writing
 * each entry's value into its text view. The list is held by reference, so the caller's later
 * edits show only once the adapter is notified.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;

import java.util.List;

public class DicValueAdapter extends RecyclerView.Adapter<DicValueAdapter.DicValueHolder> {

    private Context context;
    private List<DicInfoByKeyBean.ListBean> dataList;

    public DicValueAdapter(List<DicInfoByKeyBean.ListBean> list, Context context) {
        this.dataList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DicValueHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dicinfo, viewGroup, false);
        return new DicValueHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DicValueHolder viewHolder, int i) {
        // RecyclerView only passes i below getItemCount(), so the list is non-null here.
        viewHolder.valueView.setText(dataList.get(i).getValue());
    }


    /**
     * Looks up the value text view once per inflated row, so binding does not search the layout
     * again.
     */
    public class DicValueHolder extends RecyclerView.ViewHolder {
        private TextView valueView;

        public DicValueHolder(@NonNull View itemView) {
            super(itemView);
            valueView = itemView.findViewById(R.id.tv_dic_value);
        }
    }
}
