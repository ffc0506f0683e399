package com.obdeno.bookkeeping.bean;

/** Result of the password reset; callers read only the Response status and ErrorMsg. */
public class MsgBean {
}
