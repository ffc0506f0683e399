/*
 * Backs a grid of image thumbnails, optionally led by a camera cell at position 0, and tracks
 * which images are selected. The selection is a separate list matched by `ImageInfo` equality, and
 * path-based calls map paths to images in the current list first. `setImages` resets the selection
 * whenever the list changes. `setThumbSize` sets the square cell size, and thumbnails are only
 * loaded once that size is above zero.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, every image index is shifted by one, because position 0 is taken by the camera
     * cell.
     */
    private boolean showCamera = true;
    private boolean hideCheckBox = false;
    /**
     * Until `setThumbSize` is called, cells fill the parent in both directions.
     */
    private AbsListView.LayoutParams itemLayoutParams;
    private int thumbSize;

    private List<ImageInfo> images = new ArrayList<>();
    /**
     * Membership is checked with `contains`, so selection depends on `ImageInfo` equality rather
     * than on the path text.
     */
    private List<ImageInfo> selectedImages = new ArrayList<>();

    public ImageGridAdapter(Context context, boolean showCamera, boolean hideCheckBox) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        this.hideCheckBox = hideCheckBox;
        itemLayoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Compares paths ignoring case and returns the first match. Returns null when nothing matches
     * or the list is empty.
     */
    private ImageInfo findImageByPath(String path) {
        ImageInfo result = null;
        if (images != null && images.size() > 0) {
            for (ImageInfo image : images) {
                if (image.path.equalsIgnoreCase(path)) {
                    result = image;
                    break;
                }
            }
        }
        return result;
    }

    public void setThumbSize(int thumbSize) {
        // Returning early skips rebuilding the layout params and redrawing the grid when the size
        // has not changed.
        if (this.thumbSize == thumbSize) return;
        this.thumbSize = thumbSize;
        itemLayoutParams = new AbsListView.LayoutParams(
                thumbSize,
                thumbSize
        );
        notifyDataSetChanged();
    }

    /**
     * Adds the image if it is absent and removes it if present. The redraw makes each visible
     * checkbox pick up the new state.
     */
    public void toggleSelection(ImageInfo image) {
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    public void removeSelection(String imgPath) {
        // A path with no matching image gives null here, so the selection is left as it was, but
        // the grid still redraws.
        ImageInfo image = findImageByPath(imgPath);
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Paths with no matching image are skipped. A path whose image is already selected is not
     * added again. The grid only redraws if the selection is non-empty
     * afterwards.
     */
    public void selectPaths(ArrayList<String> paths) {
        for (String path : paths) {
            ImageInfo image = findImageByPath(path);
            if (image != null && !selectedImages.contains(image)) {
                selectedImages.add(image);
            }
        }
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Set images
     */
    public void setImages(List<ImageInfo> images) {
        // The selection is cleared before the list is swapped, so images selected in the old list
        // never stay selected.
        selectedImages.clear();
        if (images != null && images.size() > 0) {
            // A non-empty list is kept by reference. A null or empty argument empties the current
            // list instead.
            this.images = images;
        } else {
            this.images.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 5 images with the camera enabled give 6 cells.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public ImageInfo getItem(int i) {
        // Position 0 returns null for the camera cell. Any other position maps to
        // `images.get(position - 1)`, so position 3 gives `images.get(2)`.
        if (showCamera) {
            if (i == 0) {
                return null;
            }
            return images.get(i - 1);
        } else {
            return images.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep recycled camera views from being handed to image positions, and the
        // reverse.
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        if (type == 0) {
            convertView = inflater.inflate(R.layout.list_item_camera, parent, false);
            // The tag is cleared so that a camera view never carries an `ImageHolder` that the
            // image branch could reuse.
            convertView.setTag(null);

        } else if (type == 1) {

            ImageHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                holder = new ImageHolder(convertView);

            } else {

                // A recycled view that has no holder is thrown away and replaced by a freshly
                // inflated image cell.
                holder = (ImageHolder) convertView.getTag();
                if (holder == null) {
                    convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                    holder = new ImageHolder(convertView);
                }

            }
            if (holder != null) {
                holder.bind(getItem(position));
            }

        }

        // Applies the current square params only when the cell height differs from `thumbSize`.
        // For example, with `thumbSize` 240 and a height of `MATCH_PARENT` (-1), the params are
        // replaced.
        if (((AbsListView.LayoutParams) convertView.getLayoutParams()).height != thumbSize) {
            convertView.setLayoutParams(itemLayoutParams);
        }

        return convertView;
    }

    /**
     * Caches the cell's child views and stores itself as the view's tag, so recycled cells can
     * skip the view lookups.
     */
    class ImageHolder {
        ImageView thumbnail;
        CheckBox checkBox;
        View shade;
        FrameLayout container;

        ImageHolder(View itemView) {
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            shade = itemView.findViewById(R.id.shade);
            container = (FrameLayout) itemView.findViewById(R.id.container);

            itemView.setTag(this);
        }

        void bind(final ImageInfo data) {
            // The camera position passes null, so nothing is bound for it.
            if (data == null) return;
            // processing checkbox logic
            if (!hideCheckBox) {
                checkBox.setVisibility(View.VISIBLE);
                // The checked state is read from the selection at bind time. Selection changes
                // redraw the grid to refresh it.
                checkBox.setChecked(selectedImages.contains(data));
                shade.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // load thumbnail once the cell size is known
            File imageFile = new File(data.path);
            // While `thumbSize` is still 0, no thumbnail is requested.
            if (thumbSize > 0) {
                new com.obdeno.bookkeeping.GlideImageLoader().a(context, android.net.Uri.fromFile(imageFile).toString(), thumbnail, R.drawable.default_error);
            }
        }
    }
}
