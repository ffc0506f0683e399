/*
 * Feeds a folder picker list whose first row is an all-photos entry followed by one row per
 * FolderInfo, so list index i maps to folders[i - 1]. The first row shows the image count across
 * all folders and the first folder's cover. setFolders and setSelectedIndex update state and call
 * notifyDataSetChanged, and getView highlights the row whose index equals selectedIndex. Row views
 * are reused through FolderViewHolder, which stores itself as the view's tag.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.FolderInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<FolderInfo> folders;
    /**
     * Pixel size read from the folder_cover_size dimension in the constructor.
     */
    int thumbSize;
    /**
     * List index that counts the all-photos row, so 0 selects that entry and 1 the first folder.
     */
    int selectedIndex;

    public FolderAdapter(Context context){
        this.folders = new ArrayList<>();
        this.selectedIndex = 0;
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        thumbSize = this.context.getResources().getDimensionPixelOffset(
                R.dimen.folder_cover_size);
    }

    /**
     * Adds up every folder's image list size, e.g. folders with 3 and 5 images give 8; zero when
     * there are no folders.
     */
    private int getTotalImageCount() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (FolderInfo folder : folders) {
                count += folder.imageInfos.size();
            }
        }
        return count;
    }

    /**
     * Returning early on an unchanged index avoids a needless redraw of the whole list.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex == index)
            return;
        selectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * A non-empty list is adopted by reference, not copied; null or empty clears the current list
     * instead, which may be a list the caller passed earlier.
     */
    public void setFolders(List<FolderInfo> folders) {
        if(folders != null && folders.size()>0){
            this.folders = folders;
        }else{
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra for the all-photos row, so an empty folder list still yields one row.
        return folders.size() + 1;
    }

    @Override
    public FolderInfo getItem(int index) {
        // The all-photos row has no FolderInfo behind it, so callers must handle null at index 0.
        if (index == 0)
            return null;

        return folders.get(index - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        // A new view gets its holder attached as a tag by the holder's constructor; a reused view
        // recovers it with getTag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_folder_item, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }

        // Skips all binding when a reused view carries no holder tag.
        if (holder != null) {
            if (index == 0) {
                holder.nameView.setText("手机相册");
                holder.countView.setText(getTotalImageCount() + "张");
                // The cover is set only when at least one folder exists.
                if (folders.size() > 0) {
                    // A file URI string is built from the first folder's cover path and handed to
                    // GlideImageLoader with the cover view and a loading drawable resource.
                    FolderInfo f = folders.get(0);
                    //加载第一个文件夹的封面图
                    new com.obdeno.bookkeeping.GlideImageLoader().a(context, android.net.Uri.fromFile(new File(f.cover.path)).toString(), holder.coverView, R.drawable.ic_loading_grey_list);
                }
            } else {
                holder.bind(getItem(index));
            }

            // Both text views are recolored on every bind, so a reused row cannot keep a stale
            // highlight.
            if (selectedIndex == index) {
                holder.nameView.setTextColor(holder.nameView.getResources().getColor(
                        R.color.colorLightBlue));
                holder.countView.setTextColor(holder.countView.getResources().getColor(
                        R.color.colorLightBlue));
            } else {
                holder.nameView.setTextColor(holder.nameView.getResources().getColor(
                        R.color.colorLightGrey));
                holder.countView.setTextColor(holder.countView.getResources().getColor(
                        R.color.colorLightGrey));
            }
        }

        return view;
    }

    class FolderViewHolder {
        TextView countView;
        TextView nameView;
        ImageView coverView;
        FolderViewHolder(View view) {
            coverView = (ImageView) view.findViewById(R.id.folder_cover);
            nameView = (TextView) view.findViewById(R.id.folder_name);
            countView = (TextView) view.findViewById(R.id.photo_count);
            // Storing the holder as the tag is what lets getView avoid findViewById on reused
            // rows.
            view.setTag(this);
        }

        /**
         * Shows the folder name, its image count with a suffix, and its cover from the file URI of
         * the cover path.
         */
        void bind(FolderInfo folder) {
            this.nameView.setText(folder.name);
            this.countView.setText(folder.imageInfos.size() + "张");
            //加载文件夹封面图
            new com.obdeno.bookkeeping.GlideImageLoader().a(context, android.net.Uri.fromFile(new File(folder.cover.path)).toString(), this.coverView, R.drawable.ic_loading_grey_list);
        }
    }
}
