/*
 * Base activity that gets an image file path from the camera or the gallery, with an optional crop
 * step, and hands it to an ImagePathListener. openCamera and openPhoto store the listener;
 * permission checks then lead to takePhoto or selectAlbum, which start an activity for result.
 * onActivityResult routes by request code: a gallery result is cropped or resolved to a path, a
 * camera result is rebuilt from PATH and imgName, and a crop result reads mDestinationUri. Every
 * successful route ends in getImgPath. isCropMode, imgName and mDestinationUri must stay
 * consistent between launching an activity and handling its result.
 */
package com.obdeno.bookkeeping;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.ToastUtil;

import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.DialogHelper;
import com.obdeno.bookkeeping.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ImagePickActivity extends AppCompatActivity {

    /**
     * Request codes 1 and 2 tell camera and gallery results apart in onActivityResult; the crop
     * screen's result arrives as 69 instead.
     */
    private static final int REQUESTCODE_TAKE = 1;
    private static final int REQUESTCODE_PICK = 2;
    private static final int REQUESTCODE_CUTTING = 3;
    /**
     * File name of the pending camera capture. It is set by takePhoto and read when the result
     * returns, and it is saved in instance state so it survives activity recreation.
     */
    String imgName;
    protected static final String SAMPLE_CROPPED_IMAGE_NAME = "qbb_crop.jpg";
    /**
     * Computed once when the class initialises, which creates the cache photo directory and
     * requires App.instance to be set by then.
     */
    private static final String PATH = getTempPhotoDir();
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider with exactly
     * this authority is declared.
     */
    private static final String CAPTURE_IMAGE_FILE_PROVIDER = App.instance.getPackageName() + ".fileProvider";
    private ImagePathListener listener;
    private int imgMaxCount = 1;
    /**
     * When true, camera and gallery images go to the crop screen before the listener sees a path;
     * the default false passes them straight through.
     */
    private boolean isCropMode = false;

    /**
     * Crop output. startCropActivity sets it, a returned output URI replaces it, and setPicToView
     * reads it.
     */
    protected Uri mDestinationUri;

    private String urlpath;

    /**
     * 处理拍照、相册选图和裁剪的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled pick, capture or crop leaves the listener
        // uncalled and also skips the super call below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case REQUESTCODE_PICK:
                    Uri uri = data.getData();
                    if (uri != null) {
                        if (isCropMode) {
                            try {
                                startPhotoZoom(data.getData());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without crop mode, the content URI is turned into a file path before
                            // the listener sees it.
                            getRealPath(uri);
                        }
                    } else {
                        ToastUtil.INSTANCE.showToast("获取图片失败");
                    }
                    break;

                case REQUESTCODE_TAKE:
                    // 如果是调用相机拍照时
                    File temp = new File(PATH, imgName);
                    if (isCropMode) {
                        startPhotoZoom(Uri.fromFile(temp));
                    } else {
                        // getImgPath ignores its boolean argument.
                        getImgPath(temp.getPath(),false);
                    }
                    break;

                // 裁剪完成
                case 69:
                    // If the crop screen returns no output URI, the destination chosen in
                    // startCropActivity is kept.
                    final Uri resultUri = data.getParcelableExtra("com.qbaobei.ucrop.OutputUri");
                    if (null != resultUri) {
                        mDestinationUri = resultUri;
                    }
                    setPicToView();
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 从uri转换成path
     */
    private void getRealPath(Uri uri) {
        // The listener only receives a path whose file exists; otherwise the failure toast is
        // shown.
        String realPath = FileUtils.getPathFromUri(this, uri);
        File file = new File(realPath);
        if (file.exists()) {
            getImgPath(realPath, false);
        } else {
            ToastUtil.INSTANCE.showToast("获取图片失败");
        }
    }

    private static final int REQUEST_CAMERA_PERMISSION = 101;
    /**
     * Launches the camera at once if permission is already granted. Otherwise it requests
     * permission, and onRequestPermissionsResult continues under code 101.
     */
    final void checkCameraPermission() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, AppConfig.PermissionType.CAMERA.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(AppConfig.PermissionType.CAMERA.getPermission());
        }
        if (permissions.isEmpty()) {
            takePhoto();
        } else {
            // Requests only the missing permissions; this list holds at most one entry.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_CAMERA_PERMISSION);
        }
    }

    private static final int REQUEST_EXTRA_STORAGE_PERMISSION = 1000;
    /**
     * Same pattern as the camera check, but for storage; it opens the gallery, and a request
     * continues under code 1000.
     */
    final void checkExtraStoragePermission() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, AppConfig.PermissionType.EXTRA_STORAGE.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(AppConfig.PermissionType.EXTRA_STORAGE.getPermission());
        }
        if (permissions.isEmpty()) {
            selectAlbum();
        } else {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), REQUEST_EXTRA_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // 相机
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastUtil.INSTANCE.showToast(AppConfig.PermissionType.CAMERA.getMessage());
                }
                break;
            case REQUEST_EXTRA_STORAGE_PERMISSION:
                //sd
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectAlbum();
                } else
                    ToastUtil.INSTANCE.showToast(AppConfig.PermissionType.EXTRA_STORAGE.getMessage());
                break;
        }
    }

    /**
     * Public, so subclasses can replace it. With no listener set, the path is dropped.
     */
    public void getImgPath(String realPath, boolean b) {
        if (listener != null) {
            this.listener.onPathReceived(realPath);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture file name so a camera result delivered to a recreated activity
        // finds the right file.
        imgName = savedInstanceState.getString("imageName");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imageName", imgName);
    }

    /**
     * 获取 缓存路径
     */
    public static String getTempPhotoDir() {
        // Resolves the app cache's photo subdirectory and creates it if missing; it is static and
        // depends on App.instance.
        File tempFile = new File(App.instance.getCacheDir(), "/photo/");
        FileUtils.createDirectory(tempFile.getAbsolutePath());

        return tempFile.getAbsolutePath();
    }

    /**
     * 为能处理该 Intent 的应用授予 Uri 的读写权限
     */
    private static void grantUriPermission(Intent intent, Uri uri) {
        // Grants read and write on the URI to every package whose activity resolves the intent, on
        // top of the flags set on the intent, so whichever camera app runs can write the output
        // file.
        ContextWrapper context = App.instance;
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    /**
     * 调用照相机拍照
     */
    public void takePhoto() {
        //用于保存调用相机拍照后所生成的文件
        imgName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis())) + ".jpg";
        // The name comes from a timestamp in yyyyMMdd_HHmmss format, so two captures within the
        // same second use the same file.
        File file = new File(PATH, imgName);
        //使用FileProvider获取Uri
        Uri imageUri = FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, file);
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        grantUriPermission(intent, imageUri);
        // With EXTRA_OUTPUT set, the camera writes the full image to this file rather than
        // returning it in the result intent.
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    /**
     * 调用照相机
     */
    public void openCamera(ImagePathListener listener) {
        // Each call replaces the listener, so only the most recent caller receives a path.
        this.listener = listener;
        checkCameraPermission();
    }

    /**
     * 打开图库
     */
    protected void openPhoto(ImagePathListener listener) {
        // Shows a bottom dialog whose top and bottom views get listeners built with this activity
        // and the dialog.
        this.listener = listener;
        DialogHelper.CustomDialog dialog = DialogHelper.INSTANCE.createBottomDialog(this);
        dialog.getTopView().setOnClickListener(new CameraPermissionCheckListener(this,dialog));
        dialog.getBottomView().setOnClickListener(new CameraPermissionRetryListener(this,dialog));
        dialog.show();
    }

    /**
     * 调用相册
     */
    public void selectAlbum() {
        // Picks from external image media; the chosen URI comes back under REQUESTCODE_PICK.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);

        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        startActivityForResult(intentFromGallery, REQUESTCODE_PICK); // 用户点击了从图库选取
    }


    public void setImgMaxCount(int imgMaxCount) {
        this.imgMaxCount = imgMaxCount;
    }

    /**
     * Read when a result returns, so it must be set before the camera or gallery is launched.
     */
    public void setCropMode(boolean cropMode) {
        isCropMode = cropMode;
    }


    /**
     * 裁剪图片
     */
    public void startPhotoZoom(Uri uri) {
        // Requests a square crop. Because 800 is not 1, basisConfig applies an 800x600 maximum
        // output size rather than 300x300.
        startCropActivity(uri, 800f, 800f);
    }

    public void setPicToView() {
        // mDestinationUri comes from Uri.fromFile or from the crop result, so getPath gives a file
        // path.
        getImgPath(mDestinationUri.getPath(), false);
    }

    protected void startCropActivity(@NonNull Uri uri, float width, float height) {
        // Each crop writes a new file in the external cache, named by the current time in
        // milliseconds.
        mDestinationUri = Uri.fromFile(new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));
        com.qbaobei.ucrop.UCrop uCrop = com.qbaobei.ucrop.UCrop.of(uri, mDestinationUri);
        uCrop = basisConfig(uCrop, width, height);
        uCrop = advancedConfig(uCrop);

        // The crop screen's result comes back to onActivityResult.
        uCrop.start(this);
    }

    /**
     * In most cases you need only to set crop aspect ration and max size for resulting image.
     */
    private com.qbaobei.ucrop.UCrop basisConfig(@NonNull com.qbaobei.ucrop.UCrop uCrop, float width, float height) {
        uCrop.useSourceImageAspectRatio();
        uCrop.withAspectRatio(width, height);  //uCrop长宽比例  筛选框的宽高比例
        // Only an exact 1:1 ratio passed as 1 and 1 gets the 300x300 limit; for example, width and
        // height of 800 fall through to 800x600.
        if (width == height && width == 1) {
            uCrop.withMaxResultSize(300, 300);    //输出图片 宽高限定
        } else {
            uCrop.withMaxResultSize(800, 600);    //输出图片 宽高限定
        }
        return uCrop;
    }

    private com.qbaobei.ucrop.UCrop advancedConfig(@NonNull com.qbaobei.ucrop.UCrop uCrop) {

        com.qbaobei.ucrop.UCrop.Options options = new com.qbaobei.ucrop.UCrop.Options();
        options.setCompressionQuality(99); //压缩质量
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);    //输出的图片格式
        options.setAllowedGestures(1, 0, 0);
        options.setMaxScaleMultiplier(2.0f);
        uCrop.withOptions(options);

        return uCrop;
    }

    /**
     * 回调接口
     */
    public interface ImagePathListener {

        /**
         * Called from getImgPath with a file path, after any crop has finished.
         */
        void onPathReceived(String path);
    }

}
