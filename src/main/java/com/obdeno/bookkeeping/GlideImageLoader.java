/*
 * Loads an image from a URL into an ImageView through the Fresco image pipeline while implementing
 * the p interface's a method. A placeholder resource is shown first, the decoded bitmap replaces
 * it on success, and the placeholder is restored on failure.
 */
package com.obdeno.bookkeeping;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class GlideImageLoader implements com.cmcm.cmgame.p {

    @Override
    public void a(Context context, String url, ImageView imageView, int placeHolderRsId) {
        // Loads url into imageView. placeHolderRsId shows while loading and when the load fails.
        DataSource<CloseableReference<CloseableImage>> glideUrl = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(url), context);
        // Set before subscribing so the view shows the placeholder for the whole fetch.
        imageView.setImageResource(placeHolderRsId);
        // Callbacks run on the UI-thread executor, so the ImageView is only touched on the main
        // thread.
        glideUrl.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                if (bitmap != null) {
                    // The bitmap is copied because Fresco's bitmap is only valid during this
                    // callback and its reference is released afterwards. A null result leaves the
                    // placeholder in place.
                    imageView.setImageBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                imageView.setImageResource(placeHolderRsId);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
