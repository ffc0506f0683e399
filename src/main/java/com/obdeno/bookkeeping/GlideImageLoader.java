package com.obdeno.bookkeeping;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader implements com.cmcm.cmgame.p {

    @Override
    public void a(Context context, String url, ImageView imageView, int placeHolderRsId) {
        // Loads url into imageView. placeHolderRsId is passed to both of the next two builder
        // calls.
        c.a.a.g_2<String> glideUrl = c.a.a.k.b(context).a(url);
        glideUrl.b_5(placeHolderRsId);
        glideUrl.a_6(placeHolderRsId);
        glideUrl.a_8(c.a.a.d.b.b_2.SOURCE);
        glideUrl.a(new c.a.a.h.b.d_2(imageView));
    }
}
