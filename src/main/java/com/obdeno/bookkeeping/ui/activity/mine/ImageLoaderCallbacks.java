/*
 * Supplies the MediaStore image loaders for PhotoPickActivity and turns their cursors into the
 * activity's image grid and folder list. onCreateLoader builds either an all-images query or a
 * path-filtered one, both newest first; onLoadFinished walks the rows, keeps the larger files, and
 * feeds them to imageAdapter. Folder grouping into activity.folders happens only while folderShown
 * is false, so it is built once and later reloads only replace the images.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.obdeno.bookkeeping.bean.FolderInfo;
import com.obdeno.bookkeeping.bean.ImageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final PhotoPickActivity activity;
    /**
     * Column order matters: onLoadFinished and onCreateLoader read DATA, DISPLAY_NAME, DATE_ADDED
     * and SIZE by index 0, 1, 2 and 4.
     */
    private final String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE};

    ImageLoaderCallbacks(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            List<ImageInfo> images = new ArrayList<>();
            // An empty or null cursor leaves the adapters untouched and folderShown false, so the
            // next load still builds folders.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    boolean valid;
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[0]));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[1]));
                    long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(this.projection[2]));
                    int size = cursor.getInt(cursor.getColumnIndexOrThrow(this.projection[4]));
                    // only images larger than 10 KB are listed
                    if (size > 10240) {
                        valid = true;
                    } else {
                        valid = false;
                    }
                    ImageInfo imageInfo = new ImageInfo(path, name, dateTime);
                    if (valid) {
                        images.add(imageInfo);
                    }
                    if (!this.activity.folderShown && valid) {
                        // Groups by parent directory, e.g. /storage/emulated/0/DCIM/Camera/a.jpg
                        // gives name Camera and path /storage/emulated/0/DCIM/Camera; the first
                        // image found for a folder becomes its cover.
                        File parentFile = new File(path).getParentFile();
                        FolderInfo folderInfo = new FolderInfo();
                        folderInfo.name = parentFile.getName();
                        folderInfo.path = parentFile.getAbsolutePath();
                        folderInfo.cover = imageInfo;
                        // contains and indexOf rely on FolderInfo's equals to find an existing
                        // entry, so how duplicates merge depends on that comparison.
                        if (this.activity.folders.contains(folderInfo)) {
                            ((FolderInfo) this.activity.folders.get(this.activity.folders.indexOf(folderInfo))).imageInfos.add(imageInfo);
                        } else {
                            List<ImageInfo> imageList = new ArrayList<>();
                            imageList.add(imageInfo);
                            folderInfo.imageInfos = imageList;
                            this.activity.folders.add(folderInfo);
                        }
                    }
                } while (cursor.moveToNext());
                this.activity.imageAdapter.setImages(images);
                // Previously chosen paths are reapplied after setImages so the new list shows them
                // selected.
                if (this.activity.selectedPaths != null && this.activity.selectedPaths.size() > 0) {
                    this.activity.imageAdapter.selectPaths(this.activity.selectedPaths);
                }
                this.activity.folderAdapter.setFolders(this.activity.folders);
                this.activity.folderShown = true;
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            return new CursorLoader(this.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, null, null, this.projection[2] + " DESC");
        }
        // Needs args with a path string; null args throw, and a missing path turns the pattern
        // into %null%.
        if (id == 1) {
            return new CursorLoader(this.activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.projection[0] + " like ?", new String[]{"%" + args.getString("path") + "%"}, this.projection[2] + " DESC");
        }
        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
