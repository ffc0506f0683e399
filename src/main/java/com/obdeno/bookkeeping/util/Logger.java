/*
 * Provides static logging: each call checks its level flag, builds a tag from the calling method's
 * class, name and line, and sends the message to a sink if one is set, or else to
 * android.util.Log. setEnabled switches every flag at once. A non-empty tagPrefix is put in front
 * of each tag.
 */
package com.obdeno.bookkeeping.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class Logger {
    public static String tagPrefix = "";
    /**
     * When non-null, receives every debug, info, warn and error message instead of Log.
     */
    public static LogSink sink;

    public static boolean debugEnabled = true;
    public static boolean errorEnabled = true;
    public static boolean infoEnabled = true;
    public static boolean verboseEnabled = true;
    public static boolean warnEnabled = true;
    public static boolean traceEnabled = true;

    /**
     * Receiver for log output; it has no verbose or trace method, so only four levels can be
     * routed to it.
     */
    public interface LogSink {
        void logDebug(String tag, String msgBody);
        void logError(String tag, String msgBody);
        void logWarn(String tag, String msgBody);
        void logInfo(String tag, String msgBody);
    }

    public static void debug(String msgBody) {
        if (!debugEnabled) return;
        String tag = formatTag(callerElement());
        if (Logger.sink != null) {
            sink.logDebug(tag, msgBody);
        } else {
            Log.d(tag, msgBody);
        }
    }

    public static void info(String msgBody) {
        if (!infoEnabled) return;
        String tag = formatTag(callerElement());
        if (Logger.sink != null) {
            // Appending "" turns a null message into the text "null".
            sink.logInfo(tag, msgBody + "");
        } else {
            Log.i(tag, msgBody + "");
        }
    }

    public static void warn(String msgBody) {
        if (!warnEnabled) return;
        String tag = formatTag(callerElement());
        if (Logger.sink != null) {
            sink.logWarn(tag, msgBody);
        } else {
            Log.w(tag, msgBody);
        }
    }

    public static void error(String msgBody) {
        if (!errorEnabled) return;
        String tag = formatTag(callerElement());
        if (Logger.sink != null) {
            sink.logError(tag, msgBody);
        } else {
            Log.e(tag, msgBody + "");
        }
    }

    public static void setEnabled(boolean enabled) {
        debugEnabled = enabled;
        errorEnabled = enabled;
        infoEnabled = enabled;
        verboseEnabled = enabled;
        warnEnabled = enabled;
        traceEnabled = enabled;
    }

    private static String formatTag(StackTraceElement element) {
        String className = element.getClassName();
        String shortName = className.substring(className.lastIndexOf(".") + 1);
        String tag = String.format(Locale.CHINA, "%s.%s(L:%d)", shortName, element.getMethodName(), element.getLineNumber());
        if (!TextUtils.isEmpty(tagPrefix)) {
            tag = tagPrefix + ":" + tag;
        }
        return tag;
    }

    /**
     * Index 4 points at user code only when the chain is caller, then public logging method, then
     * callerElement; an extra wrapper method in between moves the tag onto the wrapper.
     */
    public static StackTraceElement callerElement() {
        // getStackTrace()返回的 0=getThreadStackTrace，1=getStackTrace，2=caller，3=caller的caller
        return Thread.currentThread().getStackTrace()[4];
    }

    /** Debug-level message under the caller's tag (same as debug). */
    public static void log(String msgBody) {
        if (!debugEnabled) return;
        String tag = formatTag(callerElement());
        if (sink != null) sink.logDebug(tag, msgBody); else Log.d(tag, msgBody);
    }
}
