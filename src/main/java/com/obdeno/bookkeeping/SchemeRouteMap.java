package com.obdeno.bookkeeping;

/**
 * WebSchemeRedirect.Page 各值到 switch 分支序号的映射
 */
public final class SchemeRouteMap {
    /**
     * Indexed by Page.ordinal(), so its length follows Page.values(). A Page without an entry
     * below keeps the value 0.
     */
    public static final int[] $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page = new int[WebSchemeRedirect.Page.values().length];

    static {
        // Case numbers 1–12 are fixed here rather than taken from the enum order, so reordering
        // Page does not change them.
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.MAIN.ordinal()] = 1;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.INDEX.ordinal()] = 2;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.TASK.ordinal()] = 3;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.GAME.ordinal()] = 4;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.MINE.ordinal()] = 5;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.CHART.ordinal()] = 6;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.GAME_DETAIL.ordinal()] = 7;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.WHEEL_SURF.ordinal()] = 8;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.RECOMMEND.ordinal()] = 9;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.COIN_PK.ordinal()] = 10;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.GUESS.ordinal()] = 11;
        $SwitchMap$com$obdeno$bookkeeping$WebSchemeRedirect$Page[WebSchemeRedirect.Page.XIAN_WAN.ordinal()] = 12;
    }
}
