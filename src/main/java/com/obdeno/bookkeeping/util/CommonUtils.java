/*
 * Static helpers: turn a throwable and its causes into one string, close a resource while
 * swallowing errors, and report (and log) whether the app may post notifications.
 */
package com.obdeno.bookkeeping.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonUtils {
    private static final Map<View, SparseArray<WeakReference<Object>>> viewTagCache = Collections.synchronizedMap(new WeakHashMap<View, SparseArray<WeakReference<Object>>>());

    /**
     * 获取异常的完整栈信息
     *
     * @param throwable 异常
     * @return 栈信息
     */
    public static String getStackTraceString(@Nullable Throwable throwable) {
        // A null throwable gives the empty string, so callers can pass it without a check.
        if (throwable == null) return "";

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Walks the cause chain outermost first, printing each throwable's stack trace in turn
        // into the same writer.
        do {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
        } while (throwable != null);
        // Closing flushes the PrintWriter into the StringWriter before its text is read.
        printWriter.close();
        return writer.toString();
    }

    /**
     * 安静地关闭I/O资源
     *
     * @param closeable 可关闭资源
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        // A null resource is ignored; any failure from close() is printed and never rethrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @return 获取通知栏权限开启状态
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean notifyOpenStatus = NotificationManagerCompat.from(context).areNotificationsEnabled();
        Logger.info("getNotifyOpenStatus = " + notifyOpenStatus);
        return notifyOpenStatus;
    }
}
