// Stand-in for the XianWan offer-wall SDK's XWUtils: keeps the settings; no offer is ever fetched.
package com.xianwan.sdklibrary.util;

import android.content.Context;

public class XWUtils {
    private static XWUtils instance;
    private String title = "";

    public static synchronized XWUtils getInstance(Context context) {
        if (instance == null) {
            instance = new XWUtils();
        }
        return instance;
    }

    public void init(String appId, String appKey, String channelId) {
    }

    public void setMode(int mode) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
