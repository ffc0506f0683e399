package com.obdeno.bookkeeping.network.cache;

import android.content.Context;

import com.obdeno.bookkeeping.util.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Response cache on disk under the app's cache folder, one file per request URL, so it outlasts a
 * restart. A file holds the write time on its first line and the body after it.
 */
public class CacheManager {
    private final File dir;

    public CacheManager(Context context) {
        dir = new File(context.getCacheDir(), "http_cache");
    }

    private File fileOf(String key) {
        return new File(dir, Md5Util.md5(key));
    }

    public void writeCache(String key, CacheBean bean) {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write((bean.getTime() + "\n" + bean.getContent()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /**
     * The entry stored for key; with none, an entry of time 0 and empty content.
     */
    public CacheBean getCache(String key) {
        try (InputStream in = new FileInputStream(fileOf(key))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            int newline = text.indexOf('\n');
            return new CacheBean(Long.parseLong(text.substring(0, newline)), text.substring(newline + 1));
        } catch (IOException | RuntimeException e) {
            return new CacheBean(0L, "");
        }
    }
}
