/*
 * Receives the photo path from ImagePickActivity for KeepAccountsUI. The path is stored in picPath
 * even when empty. A non-empty path also switches the photo button background and is uploaded as a
 * one-item list. ImgUrlObserver writes to the same picPath field when a request succeeds.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.net.Uri;
import android.text.TextUtils;

import com.obdeno.bookkeeping.ImagePickActivity;

import java.util.ArrayList;
import java.util.List;

class ImagePickCallback implements ImagePickActivity.ImagePathListener {

    final CameraOptionClickListener holder;

    ImagePickCallback(CameraOptionClickListener cameraOptionClickListener) {
        this.holder = cameraOptionClickListener;
    }

    @Override
    public void onPathReceived(String path) {
        KeepAccountsUI.readPhotoRotation(path);
        holder.keepAccountsUi.picPath = path;
        if (!TextUtils.isEmpty(path)) {
            holder.keepAccountsUi.photoButton.setBackgroundResource(2131558549);
            Uri.parse("file://" + path);
            List<String> list = new ArrayList<>();
            list.add(holder.keepAccountsUi.picPath);
            holder.keepAccountsUi.uploadImages(list);
        }
    }
}
