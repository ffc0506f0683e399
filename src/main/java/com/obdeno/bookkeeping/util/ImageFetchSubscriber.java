/*
 * Receives the result of one decoded-image fetch started by ImageLoader.loadImage and passes it to
 * the caller's LoadCallback, with the stored url parsed into a Uri. A success is forwarded only
 * for a bitmap that is non-null and not recycled, after its size is logged. A failure is forwarded
 * whenever a callback is present. Both callbacks run on the executor that ImageLoader supplies.
 */
package com.obdeno.bookkeeping.util;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageFetchSubscriber extends com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber {
    final String url;
    final ImageLoader.LoadCallback listener;

    ImageFetchSubscriber(ImageLoader.LoadCallback listener, String url)
    {
       this.listener = listener;
       this.url = url;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        // A null or recycled bitmap triggers neither callback, so the caller hears nothing for
        // that fetch.
        if (bitmap != null && !bitmap.isRecycled()) {
            Logger. debug("Bitmap:[height=" + bitmap.getHeight() + ",width=" + bitmap.getWidth() + "]");
            if (listener != null) {
                Uri uri = Uri.parse(url);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
                listener.onSuccess(uri, bitmap);
            }
        }
    }

    @Override
    protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
        // A null data source throws here before the listener is reached.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");

        if (listener != null) {
            Uri uri = Uri.parse(url);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
            listener.onFailure(uri);
        }
    }
}
