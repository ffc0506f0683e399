/*
 * Receives the file path chosen in the image picker and shows it at once in UserInfoUI's avatar
 * view. It then stores the path in user settings as a file URI and passes it to uploadAvatar as a
 * one-element list.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.net.Uri;
import android.text.TextUtils;

import com.obdeno.bookkeeping.ImagePickActivity.ImagePathListener;
import com.obdeno.bookkeeping.util.UserSettings;

import java.util.ArrayList;
import java.util.List;

class AvatarPickCallback implements ImagePathListener {
    final UserInfoUI activity;
    AvatarPickCallback(UserInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void onPathReceived(String path) {
        // A null or empty path changes nothing: no preview, no stored setting and no upload.
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse("file://" + path);

            activity.avatarView.setImageURI(uri);

            UserSettings.setAvatarUrl("" + uri);
            List<String> imagePaths = new ArrayList<>();
            imagePaths.add(path);
            activity.uploadAvatar(imagePaths);
        }
    }
}
