/*
 * Holds the state of one update download and install for an Activity. showUpdate and downloadApk
 * choose a target file through apkFile and hand the work to dialog and download listener classes.
 * Those classes read and change this state through the static accessors: notification, dialog,
 * timer, progress and status. Refreshes are requested by sending what codes to
 * DownloadProgressHandler. install cancels any refresh timer before it starts the package
 * installer.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.BottomDialog;
import com.obdeno.bookkeeping.util.download.DownloadHelper;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Downloads and installs a new version. An optional update shows its progress in notification 10,
 * a required one in a progress dialog that cannot be closed; a plain app download runs silently.
 */
public final class AppUpdater {
    /**
     * The Activity inflates and hosts the required-update sheet; notifications and installs use
     * the application context below.
     */
    private final Activity activity;
    private final Context context;
    private final NotificationManager notificationManager;
    private final DownloadProgressHandler handler = new DownloadProgressHandler(this);
    private Notification notification;
    private DownloadDialog dialog;
    private Timer timer;
    private int progress;
    /**
     * Dirty flag: 1 means progress changed since the last notification refresh, and the timer in
     * prepareDownload clears it back to 0.
     */
    private int status;

    public AppUpdater(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The APK of a version in the app's download folder. */
    final File apkFile(String name) {
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal files when getExternalFilesDir returns null. Example:
        // apkFile("bookkeeping_3") gives <files dir>/apk/bookkeeping_3.apk.
        return new File(new File(dir != null ? dir : context.getFilesDir(), "apk"), name + ".apk");
    }

    /** Offers the update: a required one in a bottom sheet whose button downloads behind a progress dialog. */
    final void showUpdate(String version, String content, String url, boolean required) {
        // The version is part of the name, so each offered version gets its own file; the folder
        // is created before any download writes into it.
        File file = apkFile("bookkeeping_" + version);
        FileUtils.mkdirs(file.getParentFile());
        if (!required) {
            new UpdateDialog(this).show(version, content, url, file);
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_new_version, null);
        ((TextView) view.findViewById(R.id.content_title)).setText("发现新版本");
        ((TextView) view.findViewById(R.id.tv_version)).setText(version);
        ((TextView) view.findViewById(R.id.content)).setText(content);
        // Hiding btn_other and disabling cancel leaves btn_register as the remaining action on a
        // required update.
        view.findViewById(R.id.btn_other).setVisibility(View.GONE);
        BottomDialog sheet = new BottomDialog(activity, R.style.BottomSheetEdit, false);
        sheet.setContentView(view);
        sheet.setCancelable(false);
        view.findViewById(R.id.btn_register).setOnClickListener(new FileOpenClickListener(this, file, url, sheet));
        sheet.show();
    }

    /** Downloads an app to a temporary file and opens its installer. */
    final void downloadApk(String url) {
        // The name comes from Md5Util.md5(url), so one url lands in one file; data goes to a .tmp
        // sibling, and UpdateDownloadListener gets both the temporary and final paths.
        File target = apkFile(Md5Util.md5(url));
        FileUtils.mkdirs(target.getParentFile());
        DownloadHelper.download(url, new File(target.getPath() + ".tmp"), new UpdateDownloadListener(this, new File(target.getPath() + ".tmp"), target));
    }

    private void install(Context ctx, File file) {
        // timer is null unless prepareDownload ran; cancelling stops the once-per-second
        // notification refresh.
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because ctx may be the application context rather than an Activity;
        // the read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileProvider", file) : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }

    public static void installApk(AppUpdater updater, Context ctx, File file) {
        updater.install(ctx, file);
    }

    public static void installDownloadedApk(AppUpdater updater, Context ctx, File file) {
        updater.install(ctx, file);
    }

    /** Shows notification 10 at 0% and refreshes it each second while new progress arrives (status 1). */
    public static void prepareDownload(AppUpdater updater) {
        String channel = "update";
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist from API 26 and must be created before posting on them;
            // LOW importance shows the progress without sound.
            updater.notificationManager.createNotificationChannel(new NotificationChannel(channel, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews views = new RemoteViews(updater.context.getPackageName(), R.layout.notification_download);
        updater.notification = new NotificationCompat.Builder(updater.context, channel).setSmallIcon(R.mipmap.icon)
                .setContent(views).setOngoing(true).build();
        updater.notification.contentView = views;
        updater.progress = 0;
        updateProgress(updater, 1);
        updater.timer = new Timer(true);
        updater.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Example: progress changes at 0.2 s, 0.5 s and 0.9 s each set status to 1, and
                // the tick at 1 s sends a single refresh; a tick with status 0 sends nothing.
                if (updater.status == 1) {
                    updater.status = 0;
                    updateProgress(updater, 1);
                }
            }
        }, 1000L, 1000L);
    }

    /** what 1 refreshes the notification, 2 the progress dialog. */
    public static void updateProgress(AppUpdater updater, int what) {
        // Only a message is sent, so the timer thread never touches the views itself.
        updater.handler.sendEmptyMessage(what);
    }

    public static Context getContext(AppUpdater updater) {
        return updater.context;
    }

    public static Context getTargetDir(AppUpdater updater) {
        // Returns the Activity, while getContext returns the application context.
        return updater.activity;
    }

    public static NotificationManager getNotificationManager(AppUpdater updater) {
        return updater.notificationManager;
    }

    public static Notification getNotification(AppUpdater updater) {
        return updater.notification;
    }

    public static DownloadDialog getDialog(AppUpdater updater) {
        return updater.dialog;
    }

    public static DownloadDialog getDownloadDialog(AppUpdater updater) {
        return updater.dialog;
    }

    public static void setDialog(AppUpdater updater, DownloadDialog dialog) {
        updater.dialog = dialog;
    }

    public static Timer getTimer(AppUpdater updater) {
        return updater.timer;
    }

    public static void setTimer(AppUpdater updater, Timer timer) {
        updater.timer = timer;
    }

    public static int getProgress(AppUpdater updater) {
        return updater.progress;
    }

    public static void setProgress(AppUpdater updater, int progress) {
        updater.progress = progress;
    }

    public static void setStatus(AppUpdater updater, int status) {
        updater.status = status;
    }

    /** The download progress of a required update, 0 to 100. */
    public static final class DownloadDialog extends ProgressDialog {
        public DownloadDialog(AppUpdater updater, Context context, int theme) {
            super(context, theme);
            // Horizontal style with a maximum of 100 lets setProgress take a percent directly.
            setProgressStyle(STYLE_HORIZONTAL);
            setMax(100);
            setMessage("下载进度 0%");
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    /** A tip shown beside the update dialog; it closes with it. */
    public static final class UpdateTipDialog extends Dialog {
        public UpdateTipDialog(Context context) {
            super(context);
        }
    }
}
