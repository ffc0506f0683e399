/*
 * RecyclerView adapter for invited users: each row from item_invite_user shows the user's avatar
 * in a Fresco SimpleDraweeView and the nickname beside it. The data list is held by reference, and
 * a null list yields no rows.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.InviteUserBean;

import java.util.List;

public class InviteUserAdapter extends RecyclerView.Adapter<InviteUserAdapter.InviteUserHolder> {

    private Context context;
    private List<InviteUserBean.DataBean> dataList;

    public InviteUserAdapter(List<InviteUserBean.DataBean> list, Context context) {
        this.dataList = list;
        this.context = context;
    }

    @NonNull
    @Override
    public InviteUserHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_invite_user, viewGroup, false);
        return new InviteUserHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull InviteUserHolder inviteUserHolder, int i) {
        // Fresco loads the avatar from this URI string asynchronously, so the image may appear
        // after the row is shown.
        inviteUserHolder.avatarView.setImageURI(dataList.get(i).getAvatar());
        inviteUserHolder.nameView.setText(dataList.get(i).getNickName());
    }

    /**
     * Finds both views once when the row is inflated; binding only sets their content.
     */
    public class InviteUserHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView avatarView;
        private TextView nameView;

        public InviteUserHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.sd_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
