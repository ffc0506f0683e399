/*
 * Broadcast receiver for push-library intents. Every broadcast is logged with a readable dump of
 * its extras. A registration intent stores the registration id and, once a device id exists, sends
 * it to the server. A custom-message intent reads jumpProtocol from the JSON extra and shows a
 * local notification carrying it as Push_Url, the same extra key BlankActivity looks for first.
 */
package com.obdeno.bookkeeping;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.UserSettings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Builds one log line per extra. The notification id is read as an int and the
     * connection-change flag as a boolean, because Bundle.getString returns null for values of
     * another type. The extra JSON is re-parsed so it prints as an object, and any other key is
     * read as a string.
     */
    private static String buildExtrasLog(Bundle bundle) {
        StringBuilder result = new StringBuilder();
        Iterator<String> keys = bundle.keySet().iterator();

        while(keys.hasNext()) {
            String key = keys.next();
            StringBuilder line;
            if(key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                line = new StringBuilder();
                line.append("\nkey:");
                line.append(key);
                line.append(", value:");
                line.append(bundle.getInt(key));
                result.append(line.toString());
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                line = new StringBuilder();
                line.append("\nkey:");
                line.append(key);
                line.append(", value:");
                line.append(bundle.getBoolean(key));
                result.append(line.toString());
            } else if(key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is only noted in the log and skipped, so no extra line is
                // appended for it.
                if(TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject extraJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    result.append("\n extra = ");
                    result.append(extraJson);
                } catch (JSONException ex) {
                    Log.e("JPush", "Get message extra JSON error!");
                }
            } else {
                line = new StringBuilder();
                line.append("\nkey:");
                line.append(key);
                line.append(", value:");
                line.append(bundle.getString(key));
                result.append(line.toString());
            }
        }

        return result.toString();
    }

    /**
     * Nothing is shown when the extra is empty or lacks jumpProtocol, because getString throws
     * JSONException for a missing key, which is caught here.
     */
    private void openMessageJump(Context context, Bundle extras) {
        String extra = extras.getString("cn.jpush.android.EXTRA");
        String message = extras.getString("cn.jpush.android.MESSAGE");
        if (!TextUtils.isEmpty(extra)) {
            try {
                String point = new JSONObject(extra).getString("jumpProtocol");
                Bundle bundle = new Bundle();
                bundle.putString("Push_Url", point);
                NotificationHelper.showNotification(context, bundle, message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadRegistrationId(String registrationId) {
        UserSettings.setJpushToken(registrationId);
        // The token is saved locally first, so it is kept even when no device id exists yet and
        // the upload is skipped.
        if(!TextUtils.isEmpty(UserSettings.getDeviceId())) {
            XtmHttp.INSTANCE.toSubscribe(App.xtmService.addDeviceToken(registrationId), new PushObserver(this, new NoOpNetView(this), false, false), 0L);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        StringBuilder receiveLog = new StringBuilder();
        receiveLog.append("JPush [MyReceiver] onReceive - ");
        receiveLog.append(intent.getAction());
        receiveLog.append(", extras: ");
        receiveLog.append(buildExtrasLog(extras));
        Logger.info(receiveLog.toString());
        // Putting the constant first in equals keeps a null action from throwing here.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String registrationId = extras.getString("cn.jpush.android.REGISTRATION_ID");
            StringBuilder registrationLog = new StringBuilder();
            registrationLog.append("[MyReceiver] 接收Registration Id : ");
            registrationLog.append(registrationId);
            Logger.info(registrationLog.toString());
            this.uploadRegistrationId(registrationId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            StringBuilder messageLog = new StringBuilder();
            messageLog.append("[MyReceiver] 接收到推送下来的自定义消息: ");
            messageLog.append(extras.getString("cn.jpush.android.MESSAGE"));
            Logger.info(messageLog.toString());
            this.openMessageJump(context, extras);
        }
    }
}
