/*
 * Lists reminder entries, each showing an id and a daily time of day taken from its show time.
 * Binding parses that time with a fixed date-time pattern and keeps only hour and minute; when
 * parsing fails, the raw text is shown instead.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NotifyBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.NotifyViewHolder>{

    private Context context;
    /**
     * Kept by reference; a null list yields zero rows.
     */
    private List<NotifyBean.ListBean> items;

    public NotifyAdapter(Context context,List<NotifyBean.ListBean> items){
        this.context = context;
        this.items = items;
    }

    public class NotifyViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout contentLayout;
        public TextView idView;
        public TextView timeView;
        public LinearLayout actionLayout;

        public NotifyViewHolder(View view){
            super(view);
            idView = view.findViewById(R.id.notify_id);
            contentLayout = view.findViewById(R.id.item_layout);
            timeView = view.findViewById(R.id.tv_time);
            actionLayout = view.findViewById(R.id.notify_delete);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NotifyViewHolder holder, int position) {
        String time = items.get(position).getShowTime();
        // No time zone is set here, and Calendar.getInstance uses the same default zone, so the
        // hour and minute read back match the text, e.g. a value ending in 07:05:09 shows as
        // 07:05.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        Date date = null;
        try {
            date = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.timeView.setText(time);
            holder.idView.setText(items.get(position).getId());
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minuteOfHour = c.get(Calendar.MINUTE);
        // Manual zero padding: 7 becomes 07, while 12 stays 12.
        String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);

        String minute = minuteOfHour < 10 ? "0" + minuteOfHour : String.valueOf(minuteOfHour);

        // Shown as a daily time; the date part is dropped.
        holder.timeView.setText("每天"+hour+":"+minute);

        holder.idView.setText(items.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notify,parent,false);
        return new NotifyViewHolder(view);
    }
}
