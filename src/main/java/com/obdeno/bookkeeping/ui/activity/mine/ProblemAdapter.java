/*
 * Adapts a list of question items to RecyclerView rows. Each row shows a title and content
 * rendered from HTML by Html.fromHtml, plus a click listener on the expand area that receives this
 * adapter and the row's holder. A null list counts as zero rows.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ProblemBean;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder> {
    private List<ProblemBean.ListBean> problems;
    boolean expandable = true;
    Context context;

    public ProblemAdapter(List<ProblemBean.ListBean> problems, Context context) {
        this.problems = problems;
        this.context = context;
    }


    /**
     * Wraps a fragment in a full HTML page with a viewport meta tag and a style that keeps images
     * within the page width; for example, "<p>x</p>" ends up between the head and </body></html>.
     */
    private String wrapHtml(String data) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>");
        sb.append("</head><body>");
        sb.append(data);
        sb.append("</body></html>");
        return sb.toString();
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemViewHolder holder, final int posi) {
        final int position = posi;
        holder.titleView.setText(problems.get(position).getTitle());
        String tet = problems.get(position).getContent();
        String data = wrapHtml(tet);
        holder.contentView.setText(Html.fromHtml(tet));

        // A new PasswordToggleListener is set on every bind, replacing the one left from the row
        // this holder showed before.
        holder.expandLayout.setOnClickListener(new PasswordToggleListener(this,holder));
    }

    @Override
    public int getItemCount() {
        return problems != null ? problems.size() : 0;
    }


    @NonNull
    @Override
    public ProblemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.problem_recycler_item, parent, false);
        return new ProblemViewHolder(view);
    }

    /**
     * Caches the row's views once so binding does not search the hierarchy again.
     */
    public class ProblemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        TextView contentView;
        ImageView iconView;
        View rootView;
        private RelativeLayout expandLayout;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_ProblemLinearLayout);
            titleView = itemView.findViewById(R.id.item_ProblemTitle);
            iconView = itemView.findViewById(R.id.item_ProblemIcon);
            contentView = itemView.findViewById(R.id.problem_content);
            expandLayout = itemView.findViewById(R.id.problem_expand);
        }
    }

}
