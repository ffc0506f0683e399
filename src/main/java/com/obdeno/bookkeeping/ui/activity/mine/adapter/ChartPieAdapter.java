/*
 * Lists one category row per ChartPieBean with its name, count, amount, icon and its share of a
 * caller-supplied total. The constructor precomputes a two-decimal percentage per item, then
 * replaces the last one with 100 minus the others so the shown percentages add up to 100, and each
 * bind reads that list by position. The progress bar instead uses the raw share, truncated. Clicks
 * reach the outer listener through ChartPieClickListener only when setListener runs before rows
 * are bound.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ChartPieBean;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChartPieAdapter extends RecyclerView.Adapter<ChartPieAdapter.PieViewHolder> {
    List<ChartPieBean> items;
    OnPieClickListener listener;
    private Context context;
    /**
     * Given by the caller rather than summed here, so shares are relative to it even if the items
     * add up to something else; a zero total makes every share non-finite.
     */
    private double totalMoney;
    private DecimalFormat formatter = new DecimalFormat("0.00");
    /**
     * Locale.ROOT guarantees a dot as decimal separator, so Double.valueOf can parse the text
     * back; the default-locale formatter above could emit a comma.
     */
    private DecimalFormat roundFormatter = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
    private String percent = "";

    /**
     * One rounded percentage per item in the same order as items; built once, so it does not
     * follow later changes to the list.
     */
    private ArrayList<Double> percents = new ArrayList<>();
    /**
     * Sum of every rounded percentage except the last.
     */
    private double sum = 0;

    public ChartPieAdapter(Context context, List<ChartPieBean> items,double totalMoney){
        this.context = context;
        this.items = items;
        this.totalMoney = totalMoney;
        for (int i=0;i<this.items.size();i++){

            // Rounds each share to two places by formatting and parsing, e.g. 1 of 3 gives
            // 33.333... and then 33.33.
            percents.add(Double.valueOf(roundFormatter.format(items.get(i).getMoney()/totalMoney * 100)));

        }
        // Stops one short of the end because the last percentage is replaced below.
        for (int i=0;i<percents.size()-1;i++){
            sum += percents.get(i);
        }

        //最后一项用100减去其余各项，保证合计为100%
        if(percents.size()>0){
            // With three equal items: 33.33 + 33.33 = 66.66, so the last entry becomes 100 -
            // 66.66, formatted to 33.34, and the three texts total exactly 100. A single item gets
            // 100; an empty list skips this step.
            percents.remove(percents.size()-1);
            percents.add(Double.valueOf(roundFormatter.format(100-sum)));
        }
    }

    public interface OnPieClickListener{
        void onPieClick(String name);
    }

    public void setListener(OnPieClickListener listener) {
        this.listener = listener;
    }

    public class PieViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout root;
        private TextView percentView;
        private ProgressBar progressBar;
        private TextView nameView;
        private TextView moneyView;
        private SimpleDraweeView picView;
        private TextView lengthView;

        public PieViewHolder(View view){
            super(view);
            root = view.findViewById(R.id.layout);
            percentView = view.findViewById(R.id.percent);
            progressBar = view.findViewById(R.id.seek_bar);
            nameView = view.findViewById(R.id.bill_class);
            moneyView = view.findViewById(R.id.small_account);
            picView = view.findViewById(R.id.bill_classicon);
            lengthView = view.findViewById(R.id.count);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull PieViewHolder holder, int position) {

        holder.nameView.setText(""+items.get(position).getName());

        // Truncated raw share for the progress bar, so it can differ from the adjusted text on the
        // last row: 33.333... gives 33 while the text says 33.34%.
        int a = (int)(items.get(position).getMoney()/totalMoney * 100);
        double withoutRound = items.get(position).getMoney()/totalMoney * 100;
        percent = formatter.format(withoutRound);

        holder.progressBar.setProgress(a);
        // Concatenating a Double uses Double.toString, so trailing zeros drop: 25.50 shows as
        // 25.5% and 100 as 100.0%.
        holder.percentView.setText(percents.get(position)+"%");
        holder.lengthView.setText(items.get(position).getLength()+"笔");
        // Two decimals with a yuan sign and no grouping, e.g. 1234.5 becomes ￥1234.50.
        holder.moneyView.setText("￥"+formatter.format(items.get(position).getMoney()));
        holder.picView.setImageURI(IconUriUtil.getIconUri(items.get(position).getPic(),AppConfig.INSTANCE.getShortFlag()));

        // Rows bound while no listener is set get no click handler.
        if(listener != null){
            holder.root.setOnClickListener(new ChartPieClickListener(this,position));
        }
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public PieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chart_pie,parent,false);
        return new PieViewHolder(itemView);
    }
}
