/*
 * Crash reporter that, once init runs, replaces the thread default uncaught-exception handler. On
 * a crash it sends the throwable to MobclickAgent, gathers app version, channel and Build fields
 * into deviceInfo, and writes them with the full stack trace to a timestamped log file in
 * crashDir. It then pauses and kills the process. The previous default handler is used only when
 * handleException declines, which happens just for a null throwable.
 */
package com.obdeno.bookkeeping.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdeno.bookkeeping.App;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @NonNull
    private static CrashHandler instance = new CrashHandler();
    /**
     * The handler that was the default before init, kept so it can take crashes this class
     * declines.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context appContext;
    @NonNull
    private Map<String, String> deviceInfo = new HashMap<>();
    @NonNull
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
    /**
     * Uses the external cache directory when there is one, otherwise the internal cache directory;
     * setCrashDir can replace it later.
     */
    private String crashDir = App.instance.getExternalCacheDir() != null
            ? App.instance.getExternalCacheDir().getPath() : App.instance.getCacheDir().getPath();

    private CrashHandler() {
    }

    @NonNull
    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // appContext must be stored before this handler is installed, since handleException passes
        // it to MobclickAgent and collectDeviceInfo.
        appContext = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setCrashDir(String dir) {
        crashDir = dir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Delegates only when handleException returns false (a null throwable) and a previous
        // handler exists; in every other case, including no previous handler, the process is
        // killed below.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // Blocks the crashing thread for 3000 ms before the process is ended.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // MobclickAgent is told the process is ending before killProcess; System.exit(1)
            // follows.
            MobclickAgent.onKillProcess(appContext);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @param ex 异常
     * @return true:如果处理了该异常信息:否则返回false.
     */
    private boolean handleException(@Nullable Throwable ex) {
        if (ex == null) {
            return false;
        }

        // Reports to MobclickAgent first, then collects device info, so saveCrashLog sees fresh
        // entries.
        MobclickAgent.reportError(appContext, ex);

        collectDeviceInfo(appContext);
        String crashString = saveCrashLog(ex);
        try {
            final Map<String, String> map = new HashMap<>();
            map.put("crash", crashString);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Returns true even when writing the log file failed, since saveCrashLog swallows its own
        // errors.
        return true;
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常
     * @return 错误信息
     */
    private String saveCrashLog(Throwable ex) {
        // Builds one "key=value" line per deviceInfo entry, in HashMap order, followed by the full
        // cause chain text.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }
        String errormsg = CommonUtils.getStackTraceString(ex);
        Logger.info("errormsg = " + errormsg);
        sb.append(errormsg);
        FileOutputStream fos = null;
        try {
            String time = dateFormat.format(new Date());
            long timestamp = System.currentTimeMillis();
            // The millisecond timestamp after the second-resolution time keeps two crashes within
            // the same second in separate files.
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            String path = crashDir;
            File dir = new File(path);
            if (!dir.exists()) {
                FileUtils.mkdirs(dir);
            }
            fos = new FileOutputStream(new File(dir, fileName));
            // Encoded as UTF-8 so the file bytes match the returned text.
            byte[] data = sb.toString().getBytes("UTF-8");
            fos.write(data);
        } catch (Exception e) {
            // Any file error is printed only; the assembled text is still returned.
            e.printStackTrace();
        } finally {
            CommonUtils.closeQuietly(fos);
        }
        return sb.toString();
    }

    /**
     * 收集设备参数信息
     */
    private void collectDeviceInfo(@NonNull Context ctx) {
        String versionCode = Integer.toString(AppInfo.getVersionCode(ctx));
        String versionName = AppInfo.getVersionName(ctx);
        String channel=AppInfo.readChannel(ctx,"UMENG_CHANNEL");
        // String concatenation turns a null version name or channel into the text "null" instead
        // of failing.
        deviceInfo.put("versionCode", "" + versionCode);
        deviceInfo.put("versionName", "" + versionName);
        deviceInfo.put("channel", "" + channel);

        // Copies every declared field of Build by reflection; a field whose get or toString fails,
        // such as a null value, is printed and skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
