package com.obdeno.bookkeeping;

/**
 * WebSchemeRedirect.UrlRoute 各值到 switch 分支序号的映射
 */
public final class SchemeRouteMap {
    /**
     * Indexed by UrlRoute.ordinal(), so its length follows UrlRoute.values(). A UrlRoute without an entry
     * below keeps the value 0.
     */
    public static final int[] $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page = new int[WebSchemeRedirect.UrlRoute.values().length];

    static {
        // Case numbers 1–12 are fixed here rather than taken from the enum order, so reordering
        // UrlRoute does not change them.
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.MAIN.ordinal()] = 1;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.INDEX.ordinal()] = 2;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.TASK.ordinal()] = 3;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.GAME.ordinal()] = 4;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.MINE.ordinal()] = 5;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.CHART.ordinal()] = 6;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.GAME_DETAIL.ordinal()] = 7;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.WHEEL_SURF.ordinal()] = 8;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.RECOMMEND.ordinal()] = 9;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.COIN_PK.ordinal()] = 10;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.GUESS.ordinal()] = 11;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.UrlRoute.XIAN_WAN.ordinal()] = 12;
    }
}
