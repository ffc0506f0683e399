/*
 * Singleton wrapper over one named SharedPreferences file and a single shared editor. init must
 * run first, since before it prefs and editor are null and getString or putString fail. Writes go
 * through applyEditor, which uses apply().
 */
package com.obdeno.bookkeeping.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PrefsHelper {
    private static final PrefsHelper instance = new PrefsHelper();
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PrefsHelper() {
    }

    @NonNull
    public static PrefsHelper getInstance() {
        return instance;
    }

    /**
     * 初始化
     */
    @SuppressLint("CommitPrefEdits")
    public void init(@NonNull Context context, String prefsName) {
        // Only the first call opens the file; later calls are ignored even with a different
        // prefsName.
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // One editor is created here and reused for every later putString.
            editor = prefs.edit();
        }
    }

    /**
     * 获取String数据
     */
    public String getString(String name, String value) {
        return prefs.getString(name, value);
    }

    /**
     * 存放String数据
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        PrefsHelper.applyEditor(editor);

    }

    public static void applyEditor(@NonNull SharedPreferences.Editor editor) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }


}
