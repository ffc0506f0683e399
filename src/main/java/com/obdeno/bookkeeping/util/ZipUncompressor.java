/*
 * Extracts a zip archive into a directory with zip4j, reading entry names as GBK. It returns 0 on
 * success or -1 when zip4j raises a ZipException.
 */
package com.obdeno.bookkeeping.util;

import android.util.Log;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import java.io.File;

public class ZipUncompressor {
    /**
     * Reset at the start of each call, so it only reflects the latest unzip.
     */
    private int resultCode = 0;

    public int unzip(String zipFilePath, String destDir, String passwd) {
        this.resultCode = 0;
        File srcFile = new File(zipFilePath);
        File file = new File(destDir);
        try {
            ZipFile zipFile = new ZipFile(srcFile);
            // GBK is set before extraction so that entry names stored in that Chinese encoding
            // keep readable file names.
            zipFile.setFileNameCharset("GBK");
            if (!zipFile.isValidZipFile()) {
                // An invalid archive is thrown into the catch below, so it returns -1 like any
                // other zip4j failure.
                throw new ZipException("压缩文件不合法,可能被损坏.");
            }
            if (file.isDirectory() && !file.exists()) {
                file.mkdir();
            }
            zipFile.extractAll(destDir);
            Log.i("uncompressZip4j", "uncompressZip4j: 解压成功");
        } catch (ZipException e) {
            this.resultCode = -1;
            return this.resultCode;
        }
        return this.resultCode;
    }
}
