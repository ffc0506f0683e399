/*
 * Expandable list adapter for questions and answers: each group row numbers its question as Q1, Q2
 * and so on in the Bebas font and shows an arrow for its expanded state, and each child row
 * renders one answer string as HTML. Groups come from setGroups, which refreshes the list. Group
 * and child ids are just their positions. Rows are recycled through convertView, with a holder
 * kept in the view's tag.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.QuestionGroupBean;

import java.util.List;

public class QuestionExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private List<QuestionGroupBean> groups;
    private boolean showAll = false;
    private Typeface typeface;


    public QuestionExpandableAdapter(Context context) {
        this.context = context;
        // Loaded once here rather than per row; Typeface.createFromAsset throws if the font asset
        // is missing.
        typeface = Typeface.createFromAsset(context.getAssets(), "Bebas_Regular.otf");
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the list rebinds; a null list
     * shows no groups.
     */
    public void setGroups(List<QuestionGroupBean> list) {
        this.groups = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null or empty list gives 0, so no per-group method is called.
        if (groups != null && groups.size() > 0) {
            return groups.size();
        } else {
            return 0;
        }
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child list may be null; that counts as zero answers.
        if (groups.get(groupPosition).getmList() != null && groups.get(groupPosition).getmList
                ().size() > 0) {
            return groups.get(groupPosition).getmList().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getmList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Position-based ids, matching hasStableIds() false: after setGroups a row cannot be
        // tracked by id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        QuestionGroupHolder holder;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored in the tag so recycled views skip
            // the findViewById lookups.
            convertView = View.inflate(context, R.layout.item_question_group, null);
            holder = new QuestionGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuestionGroupHolder) convertView.getTag();
        }
        QuestionGroupBean group = groups.get(groupPosition);
        holder.questionNumber.setTypeface(typeface);
        // Numbering is 1-based: groupPosition 0 shows "Q1", 4 shows "Q5".
        holder.questionNumber.setText("Q"+(groupPosition+1));
        holder.questionText.setText(group.mQuestion);
        // Down arrow when expanded, left arrow when collapsed, redrawn on each expand or collapse.
        holder.arrow.setImageResource(isExpanded ? R.mipmap.arrow_bottom_b : R.mipmap
                .arrow_left_b);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View
            convertView, ViewGroup parent) {
        QuestionChildHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_question_child, null);
            holder = new QuestionChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuestionChildHolder) convertView.getTag();
        }
        // Children are cast to String, so every entry in a group's list must be a String or this
        // throws ClassCastException.
        String child = (String) groups.get(groupPosition).getmList().get(childPosition);
        // Html.fromHtml turns tags in the answer into styled text.
        holder.answerText.setText(Html.fromHtml(child));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows never report clicks or selection.
        return false;
    }

    static class QuestionGroupHolder {
        SimpleDraweeView avatar;
        TextView questionNumber;
        TextView questionText;
        ImageView arrow;

        QuestionGroupHolder(View view) {
            avatar = view.findViewById(R.id.sd_question);
            questionNumber = view.findViewById(R.id.tv_question_number);
            questionText = view.findViewById(R.id.tv_question_text);
            arrow = view.findViewById(R.id.iv_arrow);
        }
    }

    static class QuestionChildHolder {
        TextView answerText;

        QuestionChildHolder(View view) {
            answerText = view.findViewById(R.id.tv_answer_text);
        }
    }
}
