/*
 * Defines the analytics click events used across the app. Each constant carries the event name
 * that is reported, a readable label, and zero to two parameter key names. A caller gets the name
 * from getEventName and builds the parameter map with the toParamMap overload that matches the
 * number of keys the constant declares. Constants with no keys are meant to be reported by name
 * alone.
 */
package com.obdeno.bookkeeping;

import java.util.HashMap;

/**
 * 添加埋点在这里入口
 */

public enum ClickEvent {

    /**
     * 启动页点击广告
     */
    click_start_ad("click_start_ad", "点击启动页广告", "adId"),

    /**
     * 启动页点击跳过广告
     */
    click_start_skipad("click_start_skipad", "启动页点击跳过广告"),
    /**
     * 点击底部菜单栏
     */
    click_bill_menu("click_bill_menu", "点击账单菜单"),
    /**
     * These bottom-menu tab events declare no parameter keys, so they go through the two-argument
     * constructor and leave both key fields null.
     */
    click_cash_menu("click_cash_menu", "点击现金签到菜单"),
    click_addbill_menu("click_addbill_menu", "点击记账菜单"),
    click_game_menu("click_game_menu", "点击游戏菜单"),
    click_mine_menu("click_mine_menu", "点击我的菜单"),
    /**
     * 下拉添加账单按钮
     */
    dropdown_addbill("dropdown_addbill", "下拉添加账单"),

    /**
     * 点击支出设置按钮
     */
    click_payset_btn("click_payset_btn", "点击支出分类设置按钮"),

    /**
     * 点击收入设置按钮
     */
    click_incomeset_btn("click_incomeset_btn", "点击收入分类设置按钮"),
    /**
     * 点击支出设置添加按钮
     */
    click_payset_add("click_payset_add", "点击支出设置添加大类按钮"),
    /**
     * 点击收入设置添加按钮
     */
    click_incomeset_add("click_incomeset_add", "点击收入设置添加大类按钮"),
    /**
     * 点击添加子类按钮
     */
    click_Subclass_add("click_Subclass_add", "点击添加子类按钮"),
    /**
     * 点击首页图表菜单按钮
     */
    click_chart_menu("click_chart_menu", "点击首页图表菜单"),
    /**
     * 点击首页底部广告
     */
    click_index_ad("click_index_ad", "点击首页底部广告"),

    /**
     * 点击悬浮广告
     */
    click_homeSuspension_ad("click_homeSuspension_ad", "点击首页悬浮广告"),

    /**
     * 点击游戏入口
     */
    click_game("click_game", "点击游戏入口", "gameId"),


    /**
     * 点击我的现金收益明细
     */
    click_withdrawdetails_btn("click_withdrawdetails_btn", "点击我的现金收益明细"),
    /**
     * 点击我的页面兑换金币按钮
     */
    click_exchangegold_btn("click_exchangegold_btn", "个人中心点击兑换金币按钮"),
    /**
     * 点击我的页面底部广告
     */
    click_myBar_ad("click_myBar_ad", "个人中心点击底部广告"),

    /**
     * 点击获得金币的奖励弹窗中赚更多
     */
    click_more_popupbtn("click_more_popupbtn", "点击获得金币奖励弹窗中赚更多"),

    /**
     * 点击广告弹窗中的领取按钮
     */
    click_more_collar("click_more_collar", "点击广告弹窗中“领“的按钮"),

    /**
     * 点击设置按钮
     */
    click_set_btn("click_set_btn", "个人中心点击设置按钮"),

