/*
 * Invisible entry activity that turns an incoming intent into a URI, routes it, then finishes
 * itself. The URI comes from the intent data or, failing that, from the Push_Url or url extra,
 * which also marks the launch as a push. With no running activities it starts WelcomeUI carrying
 * the URI; otherwise it hands the URI to WebSchemeRedirect.
 */
package com.obdeno.bookkeeping;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.obdeno.bookkeeping.ui.activity.WelcomeUI;
import com.umeng.analytics.MobclickAgent;

public class BlankActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = this.getIntent().getExtras();
        Uri data = this.getIntent().getData();
        String url;
        boolean fromPush;
        // Extras are read as a push payload only when there is no intent data, and fromPush is
        // true here even if neither key holds a URL.
        if(data == null && extras != null) {
            MobclickAgent.onEvent(this, ClickEvent.click_informcenter_btn.getEventName());
            url = extras.getString("Push_Url");
            if(TextUtils.isEmpty(url)) {
                url = extras.getString("url");
            }

            if(!TextUtils.isEmpty(url)) {
                data = Uri.parse(url);
            }

            fromPush = true;
        } else {
            fromPush = false;
        }

        if(data != null) {
            if(App.activityTracker.getActivityCount() <= 0) {
                Intent intent = new Intent();
                intent.setData(data);
                intent.putExtra("isPush", fromPush);
                intent.setClass(this, WelcomeUI.class);
                this.startActivity(intent);
            } else {
                WebSchemeRedirect.Companion.handleUri(this, data, extras, true, false, fromPush);
            }
        }

        this.finish();
    }
}
