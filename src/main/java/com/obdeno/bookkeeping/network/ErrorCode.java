/*
 * Holds the network error texts and the status codes that response handling compares against;
 * XtmObserver switches on TOKEN_ERROR, NOT_FOUND_USER, GUEST_ERROR and SUCCESS.
 */
package com.obdeno.bookkeeping.network;

public final class ErrorCode {
    public static final String NETWORK_ERR_TOAST = "咦？网络开小差了，快去检查一下网络设置吧";
    public static final String NETWORK_ERR_TEXT = "找不到网络了\n“别紧张，试试看刷新页面”";

    public static final int TOKEN_ERROR = 551;
    public static final int SUCCESS = 200;
    public static final int NO_OPEN_ID = 205;
    public static final int TWO_HUNDRED_AND_ONE = 201;
    public static final int NOT_FOUND_USER = 251;
    public static final int NETWORK_ERR = 404;  // 自定义返回码
    public static final int NETWORK_CACHE = 101; // 自定义返回码
    public static final int GUEST_ERROR = 258; // 自定义返回码，用户没有登录

    /**
     * The private constructor leaves INSTANCE as the only object; every other member is a static
     * constant.
     */
    private ErrorCode() {
    }

    public static final ErrorCode INSTANCE = new ErrorCode();
}
