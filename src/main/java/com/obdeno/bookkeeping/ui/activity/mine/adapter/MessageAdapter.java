/*
 * Binds a list of messages to rows that show a title, HTML content rendered as styled text, an
 * avatar loaded from the message's image value, and a time label. The time label depends on how
 * `createTime` compares with the current year and month. A message from the same month gets a
 * relative phrase from `formatRelativeTime`. One from the same year gets month-day and
 * hour:minute, and anything older gets year-month-day.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MessageBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("all")
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    private Context context;
    private List<MessageBean.ListBean> messages;

    public MessageAdapter(Context context, List<MessageBean.ListBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new MessageHolder(convertView);
    }


    /**
     * Wraps a body in a full HTML page with a viewport meta tag and a rule that scales images down
     * to the page width.
     */
    private String wrapHtml(String body) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>");
        sb.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>");
        sb.append("</head><body>");
        sb.append(body);
        sb.append("</body></html>");
        return sb.toString();
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView titleView;
        private TextView contentView;
        private ImageView avatarView;

        public MessageHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.message_time);
            titleView = itemView.findViewById(R.id.message_title);
            contentView = itemView.findViewById(R.id.message_content);
            avatarView = itemView.findViewById(R.id.messgae_avatar);
        }
    }

    /**
     * Picks the largest unit whose count is nonzero, using fixed lengths: a 365-day year, a 30-day
     * month and a 7-day week. For example, a gap of 90,000,000 ms is 90,000 s, which gives 0
     * years, months and weeks and 1 day, so the result is "1" plus the day suffix. Gaps under 60 s
     * return fixed text.
     */
    public static String formatRelativeTime(Date date) {
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        //秒
        long second = diff / 1000;
        // Integer division turns a gap under 1000 ms, or a date in the future, into 0 or less, and
        // the date's locale string is returned instead.
        if (second <= 0) return date.toLocaleString();

        r = (second / (3600 * 24 * 365));
        if (r > 0) {
            return r + "年前";
        }
        r = (second / (3600 * 24 * 30));
        if (r > 0) {
            return r + "个月前";
        }
        r = (second / (3600 * 24 * 7));
        if (r > 0) {
            return r + "周前";
        }
        r = (second / (3600 * 24));
        if (r > 0) {
            return r + "天前";
        }
        r = (second / 3600);
        if (r > 0) {
            return r + "小时前";
        }
        r = (second / 60);
        if (r > 0) {
            return r + "分钟前";
        }
        return "刚刚";

    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        holder.titleView.setText(messages.get(position).getTitle());
        String html = messages.get(position).getContent();
        StringBuilder htmlPage = new StringBuilder();
        htmlPage.append(wrapHtml(html));
        // The raw content, not the wrapped page, is rendered as styled text.
        holder.contentView.setText(Html.fromHtml(html));
        String createTime = messages.get(position).getCreateTime();
        new com.obdeno.bookkeeping.GlideImageLoader().a(context, messages.get(position).getImg(), holder.avatarView, 0);
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // If parsing fails, `date` stays null and the relative label later falls back to
            // `messageDate`'s time.
            date = format.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 消息日期
        Calendar messageDate = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parses only the date part. If parsing fails, `messageDate` keeps the current time
            // from `getInstance`.
            messageDate.setTime(sdf.parse(createTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int messageYear = messageDate.get(Calendar.YEAR);
        // `Calendar.MONTH` is zero-based, so 1 is added to get month numbers 1 to 12.
        int messageMonth = messageDate.get(Calendar.MONTH) + 1;
        int messageDay = messageDate.get(Calendar.DATE);
        int messageHour = messageDate.get(Calendar.HOUR_OF_DAY);
        int messageMinute = messageDate.get(Calendar.MINUTE);

        // 当前日期
        Calendar nowDate = Calendar.getInstance();
        // The current year and month are read in the GMT+8 zone.
        nowDate.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int nowYear =  nowDate.get(Calendar.YEAR);
        int nowMonth = nowDate.get(Calendar.MONTH) + 1;
        messageDate.get(Calendar.DATE);
        messageDate.get(Calendar.HOUR_OF_DAY);
        messageDate.get(Calendar.MINUTE);

        // For example, a message from an earlier month of the current year skips the relative
        // label and takes the month-day branch.
        if (messageYear == nowYear) {
            if (messageMonth == nowMonth) {
                holder.timeView.setText(formatRelativeTime(date != null ? date : messageDate.getTime()));
            } else {
                // Numbers are not zero-padded, so month 3, day 7, 9:05 shows as "3-7 9:5".
                holder.timeView.setText(messageMonth + "-" + messageDay + " " + messageHour + ":" + messageMinute);
            }
        } else {
            holder.timeView.setText(messageYear + "-" + messageMonth + "-" + messageDay);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return messages != null ? messages.size() : 0;
    }
}
