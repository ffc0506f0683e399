package com.obdeno.bookkeeping.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * File helpers: folders, the icon names of a folder, paths of picked images and APK checks.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean createDirectory(String path) {
        return mkdirs(new File(path));
    }

    public static boolean mkdirs(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * The icon ids in dir: file names without extension and without the "-s"/"-u" flag, each once
     * and sorted, so "canyin-s.png" and "canyin-u.png" give "canyin".
     */
    public static List<String> listFileNames(String dir) {
        TreeSet<String> names = new TreeSet<>();
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (dot > 0) {
                    name = name.substring(0, dot);
                }
                int flag = name.lastIndexOf('-');
                names.add(flag > 0 ? name.substring(0, flag) : name);
            }
        }
        return new ArrayList<>(names);
    }

    /**
     * The local path of a picked image. A content Uri without a file path is copied into the cache
     * folder. "" when the Uri cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when the file at path is an APK the package manager can read.
     */
    public static boolean isValidApk(Context context, String path) {
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }

    /**
     * Whether the downloaded file can be opened for installing, the same check as isValidApk.
     */
    public static boolean openFile(Context context, String path) {
        return isValidApk(context, path);
    }
}
