// Stand-in for the CM game SDK's image-loader hook (obfuscated name kept: no known real name).
package com.cmcm.cmgame;

import android.content.Context;
import android.widget.ImageView;

public interface p {
    void a(Context context, String url, ImageView imageView, int placeHolderResId);
}
