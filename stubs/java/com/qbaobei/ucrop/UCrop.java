// Stand-in for the uCrop fork com.qbaobei.ucrop: builds the crop request and starts UCropActivity for result 69.
package com.qbaobei.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.qbaobei.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.qbaobei.ucrop.OutputUri";
    private final Intent intent = new Intent();
    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop useSourceImageAspectRatio() {
        extras.putFloat("com.qbaobei.ucrop.AspectRatioX", 0);
        extras.putFloat("com.qbaobei.ucrop.AspectRatioY", 0);
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat("com.qbaobei.ucrop.AspectRatioX", x);
        extras.putFloat("com.qbaobei.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt("com.qbaobei.ucrop.MaxSizeX", width);
        extras.putInt("com.qbaobei.ucrop.MaxSizeY", height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) {
            bundle.putInt("com.qbaobei.ucrop.CompressionQuality", quality);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString("com.qbaobei.ucrop.CompressionFormatName", format.name());
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            bundle.putIntArray("com.qbaobei.ucrop.AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            bundle.putFloat("com.qbaobei.ucrop.MaxScaleMultiplier", maxScaleMultiplier);
        }
    }
}
