/*
 * Download callback that, once the download succeeds, unpacks the zip at the stored file path into
 * the app's icon directory. Failure and start add nothing beyond the base listener.
 */
package com.obdeno.bookkeeping.login;

import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.ZipUncompressor;
import com.obdeno.bookkeeping.util.download.DownloadListener;

import java.io.File;

/**
 * 文件download
 */
public final class FileTask extends DownloadListener {
    final  File file;

    FileTask( File file) {
        super();
        this.file = file;
    }


    @Override
    public void onSuccess() {
        super.onSuccess();
        (new ZipUncompressor()).unzip(file.getPath(), AppConfig.INSTANCE.getIconDirectory(), "");
    }


    @Override
    public void onFailure() {
        super.onFailure();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
