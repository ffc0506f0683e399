/*
 * Single shared entry point to Fresco for fetching images and checking the disk cache. loadImage
 * builds a request from the url and subscribes an ImageFetchSubscriber, which reports to the
 * caller. isCached asks the main file cache whether a key for the url exists. Both call
 * ImagePipelineFactory.getInstance(), so FrescoHelper.initFresco must already have run.
 */
package com.obdeno.bookkeeping.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

public final class ImageLoader {
    public static final ImageLoader INSTANCE=new ImageLoader();

    private ImageLoader() {

    }

    public interface LoadCallback {
        void onSuccess(Uri uri, Bitmap bitmap);
        void onFailure(Uri uri);
    }

    public final void loadImage(String url, LoadCallback listener) {
        // A null url throws here. An empty url is only logged and returns without calling the
        // listener.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        if (TextUtils.isEmpty(url)) {
            Logger.error("url is null or empty");
            return;
        }
        com.facebook.imagepipeline.request.ImageRequest  request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        com.facebook.imagepipeline.core.ImagePipelineFactory pipelineFactory = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pipelineFactory, "ImagePipelineFactory.getInstance()");

        // Results are delivered on the UI-thread executor, so the LoadCallback methods run on the
        // main thread. The null argument passes no caller context.
        pipelineFactory.getImagePipeline().fetchDecodedImage(request, null).subscribe(new ImageFetchSubscriber(listener, url), com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }


   // 指定ImageRequest，将通过dataSource回调图片加载的结果（Bitmap）。

    // Whether the image for this url is already in the cache.
    public final boolean isCached(String url) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        // The cache key is built from the raw url string as given.
        com.facebook.cache.common.SimpleCacheKey cacheKey = new com.facebook.cache.common.SimpleCacheKey(url);
        com.facebook.imagepipeline.core.ImagePipelineFactory pipelineFactory = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pipelineFactory, "ImagePipelineFactory.getInstance()");
        // The check is synchronous, so it runs on the calling thread.
        return pipelineFactory.getMainFileCache().hasKeySync(cacheKey);
    }
}