    /**
     * 点击帮助中心按钮
     */
    click_help_btn("click_help_btn", "设置中点击帮助中心"),
    /**
     * 点击邀请码按钮
     */
    click_invitecode_btn("click_invitecode_btn", "个人中心点击填写邀请码"),
    /**
     * 点击反馈按钮
     */
    click_feedback_btn("click_feedback_btn", "个人中心点击意见反馈"),
    /**
     * 点击设置中个人信息按钮
     */
    click_personal_btn("click_personal_btn", "点击设置中个人信息"),
    /**
     * 点击设置中账号安全按钮
     */
    click_security_btn("click_security_btn", "点击设置中账号安全"),
    /**
     * 账号安全中手势按钮
     */
    click_gesture_btn("click_gesture_btn", "账号安全中点击设置手势密码"),
    /**
     * 点击设置中定时提醒按钮
     */
    click_timing_btn("click_timing_btn", "点击定时提醒"),
    /**
     * 点击设置中退出按钮
     */
    click_out_btn("click_out_btn", "点击设置中退出登录"),
    /**
     * 点击头像按钮
     */
    click_Head_btn("click_Head_btn", "点击头像按钮"),
    /**
     * 点击去邀请好友按钮
     */
    click_invite_btn("click_invite_btn", "个人中心点击去邀请好友"),
    /**
     * 点击搜索按钮
     */
    click_search_btn("click_search_btn", "点击搜索按钮"),
    /**
     * 点击通知栏按钮
     */
    click_informcenter_btn("click_informcenter_btn", "点击通知栏"),

    /**
     * 点击banner广告
     */
    click_banner_ad("clicl_banner_ad", "点击banner广告", "adId", "channelId"),

    /**
     * 点击腾讯banner广告
     */
    click_tx_banner_ad("click_tx_banner_ad", "点击腾讯banner广告", "adId", "channelId"),

    /**
     * 点击普通广告
     */
    click_normal_banner_ad("click_normal_banner_ad", "点击普通广告", "adId", "channelId"),

    /**
     * 点击智能方案
     */
    click_intelligence_btn("click-intelligence-btn","点击智能方案"),

    /**
     * 点击理财菜单
     */
    click_finance_menu("click-finance-menu","点击理财菜单"),

    /**
     * 点击收益排名
     */
    click_income_btn("click-income-btn","点击收益排名"),

    /**
     * 点击预算
     */
    click_budget("click-budget","点击预算"),

    /**
     * 点击产品对比
     */
    click_product_contrast("click-product-contrast","点击产品对比"),

    /**
     * 点击银行对比
     */
    click_bank_contrast("click-bank-contrast","点击银行对比")

    ;

    /**
     * The reported identifier, which does not always equal the constant name: click_budget reports
     * "click-budget" and click_banner_ad reports its own spelling, so callers should use
     * getEventName rather than name().
     */
    private String eventName;
    private String eventLabel;
    /**
     * paramKey1 and paramKey2 stay null for constants declared with fewer arguments; for example,
     * click_game sets only paramKey1 to "gameId".
     */
    private String paramKey1;
    private String paramKey2;
    /**
     * Each toParamMap call replaces this map. Because an enum constant is a single shared
     * instance, the field holds the last map built for that event by any caller.
     */
    private HashMap<String, String> paramMap;

    /**
     * There is one constructor per number of parameter keys; the enum constant list chooses among
     * them by how many strings it passes.
     */
    ClickEvent(String eventName, String eventLabel) {
        this.eventName = eventName;
        this.eventLabel = eventLabel;
    }

    ClickEvent(String eventName, String eventLabel, String paramKey1) {
        this.eventName = eventName;
        this.eventLabel = eventLabel;
        this.paramKey1 = paramKey1;
    }


    ClickEvent(String eventName, String eventLabel, String paramKey1, String paramKey2) {
        this.eventName = eventName;
        this.eventLabel = eventLabel;
        this.paramKey1 = paramKey1;
        this.paramKey2 = paramKey2;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Puts the value under paramKey1. For example, click_game.toParamMap("7") yields {gameId=7}.
     * On a constant with no keys, the entry goes under the null key, which HashMap accepts.
     */
    public HashMap<String, String> toParamMap(String value) {
        paramMap = new HashMap<>();
        paramMap.put(paramKey1, value);
        return paramMap;
    }

    /**
     * Despite their names, key1 and key2 are values stored under paramKey1 and paramKey2. For
     * example, click_banner_ad.toParamMap("a1", "c2") yields {adId=a1, channelId=c2}.
     */
    public HashMap<String, String> toParamMap(String key1, String key2) {
        paramMap = new HashMap<>();
        paramMap.put(paramKey1, key1);
        paramMap.put(paramKey2, key2);
        return paramMap;
    }
}
