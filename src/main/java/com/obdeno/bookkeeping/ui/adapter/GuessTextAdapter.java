/*
 * RecyclerView adapter listing text suggestions: each row shows an item's text and is shown or
 * hidden by that item's visibility flag. Every bound row gets a ChildExpandClickListener built
 * from this adapter, the holder and the bound position. The selected position and select listener
 * are stored here through their setters.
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
import com.obdeno.bookkeeping.bean.GussTextBean;

import java.util.ArrayList;
import java.util.List;

public class GuessTextAdapter extends RecyclerView.Adapter<GuessTextAdapter.GuessTextHolder> {

    /**
     * Package-private, so any class in this package can read it directly.
     */
    OnGuessTextSelectListener listener;
    private Context context;
    private List<GussTextBean> items = new ArrayList<>();
    private int defaultPosition = 0;
    private int selectedPosition = -1;
    private int lastPosition = -1;


    public GuessTextAdapter(Context context, List<GussTextBean> texts) {
        this.context = context;
        // Replaces the empty default; a null list is tolerated by getItemCount and
        // onBindViewHolder.
        this.items = texts;
    }

    /**
     * Only stores the value; no rows are refreshed.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public void onBindViewHolder(@NonNull GuessTextHolder guessTextHolder, final int i) {
        if (items!=null) {
            guessTextHolder.textView.setText(items.get(i).getText());

            if (items.get(i).isVisibile()) {
                guessTextHolder.textView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the row's space, so hidden items leave a gap instead of
                // collapsing the list.
                guessTextHolder.textView.setVisibility(View.INVISIBLE);
            }
        }
        // A new listener is attached on every bind, so it carries the position i this holder was
        // last bound to.
        guessTextHolder.itemView.setOnClickListener(new ChildExpandClickListener(this, guessTextHolder, i));
    }

    public void setOnItemSelectListener(OnGuessTextSelectListener lis) {
        listener = lis;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public GuessTextHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gussbook_text, viewGroup, false);
        return new GuessTextHolder(view);
    }

    /**
     * 监听事件
     */
    public interface OnGuessTextSelectListener {
        /**
         * @param pos 当前选中的位置
         */
        void onSelect(int pos);
    }

    class GuessTextHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public GuessTextHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }
    }
}
