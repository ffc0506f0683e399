package com.obdeno.bookkeeping;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.qq.e.R;

import java.util.concurrent.atomic.AtomicInteger;

// Helper class for showing and canceling notifications.
// This class makes heavy use of the {@link NotificationCompat.Builder} helper
// class to build notifications in a backward-compatible way.
public class NotificationHelper {

    /**
     * Holds whichever manager the last call looked up. clearNotificationManager only drops this
     * reference.
     */
    private static NotificationManager notificationManager;

    private static final AtomicInteger notificationIdCounter =
            new AtomicInteger((int) System.currentTimeMillis());


    public static void clearNotificationManager() {
        notificationManager = null;
    }

    public static void cancelAllNotifications(Context c) {
        notificationManager = (NotificationManager) c.getSystemService(c.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Shows a notification that opens BlankActivity with the given extras.
     *
     * @param c Context (e.g. Activity) from which this function is called.
     */

    public static void showNotification(Context c, Bundle bundle, String message) {

        Intent intent = new Intent(c, BlankActivity.class);
        intent.putExtras(bundle);
        showNotificationWithIntent(c, message, intent);
    }

    /**
     * Shows a notification with the given text that starts the given Intent when tapped.
     *
     * @param c Context (e.g. Activity) from which this function is called.
     */
    private static void showNotificationWithIntent(Context c,  String text, Intent Intent) {

        // Create the PendingIntent for the notification
        PendingIntent pendingIntent = PendingIntent.getActivity(c, randomNotificationId(), Intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Also stored in the static field as a side effect.
        notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNotifyBuilder;
        // For Android O and above, use a notification channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            // High priority to make it show on screen.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating the "static" channel on every call is allowed, because an existing channel
            // with the same id is reused.
            NotificationChannel primaryChannel
                    = new NotificationChannel("static", "Primary Channel",
                    importance);
            notificationManager.createNotificationChannel(primaryChannel);
            mNotifyBuilder = new NotificationCompat.Builder(c, "static");
        } else {
            // Channels do not exist before O, so the builder without a channel id is used.
            mNotifyBuilder = new NotificationCompat.Builder(c);
        }



        // Build the notification.
        NotificationCompat.Builder builder = mNotifyBuilder
                .setContentTitle(c.getResources().getString(R.string.app_name))
                .setContentText(text)
                //auto remove when tapped
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);
        //... set up the rest of the notification
        builder.setSmallIcon(com.obdeno.bookkeeping.R.mipmap.ic_gss_small);
        builder.setColor(c.getResources().getColor(com.obdeno.bookkeeping.R.color.colorPrimary));
        builder.setLargeIcon(BitmapFactory.
                decodeResource
                        (c.getResources(), com.obdeno.bookkeeping.R.mipmap.ic_launcher));
        // Build the notification.
        Notification myNotification = builder.build();

        // Issue the notification.
        notificationManager.notify(randomNotificationId(),
                        myNotification);
            }

    /**
     * Returns a random number to be used a notification ID.
     *
     * @return An int that differs from the ones returned before.
     */
    private static int randomNotificationId() {
        // Each call takes the next value of a counter seeded from the clock. Separate values
        // are used for the PendingIntent request code and the notification id. A repeated
        // notification id replaces a notification still shown, and a repeated request code with
        // FLAG_UPDATE_CURRENT refreshes the earlier PendingIntent's extras.
        return notificationIdCounter.getAndIncrement();
    }


}
