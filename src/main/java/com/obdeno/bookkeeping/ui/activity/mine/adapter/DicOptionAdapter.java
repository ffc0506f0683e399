/*
 * Shows dictionary options as a single-choice list. A parallel list of Boolean flags, indexed by
 * position, records which row is highlighted. onBindViewHolder attaches a DicItemClickListener to
 * each row; on a tap it rewrites these flags, calls notifyDataSetChanged and passes the key and
 * value to OnOptionSelectedListener. setListener must be called before rows are bound, because a
 * row bound while no listener is set gets no click handler.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;

import java.util.ArrayList;
import java.util.List;

public class DicOptionAdapter extends RecyclerView.Adapter<DicOptionAdapter.OptionViewHolder> {
    List<DicInfoByKeyBean.ListBean> items;
    /**
     * Holds one flag per item, set up in the constructor, so its length matches items as they were
     * at construction; the click handler sets at most one flag to true.
     */
    List<Boolean> selected;
    private Context context;
    OnOptionSelectedListener listener;

    public DicOptionAdapter(List<DicInfoByKeyBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
        selected = new ArrayList<>();
        // Every option starts unselected, so no row is highlighted until the first tap.
        for (int i = 0; i < this.items.size(); i++) {
            selected.add(false);
        }
    }

    public interface OnOptionSelectedListener {
        void onSelected(String key, String name);
    }

    public void setListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, final int position) {
        AssetManager mgr = context.getAssets();//得到AssetManager
        // The font is loaded from assets on every bind, so each recycled row gets it applied
        // again.
        Typeface tf = Typeface.createFromAsset(mgr, "DINMittelschrift.otf");//根据路径得到Typeface
        holder.valueText.setTypeface(tf);

        holder.valueText.setText(this.items.get(position).getValue());
        if (listener != null) {
            // A new handler is created on each bind so that it captures the position the holder
            // currently shows.
            holder.containerLayout.setOnClickListener(new DicItemClickListener(this, position));
        }

        // The backgrounds are skipped only when there are no flags; otherwise the selected row
        // gets the edit background and every other row the class background, which also resets
        // recycled holders.
        if (selected.size() != 0) {
            if (!selected.get(position)) {
                holder.containerLayout.setBackgroundDrawable(context.getDrawable(R.drawable.home_class_bg));
            } else {
                holder.containerLayout.setBackgroundDrawable(context.getDrawable(R.drawable.img_chart_edit_bg));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null item list shows as zero rows.
        return this.items != null ? this.items.size() : 0;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options, parent, false);
        return new OptionViewHolder(view);
    }

    /**
     * Looks up the text and container views once per holder so that binding does not search the
     * view tree again.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {
        private TextView valueText;
        private LinearLayout containerLayout;

        public OptionViewHolder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.item_my_wallet_two_price_txt);
            containerLayout = itemView.findViewById(R.id.dic_option_layout);
        }
    }
}
