/*
 * Holds app-wide settings as static fields reached through a singleton INSTANCE, plus three nested
 * holders: server endpoint settings, identifier strings, and an enum pairing permission names with
 * message text. The static block runs once, on first use of AppConfig, and builds two paths under
 * the application's files directory, so App.Companion.getInstance() must already return the
 * application by then. Getters and setters read and write the same static fields, so a value set
 * through INSTANCE is seen by every caller in the process. The two lists and the two paths are
 * final and fixed once the class is loaded.
 */
package com.obdeno.bookkeeping.util;

import com.obdeno.bookkeeping.App;

import java.io.File;
import java.util.List;

public final class AppConfig {
    private static final String iconDirectory;
    private static final String taobaoScriptPath;
    /**
     * Android resource ids, 13 entries, the same count as categoryNames.
     */
    private static final List<Integer> iconResIds;
    private static final List<String> categoryNames;
    private static String shortFlag;
    private static String longFlag;
    /**
     * Starts as an empty string rather than null, until setLastQuery stores something else.
     */
    private static String lastQuery;
    private static String website;
    public static final AppConfig INSTANCE;

    static {
        // INSTANCE is created before the fields below are assigned, which works only because the
        // constructor is empty and reads none of them.
        INSTANCE = new AppConfig();
        shortFlag = "-s";
        longFlag = "-u";
        File filesDir = App.Companion.getInstance().getFilesDir();
        // The path ends with a slash, so callers can append a file name directly.
        iconDirectory = filesDir.getAbsolutePath() + "/classification_of_icon/img/";
        shortFlag = "-s";
        longFlag = "-u";
        filesDir = App.Companion.getInstance().getFilesDir();
        taobaoScriptPath = filesDir.getAbsolutePath() + "/js/android_taobao.js";
        lastQuery = "";
        website = "http://www.site.example";
        iconResIds = kotlin.collections.CollectionsKt.listOf(new Integer[]{2131558551, 2131558576, 2131558723, 2131558641, 2131558552, 2131558574, 2131558593, 2131558592, 2131558694, 2131558692, 2131558613, 2131558518, 2131558625});
        // Holds 13 names, matching iconResIds in length; any code that reads the two lists
        // together by index needs both kept at the same size and order.
        categoryNames = kotlin.collections.CollectionsKt.listOf(new String[]{"现金", "储蓄卡", "微信", "支付宝", "储值卡", "信用卡", "基金", "银行理财", "股票", "花呗", "白条", "欠款", "借出"});
    }

    public final String getShortFlag() {
        return shortFlag;
    }

    public final String getLongFlag() {
        return longFlag;
    }

    public final String getWebsite() {
        return website;
    }

    public final List<Integer> getIconResIds() {
        return iconResIds;
    }

    public final List<String> getCategoryNames() {
        return categoryNames;
    }

    public final String getIconDirectory() {
        return iconDirectory;
    }

    public final String getLastQuery() {
        return lastQuery;
    }

    /**
     * Accepts any value, null included, and getWebsite then returns it as given.
     */
    public final void setWebsite(String website) {
        AppConfig.website = website;
    }


    /**
     * Stores the value as given, replacing the initial empty string.
     */
    public final void setLastQuery(String query) {
        lastQuery = query;
    }

    private AppConfig() {
    }

    /**
     * Mutable endpoint settings with defaults; a setter changes the value for the whole process,
     * so later getters see the new value.
     */
    public static final class ServerConfig {
        private static String version = "v1.1.0";
        private static String channel = "default";
        private static String baseUrl = "http://test.api.example";
        public static final ServerConfig INSTANCE = new ServerConfig();

        public final String getVersion() {
            return version;
        }

        public final void setVersion(String version) {
            ServerConfig.version = version;
        }

        public final String getChannel() {
            return channel;
        }

        public final void setChannel(String channel) {
            ServerConfig.channel = channel;
        }

        public final String getBaseUrl() {
            return baseUrl;
        }

        public final void setBaseUrl(String baseUrl) {
            ServerConfig.baseUrl = baseUrl;
        }

        private ServerConfig() {
        }
    }

    /**
     * Holds identifier strings as statics; only appId can be read from outside, through getAppId.
     */
    public static final class WeChatConfig {
        private static String appId = "YOUR_WECHAT_APP_ID";
        private static String secondaryAppId = "YOUR_SECONDARY_WECHAT_APP_ID";
        private static final String originalId = "YOUR_WECHAT_ORIGINAL_ID";
        private static final String domain = "m.partner.example";
        public static final WeChatConfig INSTANCE = new WeChatConfig();


        public final String getAppId() {
            return appId;
        }

        private WeChatConfig() {
        }
    }


    /**
     * Each constant carries an Android permission name and a message text. Two constants share the
     * same storage permission name and message, so a lookup by permission string can match either
     * one.
     */
    public static enum PermissionType {
        WRITE_CALENDAR("android.permission.WRITE_CALENDAR", "你已拒绝日历写入权限，请在设置或安全中心里开启"),
        READ_CALENDAR("android.permission.READ_CALENDAR", "你已拒绝日历读取权限，请在设置或安全中心里开启"),
        EXTRA_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE", "你已拒绝存储权限，请在设置或安全中心里开启"),
        RECORD("android.permission.RECORD_AUDIO", "你已拒绝录音权限，请在设置或安全中心里开启"),
        CAMERA("android.permission.CAMERA", "你已拒绝拍照权限，请在设置或安全中心里开启"),
        EXTRA_STORY("android.permission.WRITE_EXTERNAL_STORAGE", "你已拒绝存储权限，请在设置或安全中心里开启"),
        READ_PHONE_STATE("android.permission.READ_PHONE_STATE", "你已拒绝读取手机状态的权限，请在设置或安全中心里开启"),
        PROCESS_OUTGOING_CALLS("android.permission.PROCESS_OUTGOING_CALLS", "你已拒绝了电话呼出监听权限，这影响到您播放故事时接到或打出电话时的体验，请在设置或安全中心里开启");

        private final String permission;
        private final String message;

        public final String getMessage() {
            return this.message;
        }

        public final String getPermission() {
            return this.permission;
        }


        /**
         * Enum constructors are implicitly private, so the pairs are fixed where the constants are
         * declared.
         */
        private PermissionType(String permission, String message) {
            this.permission = permission;
            this.message = message;
        }
    }
}
