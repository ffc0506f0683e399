/*
 * Entry screen for the XWUtils task wall that shows nothing of its own: onCreate reads the channel
 * from ServerConfig, initializes the SDK singleton with the app id, key and channel in mode 0, and
 * opens XwNewListActivity only when all three strings are non-empty. launchXwGame sends users
 * whose login status type is "1" to WeChat login instead of this screen.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByWeChatUI;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UserSettings;
import com.xianwan.sdklibrary.util.XWUtils;

public class XwGameActivity extends BaseActivity {
    private String appId = "YOUR_XW_APP_ID";
    private String appKey = "YOUR_XW_APP_KEY";
    private Context context;
    private String channelId;

    public static void launchXwGame(Context context) {
        // Status type "1" routes to LoginByWeChatUI and never opens this activity.
        if (TextUtils.equals(UserSettings.getLoggingStatusType(), "1")) {
            LoginByWeChatUI.start(context);
            return;
        }
        ActivityNavigator.startActivity(context, XwGameActivity.class, false, null);
    }

    @SuppressLint("WrongConstant")
    private void initXwSdk(String appId, String appKey, String channelId, int mode) {
        XWUtils.getInstance(context).init(appId, appKey, channelId);
        XWUtils.getInstance(context).setMode(mode);
        // The title is set only in mode 0, the mode onCreate uses.
        if (mode == 0) {
            XWUtils.getInstance(context).setTitle("\u73a9\u6e38\u620f\u8d5a\u73b0\u91d1");
        }
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(channelId)) {
            Intent intent = new Intent(context, XwNewListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Finishes whether or not the list was opened, so an empty id, key or channel just closes
        // the screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427426);
        // XWUtils is reached through the application context rather than this activity.
        context = getApplicationContext();
        channelId = com.obdeno.bookkeeping.util.AppConfig.ServerConfig.INSTANCE.getChannel();
        initXwSdk(appId, appKey, channelId, 0);
    }
}
