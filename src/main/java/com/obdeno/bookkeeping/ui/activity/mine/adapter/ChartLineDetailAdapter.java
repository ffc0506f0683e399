/*
 * Lists one category row per ChartLineBean.ListBean with its name, count, amount, icon and its
 * share of the list's total, shown both as a progress bar and as a two-decimal percentage. The
 * constructor sums all amounts once into totalMoney, and each bind divides the row's amount by
 * that sum. A ChartLineDetailClickListener is attached to a row only if setListener ran before the
 * bind, and it reports the row's name back through this adapter's listener field.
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
import com.obdeno.bookkeeping.bean.ChartLineBean;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.IconUriUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartLineDetailAdapter extends RecyclerView.Adapter<ChartLineDetailAdapter.DetailViewHolder> {

    /**
     * Read by ChartLineDetailClickListener at click time; must be non-null because the constructor
     * iterates it.
     */
    List<ChartLineBean.ListBean> items;
    OnDetailClickListener listener;
    private Context context;
    /**
     * Sum of every item's money, fixed at construction, so later changes to the list are not
     * reflected in the shares.
     */
    private double totalMoney = 0;
    /**
     * Created without an explicit locale, so the decimal separator follows the device default,
     * e.g. 33.33 or 33,33.
     */
    private DecimalFormat formatter = new DecimalFormat("0.00");
    /**
     * Reassigned on each bind, so it only ever holds the last bound row's text.
     */
    private String percent = "";

    private ArrayList<Double> percents = new ArrayList<>();
    private double sum = 0;

    public ChartLineDetailAdapter(Context context, List<ChartLineBean.ListBean> items){
        this.context = context;
        this.items = items;
        for (int i=0;i<this.items.size();i++){
            totalMoney += this.items.get(i).getMoney();
        }
    }

    public interface OnDetailClickListener{
        void onNameClick(String name);
    }

    public void setListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout root;
        private TextView percentView;
        private ProgressBar progressBar;
        private TextView nameView;
        private TextView moneyView;
        private SimpleDraweeView picView;
        private TextView lengthView;

        public DetailViewHolder(View view){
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
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {

        holder.nameView.setText(""+items.get(position).getName());

        // The cast truncates toward zero for the progress bar: 50 of 150 gives 33.333..., so
        // progress is 33 while the text below reads 33.33%. With a zero total the quotient is not
        // finite, and casting NaN to int gives 0.
        int a = (int)(items.get(position).getMoney()/totalMoney * 100);
        double withoutRound = items.get(position).getMoney()/totalMoney * 100;
        percent = formatter.format(withoutRound);

        holder.progressBar.setProgress(a);
        holder.percentView.setText(percent+"%");
        holder.lengthView.setText(items.get(position).getLength()+"笔");
        // The amount gets a yuan sign and exactly two decimals with no grouping, e.g. 1234.5
        // becomes ￥1234.50.
        holder.moneyView.setText("￥"+formatter.format(items.get(position).getMoney()));
        // The icon URI comes from IconUriUtil, given the item's pic value and the app-wide short
        // flag from AppConfig.
        holder.picView.setImageURI(IconUriUtil.getIconUri(items.get(position).getPic(),AppConfig.INSTANCE.getShortFlag()));

        // Rows bound while no listener is set get no click handler, and a recycled row keeps
        // whatever handler it had before.
        if(listener != null){
            holder.root.setOnClickListener(new ChartLineDetailClickListener(this,position));
        }
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chart_line_detail,parent,false);
        return new DetailViewHolder(itemView);
    }
}
