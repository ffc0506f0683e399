/*
 * Lists share targets, each carrying a platform code, a name resource id and an icon resource id,
 * read through public final fields; ALL carries zeros for all three.
 */
package com.obdeno.bookkeeping.util;

public enum SharePlatform {

    ALL(0,0,0),
    SINA_WEIBO(1005, 2131689619, 2131558684),
    TENCENT_QZONE(1007, 2131689609, 2131558683),
    WEIXIN(1003, 2131689620, 2131558591),
    WEIXIN_FRIEND(1002, 2131689622, 2131558449),
    QQ_FRIEND(1004, 2131689618, 2131558682),
    URL(11, 2131689617, 2131558685),

    /**
     * Invite variants have their own codes and icons, while several reuse the name resource of
     * their plain counterpart, as SINA_WEIBO_INVITE does with SINA_WEIBO.
     */
    SINA_WEIBO_INVITE(1008, 2131689619, 2131558766),
    TENCENT_QZONE_INVITE(1009, 2131689609, 2131558751),
    WEIXIN_INVITE(10010, 2131689621, 2131558768),
    WEIXIN_FRIEND_INVITE(10011, 2131689622, 2131558765),
    QQ_FRIEND_INVITE(10012, 2131689618, 2131558750),
    URL_INVITE(10013, 2131689617, 2131558735);


    public final int platformCode;

    public final int nameResId;

    public final int iconResId;

    SharePlatform(int platformCode, int nameResId, int iconResId) {
        this.platformCode = platformCode;
        this.nameResId = nameResId;
        this.iconResId = iconResId;
    }
}
