package com.obdeno.bookkeeping.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Singleton reached through INSTANCE. The private constructor keeps other instances from being
 * made.
 */
public final class ImageLoader2 {
    public static final ImageLoader2 INSTANCE=new ImageLoader2();

    private ImageLoader2() {

    }

    public interface LoadCallback {
        void onSuccess(Uri uri, Bitmap bitmap);
        void onFailure(Uri uri);
    }

    public final void loadImage(String url, LoadCallback listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        // An empty url is logged and dropped. Neither LoadCallback method is called for it.
        if (TextUtils.isEmpty(url)) {
            Logger.error("url is null or empty");
            return;
        }
        c.e.g.l.a_2  request = c.e.g.l.b_2.a(Uri.parse(url)).a();
        c.e.g.e.l pipelineFactory = c.e.g.e.l.g();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pipelineFactory, "ImagePipelineFactory.getInstance()");

        // The bitmap result goes to the listener through ImageFetchSubscriber.
        pipelineFactory.f().a(request, null).a(new ImageFetchSubscriber(listener, url), c.e.c.b.j.b());
    }


   // 指定ImageRequest，将通过dataSource回调图片加载的结果（Bitmap）。

    // Whether the image for this url is already in the cache.
    public final boolean isCached(String url) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        c.e.b.a.i_2 cacheKey = new c.e.b.a.i_2(url);
        c.e.g.e.l pipelineFactory = c.e.g.e.l.g();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(pipelineFactory, "ImagePipelineFactory.getInstance()");
        return pipelineFactory.h().c(cacheKey);
    }
}
