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
        // The directory is created before the disk cache config is built from it.
        if (!disCacheDir.exists()) {
            disCacheDir.mkdirs();
        }
        c.e.b.b.g_2.a_2  builder =   c.e.b.b.g_2.a(application);
        builder.a(disCacheDir);

        // The disk cache config must be built first, because the pipeline builder below takes it.
        c.e.b.b.g_2 factory = builder.a();




        // The listener is registered before the same holder is passed to the pipeline config.
        c.e.c.g.e_2.a().a( new NoOpRequestListener());

        c.e.g.e.i_2.a_2  builder2= c.e.g.e.i_2.a(application);

        builder2.a(new c.e.g.g.h_2());
        builder2.a(true);
        builder2.a(factory);
        builder2.a(c.e.c.g.e_2.a());
        builder2.b(false);

        // Fresco is initialised last, once every pipeline option is set.
        com.facebook.drawee.backends.pipeline.c_2.a(application, builder2.a());
    }
}
