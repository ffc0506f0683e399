/*
 * Shows short toasts without the caller needing a Context, using the App instance. show, showHint
 * and showMessage all forward to showText, while showTextRes takes a string resource id instead of
 * text.
 */
package app.hint;

import android.widget.Toast;

import com.obdeno.bookkeeping.App;

/**
 * 提示工具: shows a short toast with the app's context.
 */
public final class HintUtils {
    private HintUtils() {
    }

    public static void show(String msg) {
        showText(msg);
    }

    public static void showHint(String msg) {
        showText(msg);
    }

    public static void showMessage(String msg) {
        showText(msg);
    }

    public static void showText(String msg) {
        // App.instance is assigned at the start of App.onCreate, so these calls need that to have
        // run first.
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTextRes(int msgRes) {
        Toast.makeText(App.instance, msgRes, Toast.LENGTH_SHORT).show();
    }
}
