package com.obdeno.bookkeeping.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Category icons live in AppConfig's icon directory as "&lt;iconId&gt;&lt;flag&gt;.png" (flag "-s" or
 * "-u"), unpacked from the server's icon zip.
 */
public final class IconUriUtil {

    private IconUriUtil() {
    }

    public static String getIconUri(String iconId, String flag) {
        return "file://" + AppConfig.INSTANCE.getIconDirectory() + iconId + flag + ".png";
    }

    public static String buildIconUri(String iconId, String flag) {
        return getIconUri(iconId, flag);
    }

    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
