/*
 * Fetches the share item's image on a background thread, shrinks it for most platforms, and hands
 * the result to ShareHelper.shareTo on the main thread. AsyncTask runs doInBackground first and
 * passes its return value to onPostExecute. A null result there means the fallback bitmap given by
 * the caller is shared instead.
 */
package com.obdeno.bookkeeping.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public final class LoadShareImageTask extends AsyncTask<Void, Integer, Bitmap> {

    final ShareHelper controller;

    final SharePlatform platform;

    final Bitmap fallbackBitmap;

    LoadShareImageTask(ShareHelper controller, SharePlatform platform, Bitmap fallbackBitmap) {
        this.controller = controller;
        this.platform = platform;
        this.fallbackBitmap = fallbackBitmap;
    }

    @Override
    protected Bitmap doInBackground(Void[] params) {
        Bitmap bitmap2= null;
        try {
            // A missing share item fails with NullPointerException, which the IOException handler
            // below does not catch.
            ShareHelper.ShareItem shareItem = ShareHelper.getShareItem(controller);
            if (shareItem== null) {
                Intrinsics.throwNpe();
            }
            Bitmap bitmap;
            // Try-with-resources closes the stream whether or not decoding succeeds; an
            // undecodable image yields null and so leads to the fallback.
            try (InputStream in = new URL(shareItem.getImageUrl()).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }

            if (bitmap== null) {
                return null;
            }


            // SINA_WEIBO, SINA_WEIBO_INVITE and WEIXIN get the downloaded bitmap as it is; every
            // other platform goes through compressToBytes with 32, then compressBitmap with 256.
            if (platform != SharePlatform.SINA_WEIBO && platform != SharePlatform.SINA_WEIBO_INVITE && platform != SharePlatform.WEIXIN) {
                // 裁剪压缩bitmap
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel instead of four, halving the decoded bitmap's
                // memory.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                int microImage = 32;
                byte[] bytes = ShareHelper.COMPANION.compressToBytes(bitmap, microImage);
                Bitmap microImageBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                if (microImageBitmap == null) {
                    Intrinsics.throwNpe();
                }
                // 裁剪完成图片大小
                Bitmap bitmap1 = ShareHelper.compressBitmap(controller, microImageBitmap, 256);
                bitmap2 = bitmap1;
                // Sizes are logged in whole kilobytes by integer division, so 3,000 bytes logs as
                // 2kb.
                StringBuilder bytesMessage = (new StringBuilder()).append("hhh---,bytes = ").append(bytes.length / 1024).append("kb");
                Logger.info(bytesMessage.toString());
                StringBuilder bitmapMessage = (new StringBuilder()).append("hhh---,bitmap = ").append(bitmap2.getByteCount() / 1024).append("kb");
                Logger.info(bitmapMessage.toString());
            } else {
                bitmap2 = bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            bitmap2 = null;
        }
        return bitmap2;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap == null) {
            ShareHelper.shareTo(controller, platform, fallbackBitmap);
        } else {
            ShareHelper.shareTo(controller, platform, bitmap);
        }

    }

}
