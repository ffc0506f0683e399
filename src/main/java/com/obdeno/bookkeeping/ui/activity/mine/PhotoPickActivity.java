/*
 * Lets the user pick one image and returns its path to the calling screen. onCreate inflates the
 * layout, finds the views, attaches listener objects built with this activity, and starts a loader
 * whose callbacks are also built with it. Tapping the folder label shows a popup whose list uses
 * folderAdapter, and the grid shows images through imageAdapter. toggleSelection keeps
 * selectedPaths at zero or one path. Confirming sends that path back under result code 333 and
 * closes the activity.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.FolderInfo;
import com.obdeno.bookkeeping.bean.ImageInfo;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.FolderAdapter;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ImageGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PhotoPickActivity extends AppCompatActivity {
    /**
     * Points at the live activity so other classes can reach it; it is cleared in onDestroy.
     */
    public static PhotoPickActivity instance;
    TextView albumSelectText;
    TextView selectedCountText;
    GridView imageGrid;
    PopupWindow folderPopup;
    ImageGridAdapter imageAdapter;
    FolderAdapter folderAdapter;
    /**
     * Holds at most one path because toggleSelection replaces any earlier choice;
     * ConfirmClickListener and returnSelection read it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    ArrayList<FolderInfo> folders = new ArrayList<>();
    private TextView confirmButton;
    private TextView previewText;
    private RelativeLayout folderArea;
    private LinearLayout bottomBar;
    private HashMap<String, RelativeLayout> thumbnailViews = new HashMap<>();
    boolean folderShown = false;
    /**
     * Built at field initialisation with this activity and passed to the loader started in
     * onCreate.
     */
    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ImageLoaderCallbacks(this);

    void showFolderPopup(View anchor) {
        View contentView = getLayoutInflater().inflate(R.layout.popup, null);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.ll_bg);
        layout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_ins));

        ListView listView = (ListView) contentView.findViewById(R.id.lv_dir);
        listView.setAdapter(folderAdapter);

        // The PopupWindow is created once and reused, while the content view is inflated again on
        // each call so the fade animation and listeners apply to fresh views.
        if (folderPopup == null) {
            WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            display.getWidth();
            display.getHeight();
            folderPopup = new PopupWindow(this);
            folderPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            folderPopup.setFocusable(true);
            folderPopup.setOutsideTouchable(true);
        }

        // A tap on the content view outside the list goes to DismissClickListener, and picking a
        // folder row goes to PhotoPickItemClickListener.
        contentView.setOnClickListener(new DismissClickListener(this));
        listView.setOnItemClickListener(new PhotoPickItemClickListener(this));
        folderPopup.setContentView(contentView);
        folderPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The drop-down is anchored at the view found by the id rl_bottom.
        folderPopup.showAsDropDown(findViewById(R.id.rl_bottom));
    }

    /**
     * Gives single-choice toggling, for example: selected is ["a.jpg"] and "b.jpg" is tapped, so
     * the adapter clears a.jpg and the list becomes ["b.jpg"]. Tapping "b.jpg" again empties the
     * list.
     */
    void toggleSelection(ImageInfo imageInfo) {
        if (imageInfo != null) {
            if (selectedPaths.contains(imageInfo.path)) {
                selectedPaths.remove(imageInfo.path);
            } else {
                // The old highlight must be cleared in the adapter before the list is replaced, or
                // two images would look selected while only one path is kept.
                if (selectedPaths.size() != 0) {
                    imageAdapter.removeSelection(selectedPaths.get(0));
                    selectedPaths = new ArrayList<>();
                }
                selectedPaths.add(imageInfo.path);
            }
            // Runs in both branches, so the adapter flips the tapped image's state to match the
            // list.
            imageAdapter.toggleSelection(imageInfo);
        }
    }

    private void bindListeners() {
        albumSelectText.setOnClickListener(new PopupClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        imageGrid.setOnScrollListener(new PhotoPickScrollListener(this));
        // The global-layout listener runs on each layout pass of the grid, not just once.
        imageGrid.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoPickLayoutListener(this));
        imageGrid.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    private void initViews() {
        folderArea = (RelativeLayout) findViewById(R.id.rl_popup);
        folderArea.setOnClickListener(new PhotoPickCloseClickListener(this));
        previewText = (TextView) findViewById(R.id.tv_preview);
        previewText.setOnClickListener(new PhotoPreviewClickListener(this));
        albumSelectText = (TextView) findViewById(R.id.tv_folder);
        Drawable drawable = getResources().getDrawable(R.mipmap.switchbombox);
        // setCompoundDrawables draws with the bounds set here, so without setBounds the icon would
        // not show. A left edge of 10 shifts the icon right and narrows it by 10 pixels.
        drawable.setBounds(10, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        albumSelectText.setCompoundDrawables(null, null, drawable, null);
        selectedCountText = (TextView) findViewById(R.id.date_time_title);
        confirmButton = (TextView) findViewById(R.id.btnConfirm);
        imageGrid = (GridView) findViewById(R.id.image_grid);
        bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
        imageAdapter = new ImageGridAdapter(this, false, false);
        imageGrid.setAdapter(imageAdapter);
        folderAdapter = new FolderAdapter(this);
    }

    /**
     * Precondition: selectedPaths is not empty. ConfirmClickListener checks this before calling.
     */
    final void returnSelection() {
        Intent intent = new Intent();
        intent.putExtra("data_return", selectedPaths.get(0).toString());
        // The caller must match result code 333 and read the path from the "data_return" extra.
        setResult(333, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        instance = this;
        // initViews must run before bindListeners, which uses the views that initViews assigns.
        initViews();
        bindListeners();
        // Starts or restarts loader 0 with loaderCallbacks, so the query runs again each time the
        // activity is created.
        getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
    }

    @Override
    protected void onDestroy() {
        // Only clears the static reference if it still points here, so destroying an older
        // instance does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
