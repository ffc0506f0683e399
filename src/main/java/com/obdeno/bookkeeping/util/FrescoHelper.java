/*
 * Configures Fresco for the application. It picks and creates a disk-cache folder, builds a disk
 * cache config on it, and initializes the image pipeline with progressive JPEG decoding,
 * downsampling, a no-op memory trim registry and no resize or rotate for network images.
 * ImageLoader reads ImagePipelineFactory.getInstance(), so this must run before any image is
 * loaded or a cache check is made.
 */
package com.obdeno.bookkeeping.util;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FrescoHelper {

    public static void initFresco(Application application, String disCacheDirPath) {

        // Without a given path the disk cache goes to a folder named after the package on external storage.
        File disCacheDir;
        if (TextUtils.isEmpty(disCacheDirPath)) {
            disCacheDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + application.getPackageName());
        } else {
            disCacheDir = new File(disCacheDirPath);
        }
        // Missing parent folders are created too, so that Fresco gets a directory that exists.
        if (!disCacheDir.exists()) {
            disCacheDir.mkdirs();
        }
        com.facebook.cache.disk.DiskCacheConfig.Builder  builder =   com.facebook.cache.disk.DiskCacheConfig.newBuilder(application);
        builder.setBaseDirectoryPath(disCacheDir);

        com.facebook.cache.disk.DiskCacheConfig factory = builder.build();




        // The registered trimmable does nothing on trim, and the same no-op registry is handed to
        // the pipeline below, so memory-pressure signals release nothing through it.
        com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance().registerMemoryTrimmable( new NoOpRequestListener());

        com.facebook.imagepipeline.core.ImagePipelineConfig.Builder  builder2= com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(application);

        builder2.setProgressiveJpegConfig(new com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig());
        builder2.setDownsampleEnabled(true);
        builder2.setMainDiskCacheConfig(factory);
        builder2.setMemoryTrimmableRegistry(com.facebook.common.memory.NoOpMemoryTrimmableRegistry.getInstance());
        // Network images are decoded without resize or rotation, while downsampling stays enabled
        // for decode-time shrinking.
        builder2.setResizeAndRotateEnabledForNetwork(false);

        com.facebook.drawee.backends.pipeline.Fresco.initialize(application, builder2.build());
    }
}
