/*
 * Shows a list of strings, one per row. When a click listener is set before binding, each row's
 * text view reports its string through `PositionClickListener`.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.TextHolder> {
    private Context context;
    /**
     * Package-visible so that `PositionClickListener` can read the item at its position.
     */
    List<String> items;
    OnStringClickListener listener;

    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnStringClickListener {
        void onStringClick(String value);
    }

    /**
     * Rows that are already bound only get the listener when they are bound again.
     */
    public void setOnStringClickListener(OnStringClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public StringListAdapter.TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_simple, parent, false);
        return new TextHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        holder.textView.setText(items.get(position));
        if (listener != null) {
            // The handler is only attached while a listener is set, so rows bound before
            // `setOnStringClickListener` ignore clicks until they are bound again.
            holder.textView.setOnClickListener(new PositionClickListener(this, position));
        }
    }

    /**
     * Stores the given list by reference and redraws all rows.
     */
    public void setItems(List<String> items) {
        this.items = new ArrayList<>();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items != null ? items.size() : 0;
    }

    public class TextHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.message_content);
        }
    }
}
